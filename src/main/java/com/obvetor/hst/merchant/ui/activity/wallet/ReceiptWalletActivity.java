/*
 * Displays a wallet screen whose layout switches between an opened and a not-opened state, fills
 * in balances from a presenter, and lets the user close the wallet, change its withdrawal type or
 * move to detail, withdrawal and record screens. initData reads the opened flag from the launching
 * intent and the channel code from PrefsStore, lays out the views, then asks the presenter for the
 * summary, the wallet info and, when opened, the balance. Results come back through the
 * IndexedResultView callbacks, mainly showStatus, which dispatches on a numeric status and parses
 * msg as JSON. EventBus string events keep screens in step: this screen reloads on one flag and
 * posts another after each change.
 */
package com.obvetor.hst.merchant.ui.activity.wallet;

import app.contract.IndexedResultView;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.presenter.WalletPresenter2;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.CommonUtils;
import app.util.IntentBuilder;
import util.LogUtils;
import app.util.PrefsStore;
import app.util.StatusBarUtils2;

import com.alibaba.fastjson.JSON;
import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.dialog.WithdrawTypeDialog;
import com.obvetor.hst.merchant.model.AuthoritiesStatusModel;
import com.obvetor.hst.merchant.model.GReceiptModel;
import com.obvetor.hst.merchant.model.ReceivingPurseStatusModel;
import com.obvetor.hst.merchant.ui.activity.other.ReviseDetailsActivity;
import com.obvetor.hst.merchant.ui.base.BaseActivity;
import com.obvetor.hst.merchant.utils.ToastUtils2;
import com.obvetor.hst.merchant.widget.IconFontTextView;
import com.obvetor.hst.merchant.widget.TitlebarView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.dialog.ConfirmDialog2;
import app.dialog.LoadingDialog;

/**
 * 电签钱包
 */
public class ReceiptWalletActivity extends BaseActivity<IndexedResultView, WalletPresenter2> implements IndexedResultView {

    @BindView(R.id.title)
    public TitlebarView titlebarView;

    @BindView(R.id.refreshLayout)
    public SwipeRefreshLayout refreshLayout;

    @BindView(R.id.statusRel)
    public RelativeLayout statusRel;

    @BindView(R.id.receiptRel)
    public RelativeLayout receiptRel;

    @BindView(R.id.overage)
    public IconFontTextView overage;

    @BindView(R.id.frozen_amount)
    public IconFontTextView frozenAmount;

    @BindView(R.id.withdrawableBalance)
    public IconFontTextView withdrawableBalance;

    @BindView(R.id.close_wallet)
    public TextView closeWallet;

    @BindView(R.id.statusRel_LS)
    public RelativeLayout statusRelLS;

    @BindView(R.id.statusRel_UMPAY)
    public RelativeLayout statusRelUMPAY;

    @BindView(R.id.tv_max_split_amount)
    public IconFontTextView tv_max_split_amount;

    @BindView(R.id.ll_receipt_wallet_2)
    public View ll_receipt_wallet_2;

    //ui
    public LoadingDialog loadingHelper;
    /**
     * This field is shared by showTipDialog and showOpenFailDialog. Each one dismisses the
     * previous dialog before creating its own, so at most one of them is shown.
     */
    public ConfirmDialog2 dialog;
    /**
     * receiptOpen drives view visibility, the title's right action and whether loadData calls the
     * presenter. It starts from the intent extra and is flipped locally on a status 101 result.
     */
    public boolean receiptOpen;
    /**
     * Compared with "UMPAY" in updateViewVisibility. It starts from PrefsStore and is replaced by
     * a non-empty status 105 result.
     */
    public String channelCode;


    @Override
    public int getLayoutId() {
        return R.layout.activity_recipt_wallet;
    }

