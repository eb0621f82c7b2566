/*
 * Shows the result of a submitted withdrawal from intent extras alone. createPresenter returns
 * null, so BaseActivity attaches no presenter and nothing is loaded. initView fills the rows and
 * wires two buttons.
 */
package com.obvetor.hst.merchant.ui.activity.wallet;

import android.view.View;

import app.util.CommonUtils;
import app.util.IntentBuilder;
import app.util.StatusBarUtils2;

import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.ui.base.BaseActivity;
import com.obvetor.hst.merchant.widget.TitlebarView;

import dialog.ViewPresenter;

/**
 * 提现结果: shown after a withdrawal from the merchant wallet was accepted, with the card
 * ("account"), the amount ("amount", as typed) and the fee ("fee") the withdrawal screen hands
 * over. Leads back or to the withdrawal records.
 */
public class WithdrawalStatusActivity extends BaseActivity {

    public TitlebarView titlebarView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdrawal_status;
    }

    @Override
    public ViewPresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        StatusBarUtils2.setTranslucentStatusBar(this);
        StatusBarUtils2.setDarkStatusBar(this, true, true);
        titlebarView = initBackTitlebar("提现结果");
        String account = getIntent().getStringExtra("account");
        String amount = getIntent().getStringExtra("amount");
        // A missing fee extra reads as 0, so the row shows ¥ followed by formatMoney's text for 0.
        double fee = getIntent().getDoubleExtra("fee", 0);
        setText(R.id.withdrawal_status_text, "提现申请已提交，等待银行处理");
        setText(R.id.withdrawal_status_account, account);
        // The amount is shown as the string it was handed, without formatMoney. A missing extra
        // leaves just "¥".
        setText(R.id.withdrawal_status_amount, "¥" + (amount == null ? "" : amount));
        setText(R.id.withdrawal_status_fee, "¥" + CommonUtils.formatMoney(fee));
        // Both buttons let through one click per 800 ms through SingleClickListener.
        findViewById(R.id.withdrawal_status_done).setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
        findViewById(R.id.withdrawal_status_record).setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                IntentBuilder.with(activity).setTargetClass(WithdrawalRecordActivity.class).start();
                // Closing this screen after starting the records means that going back from the
                // records skips the result.
                finish();
            }
        });
    }
}
