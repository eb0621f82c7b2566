/*
 * Shows the marketing wallet's balance, frozen amount and contributable amount, with
 * pull-to-refresh and links to the withdrawal and withdrawal-record screens. initData loads once
 * with true, and later reloads (pull-down or the event-bus message) pass false. Each reply arrives
 * as a JSON string in showNotice. The activity stays registered on the default EventBus from
 * initView until onDestroy, so other screens can ask it to reload.
 */
package com.obvetor.hst.merchant.ui.activity.other;

import app.contract.NoticeView;

import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.presenter.MerchantDataPresenter2;

import butterknife.BindView;
import butterknife.OnClick;
import com.obvetor.hst.merchant.R;

import app.util.CommonUtils;
import app.util.IntentBuilder;

import com.alibaba.fastjson.JSON;
import com.obvetor.hst.merchant.model.GMarketingMoneyModel;
import com.obvetor.hst.merchant.ui.activity.wallet.ReceiptWithdrawalActivity;
import com.obvetor.hst.merchant.ui.activity.wallet.ReceiptWithdrawalRecordActivity;
import com.obvetor.hst.merchant.ui.base.merchant.BaseMerchantActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MarketingMoneyBagActivity extends BaseMerchantActivity<NoticeView, MerchantDataPresenter2> implements NoticeView {

    @BindView(R.id.tv_wallet_balance)
    public TextView tv_wallet_balance;// 钱包余额
    @BindView(R.id.tv_frozen_balance)
    public TextView tv_frozen_balance;// 冻结金额
    @BindView(R.id.tv_withdrawal_balance)
    public TextView tv_withdrawal_balance;// 可贡献金额
    @BindView(R.id.refreshLayout)
    public SwipeRefreshLayout refreshLayout;    //列表刷新布局


    /**
     * Delivered on the main thread; only the exact string "reflashMarketingWithDraw" triggers a
     * reload, and other strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String message) {
        if (message.equals("reflashMarketingWithDraw")) {
            presenter.loadData(false);
        }
    }
    @Override
    public int getLayoutId() {
        return 2131558471;
    }

    @Override
    public MerchantDataPresenter2 createPresenter() {
        return new MerchantDataPresenter2();
    }

    @Override
    public void initView() {
        super.initView();
        // Must be paired with the unregister in onDestroy, or the bus keeps a reference to the
        // finished activity.
        EventBus.getDefault().register(this);
        initRefreshLayout();
    }

    @Override
    public void initData() {
        presenter.loadData(true);
    }

    @Override
    public void showNotice(String Notice) {
        // All three amounts must be present in the JSON, since doubleValue is called on each
        // without a null check.
        GMarketingMoneyModel gMarketingMoneyModel = JSON.parseObject(Notice, GMarketingMoneyModel.class);
        tv_wallet_balance.setText(CommonUtils.formatMoney(gMarketingMoneyModel.getOffersAmount().doubleValue()));
        tv_frozen_balance.setText(CommonUtils.formatMoney(gMarketingMoneyModel.getFrozenAmount().doubleValue()));
        tv_withdrawal_balance.setText(CommonUtils.formatMoney(gMarketingMoneyModel.getContributoryAmount().doubleValue()));
    }

    @OnClick({R.id.tv_application_withdrawal, R.id.tv_withdrawal_record})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_application_withdrawal:
                // Both destinations receive the extra type = "marketing".
                IntentBuilder.with(context).putString("type", "marketing").setTargetClass(ReceiptWithdrawalActivity.class).start();
                break;

            case R.id.tv_withdrawal_record:
                IntentBuilder.with(context).putString("type", "marketing").setTargetClass(ReceiptWithdrawalRecordActivity.class).start();
                break;

            default:
                break;

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //初始化下拉刷新
    public final void initRefreshLayout() {
        refreshLayout.setColorSchemeResources(2131099713, 2131100495);
        // A pull-down reloads with false, the same as the event-bus reload.
        refreshLayout.setOnRefreshListener(() -> {
            refreshData();
        });
    }

    //刷新
    private void refreshData() {
        presenter.loadData(false);
    }

    @Override
    public void showProgress() {
        super.showProgress();
        // Posting delays hiding the refresh spinner until the layout's queued work runs, after the
        // base class has handled progress.
        refreshLayout.post(() -> {
            stopRefreshing();
        });
    }

    //停止刷新
    private void stopRefreshing() {
        refreshLayout.setRefreshing(false);
    }
}
