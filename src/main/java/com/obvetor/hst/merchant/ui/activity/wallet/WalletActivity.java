package com.obvetor.hst.merchant.ui.activity.wallet;

import app.util.IntentBuilder;

import com.obvetor.hst.merchant.widget.TitlebarView;

/**
 * 钱包明细: all records of the merchant wallet, grouped by month. The list is the filter result
 * screen without a filter; the title bar's right button opens the filter (WalletScreenActivity),
 * which shows its result in WalletScreenResultActivity.
 */
public class WalletActivity extends WalletScreenResultActivity {

    @Override
    public void initView() {
        // super builds the unfiltered list first. This screen then replaces the title, the right
        // text and the title bar clicks.
        super.initView();
        titlebarView.setTitle("钱包明细");
        titlebarView.setRightText("筛选");
        // This replaces the listener set by super: left closes, right opens the filter.
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                IntentBuilder.with(activity).setTargetClass(WalletScreenActivity.class).start();
            }
        });
    }
}
