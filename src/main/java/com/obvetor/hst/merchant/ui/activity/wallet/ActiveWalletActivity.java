/*
 * Shows the withdrawable balance on the wallet screen and opens the withdrawal screens. initView
 * registers with EventBus, wires the title bar and pull-to-refresh, then asks WalletPresenter for
 * the balance. The presenter answers through the ResultView callbacks, where showStatus parses the
 * JSON into GWithDrawalModel and writes the formatted amount into overage. A pull gesture or a
 * "reflashOver" event reloads it, and onDestroy unregisters from EventBus.
 */
package com.obvetor.hst.merchant.ui.activity.wallet;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.presenter.WalletPresenter;

import app.contract.ResultView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.CommonUtils;
import app.util.IntentBuilder;
import app.util.StatusBarUtils2;

import com.alibaba.fastjson.JSON;
import com.obvetor.hst.merchant.model.GWithDrawalModel;
import com.obvetor.hst.merchant.ui.base.BaseActivity;
import com.obvetor.hst.merchant.utils.ToastUtils2;
import com.obvetor.hst.merchant.widget.IconFontTextView;
import com.obvetor.hst.merchant.widget.TitlebarView;
import com.obvetor.hst.merchant.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*钱包*/
public class ActiveWalletActivity extends BaseActivity<ResultView, WalletPresenter>
        implements TitlebarView.onViewClick, ResultView {
    @BindView(com.obvetor.hst.merchant.R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.refreshLayout)
    public SwipeRefreshLayout refreshLayout;
    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;

    @BindView(R.id.overage)
    public IconFontTextView overage;

    @Override
    public int getLayoutId() {
        return 2131558531;
    }

    /**
     * Receives String events posted on EventBus, delivered on the main thread; only "reflashOver"
     * reloads, passing false as refreshData does, and any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String event) {
        switch (event) {
            case "reflashOver":
                presenter.loadBalance(false);
                break;
        }
    }

    /**
     * Hides rather than shows progress: it closes any dialog and turns off the refresh spinner,
     * and posting queues that reset on the refresh layout's message queue instead of running it
     * inline.
     */
    @Override
    public void showProgress() {
        dismissDialog();
        refreshLayout.post(this::stopRefreshing);
    }

    private void stopRefreshing() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showMessage(String msg) {
        showDialog(msg);
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtils2.setTranslucentStatus(this);
        StatusBarUtils2.setStatusBarStyle(this, true, true);
        // Must stay paired with the unregister in onDestroy, otherwise EventBus keeps a reference
        // to the destroyed activity.
        EventBus.getDefault().register(this);
        titlebarView.setOnViewClick(this);
        setupRefreshLayout();
        // Only this first load passes true; every later reload, from a pull or an event, passes
        // false.
        presenter.loadBalance(true);
    }

    @Override
    public void getError(String error) {
        ToastUtils2.show(error, ToastUtils2.ToastType.POINT);
    }

    @Override
    public void leftClick() {
        this.finish();
    }

    @Override
    public void rightClick() {
        IntentBuilder.with(context).setTargetClass(WalletActivity.class).start();
    }

    @OnClick({R.id.bt_ok, R.id.withdrawal_record, R.id.withdrawal_account})
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.withdrawal_record) { // 提现明细
            IntentBuilder.with(context).setTargetClass(WithdrawalRecordActivity.class).start();
        } else if (i == R.id.withdrawal_account) { // 提现账户
            IntentBuilder.with(context).setTargetClass(WithdrawalAccountActivity.class).start();
        } else if (i == R.id.bt_ok) { // 去提现
            IntentBuilder.with(context).setTargetClass(WithdrawalActivity.class).start();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public WalletPresenter createPresenter() {
        return new WalletPresenter();
    }

    @Override
    public void showStatus(int flags, String data) {
        // Every call is taken as a balance result, whatever flags holds; the JSON's
        // ableExtractCash goes through CommonUtils.formatMoney before it is shown.
        GWithDrawalModel data1 = JSON.parseObject(data, GWithDrawalModel.class);
        overage.setText(CommonUtils.formatMoney(data1.getAbleExtractCash()));
    }

    /**
     * 配置 SwipeRefreshLayout 及其内部 ScrollView 的滚动监听
     */
    public final void setupRefreshLayout() {
        refreshLayout.setColorSchemeResources(
                2131099713,
                2131100495
        );
        refreshLayout.setOnRefreshListener(this::refreshData);
        // Re-evaluated on every scroll change, so pull-to-refresh tracks the current scroll
        // position.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(this::updateRefreshEnabled);
    }

    /**
     * 加载数据
     */
    private void refreshData() {
        // 执行数据刷新逻辑
        presenter.loadBalance(false);
    }


    /**
     * 根据 ScrollView 滚动位置动态启用或禁用下拉刷新
     */
    private void updateRefreshEnabled() {
        // Example: scrollY 0 enables refreshing, while scrollY 120 disables it, so a downward drag
        // scrolls the content back instead of starting a refresh.
        refreshLayout.setEnabled(scrollView.getScrollY() == 0);
    }

}