    @Override
    public void initData() {
        super.initData();
        StatusBarUtils2.setTranslucentStatusBar(this);
        StatusBarUtils2.setDarkStatusBar(this, true, true);
        //注册订阅者
        EventBus.getDefault().register(this);
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                // The right title action opens wallet details only while the wallet is not open.
                // updateViewVisibility shows its label only in that same state.
                if (!receiptOpen) {
                    IntentBuilder.Builder(activity).setTargetClass(ReceiptWalletDetailsActivity.class).start();
                }

            }
        });
        // The default passed is the field's current value, which is false on a new activity, so a
        // missing extra leaves the wallet treated as not open.
        receiptOpen = getIntent().getBooleanExtra("receiptStatus", receiptOpen);
        //渠道
        channelCode = PrefsStore.getString("channelCode");
        // Both fields must be set before updateViewVisibility, which reads receiptOpen and calls
        // equals on channelCode. initSwipeRefresh runs first so the refresh layout is configured
        // before loadData may stop its spinner.
        initSwipeRefresh();
        updateViewVisibility();

        // The summary and wallet-info requests are sent whatever the opened state; only the
        // balance request in loadData depends on it. true asks for the loading view on this first
        // load.
        this.presenter.purseSummary();
        this.presenter.walletInfo();
        loadData(true);
    }


    private void stopRefreshing() {
        refreshLayout.setRefreshing(false);
    }

    private void refreshData() {

        // A pull-to-refresh reloads without the loading view, because the swipe spinner is already
        // showing.
        loadData(false);

    }

    @OnClick({R.id.close_wallet, R.id.details, R.id.first_action, R.id.second_action, R.id.withdraw2, R.id.withdraw_record, R.id.revise_details, R.id.share_switch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_wallet:
                // Closing the wallet first goes through a confirmation dialog. The close request
                // itself is sent only from that dialog's cancel button.
                showTipDialog("1.关闭后将恢复系统D1自动出款；\n" +
                        "2.关闭时若钱包存在余额，将自动发起提现至结算卡（次日到账)；");
                break;
            case R.id.details:
                IntentBuilder.Builder(activity).setTargetClass(ReceiptWalletDetailsActivity.class).start();
                break;
            case R.id.withdraw2:
                IntentBuilder.Builder(activity).setTargetClass(ReceiptWithdrawalActivity.class).start();
                break;
            case R.id.withdraw_record:
                IntentBuilder.Builder(activity).setTargetClass(ReceiptWithdrawalRecordActivity.class).start();
                break;
            case R.id.revise_details:
                //入网详情/入网进度
                IntentBuilder.Builder(activity).setTargetClass(ReviseDetailsActivity.class).putSerializable2("informationModel", null).start();
                break;
            case R.id.share_switch:
                //勾选分润开关
                this.presenter.purseStatus(true);
                break;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData. Without it, EventBus would keep a reference to
        // the destroyed activity and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String flag) {
        // Only "reflashReceiptWallet" reloads. The flag this screen posts, "reflashReceiptStatus",
        // is a different string, so its own posts do not trigger a reload here.
        if (flag.equals("reflashReceiptWallet")) {
            loadData(false);
        }
    }


    @Override
    public void showProgress() {
        // Ends every progress indicator: it closes loadingHelper if one is set, hides the base
        // loading view and stops the refresh spinner. The stop is posted to refreshLayout so it
        // runs on the UI thread.
        if (null != loadingHelper) {
            loadingHelper.close();
        }
        hideLoading();
        refreshLayout.post(() -> stopRefreshing());
    }

    @Override
    public void showMessage(String message) {
        // Shows the base loading view, with message as its text.
        showLoading(message);
    }

    @Override
    public void getError(String error) {
        ToastUtils2.showToast(error, ToastUtils2.ToastType.POINT);
    }

    @Override
    public void showResult(String response, int type) {
        //修改成功
        String result = response;
        // Success is detected by substring: any response containing "true", e.g. {"data":true},
        // counts, and anything else is ignored with no message. On success, other screens are told
        // to refresh, and type 3 also closes this screen; 3 is the withdrawal type that the
        // close-wallet dialog sends.
        if (result.contains("true")) {
            ToastUtils2.showToast("更改成功", ToastUtils2.ToastType.POINT);
            EventBus.getDefault().post("reflashReceiptStatus");
            if (type == 3) {
                finish();
            }
        }
    }

    @Override
    public void showStatus(int status, String msg) {
        LogUtils.log("type=" + status);
        // The status selects how msg is read. 101 and 999 report whether opening or closing
        // worked, 100, 1033 and 555 carry JSON for different models, and 105 carries a plain
        // channel code.
        if (status == 101) {
            //开通/关闭电签钱包
            receiptOpen = !receiptOpen;
            ToastUtils2.showToast(receiptOpen ? "开通成功！" : "关闭成功！", ToastUtils2.ToastType.POINT);
            EventBus.getDefault().post("reflashReceiptStatus");
            updateViewVisibility();

        } else if (status == 999) {
            //开通/关闭失败
            if (!receiptOpen) {
                showOpenFailDialog(msg);
            } else {
                ToastUtils2.showToast(msg, ToastUtils2.ToastType.POINT);
            }


        } else if (status == 100) {
            //钱包基本信息
            GReceiptModel m = JSON.parseObject(msg, GReceiptModel.class);
            // Each amount goes through CommonUtils.formatMoney. contributoryAmount feeds the
            // withdrawable-balance view and bsMaxAmount feeds the maximum split amount view.
            overage.setText(CommonUtils.formatMoney(m.getBalanceAmount()));
            frozenAmount.setText(CommonUtils.formatMoney(m.getFrozenAmount()));
            withdrawableBalance.setText(CommonUtils.formatMoney(m.getContributoryAmount()));
            tv_max_split_amount.setText(CommonUtils.formatMoney(m.getBsMaxAmount()));


        } else if (status == 105) {
            //获取硬件通道编号
            if (!TextUtils.isEmpty(msg)) {
                // A null or empty code is ignored, so the code read from PrefsStore stays in
                // effect.
                LogUtils.log("渠道:" + msg);
                channelCode = msg;
                updateViewVisibility();
            }

        } else if (status == 1033) {
            //查询开关状态，D1 或者 D0
            if (msg == null) {
                return;
            }

            ReceivingPurseStatusModel model = JSON.parseObject(msg, ReceivingPurseStatusModel.class);

            //电签状态：1已开通
            int isOpen = model.getWalletState();
            Integer balanceType = model.getWithdrawType();

            // When the wallet is opened, the withdrawal-type dialog is offered for the current
            // withdrawType. Any other state tells listeners to refresh and closes this screen.
            if (isOpen == 1) {
                showWithdrawTypeDialog(balanceType);
            } else {
                EventBus.getDefault().post("reflashReceiptStatus");
                finish();
            }
        } else if (status == 555) {
            //余额分润权限
            AuthoritiesStatusModel model = JSON.parseObject(msg, AuthoritiesStatusModel.class);
            // This section is only ever made visible here. A value other than 1 leaves it as the
            // layout set it.
            if (model.getBalanceShareAuthority() == 1) {
                ll_receipt_wallet_2.setVisibility(View.VISIBLE);
            }

        }
    }


    public final void loadData(boolean isNeedToShowLoadingView) {
        // With the wallet not open there is nothing to fetch, but the spinner is still stopped so
        // a pull-to-refresh does not keep spinning.
        if (receiptOpen) {
            this.presenter.balance(isNeedToShowLoadingView);
        } else {
            refreshLayout.setRefreshing(false);
        }

    }

    public final void updateViewVisibility() {
        // receiptRel and statusRel are never both shown: opened shows receiptRel, otherwise
        // statusRel plus the right title text. For channel "UMPAY" the close button and
        // statusRelLS are hidden and statusRelUMPAY is shown; any other code shows the reverse.
        ReceiptWalletActivity.this.receiptRel.setVisibility(receiptOpen ? View.VISIBLE : View.GONE);
        ReceiptWalletActivity.this.statusRel.setVisibility(receiptOpen ? View.GONE : View.VISIBLE);
        titlebarView.setRightText(receiptOpen ? "" : "钱包明细");

        closeWallet.setVisibility(channelCode.equals("UMPAY") ? View.GONE : View.VISIBLE);
        statusRelUMPAY.setVisibility(channelCode.equals("UMPAY") ? View.VISIBLE : View.GONE);
        statusRelLS.setVisibility(channelCode.equals("UMPAY") ? View.GONE : View.VISIBLE);

    }


    private void onWithdrawTypeSelected(Integer selectedType) {
        // Sends the chosen withdrawal type to the presenter. This is both the WithdrawTypeDialog
        // callback and the close path, which passes 3.
        this.presenter.updateChannelWithdrawType(selectedType);
    }

    public final void showWithdrawTypeDialog(int balanceType) {
        WithdrawTypeDialog.WithdrawMode mode;
        // Only types 1 and 2 map to a dialog mode, e.g. withdrawType 2 gives D0_AND_CLOSE. Any
        // other value returns without showing anything.
        switch (balanceType) {
            case 1:
                mode = WithdrawTypeDialog.WithdrawMode.D1_AND_CLOSE;
                break;
            case 2:
                mode = WithdrawTypeDialog.WithdrawMode.D0_AND_CLOSE;
                break;
            default:
                return;
        }

        new WithdrawTypeDialog(this, this::onWithdrawTypeSelected, mode).show();
    }

    public final void initSwipeRefresh() {
        refreshLayout.setColorSchemeResources(2131099713, 2131100495);
        refreshLayout.setOnRefreshListener(this::refreshData);
    }


    public final void showTipDialog(String msg) {
        // 如果已经在显示，先关闭，避免出现多个弹出框
        if (null != dialog) {
            dialog.dismissDialog();
        }

        dialog = new ConfirmDialog2(activity, "提示", msg, Gravity.CENTER, false, false);
        dialog.setOnBtnOnClickListener(new ConfirmDialog2.ConfirmDialogListener() {
            @Override
            public void onConfirmClick(View v) {
            }

            @Override
            public void onCancelClick(View v) {
                // The cancel button is the one that acts here, while onConfirmClick does nothing.
                onWithdrawTypeSelected(3);
            }
        });
        dialog.setMessageGravity(Gravity.LEFT);
        // The labels are swapped on purpose: the confirm button reads "think again" and cancel
        // reads "confirm and continue", which closes the wallet (type 3).
        dialog.setConfirmButtonText("再想想");
        dialog.setCancelText("确认并继续");
        dialog.setCancelTextColor(getResources().getColor(R.color.notify_text_color2));
        dialog.showDialog();
    }

    public final void showOpenFailDialog(String msg) {
        // 如果已经在显示，先关闭，避免出现多个弹出框
        if (null != dialog) {
            dialog.dismissDialog();
        }

        // Both button callbacks are empty and only the cancel text is set, so this dialog just
        // shows msg until it is dismissed.
        dialog = new ConfirmDialog2(activity, "开通失败", msg, Gravity.CENTER, true, false);
        dialog.setOnBtnOnClickListener(new ConfirmDialog2.ConfirmDialogListener() {
            @Override
            public void onConfirmClick(View v) {
            }

            @Override
            public void onCancelClick(View v) {

            }
        });
        dialog.setMessageGravity(Gravity.CENTER);
        dialog.setCancelText("确认");
        dialog.showDialog();
    }

    @Override
    public WalletPresenter2 createPresenter() {
        return new WalletPresenter2(null);
    }
}
