/*
 * Drives the merchant account screen. It asks MerchantAccountPresenter for shop info, version
 * status and service details, and gets the results back through the WalletView callbacks, which
 * set text and show or hide widgets. showInfo stores merchantAuditStatus and, only when it equals
 * 1, starts the wallet, receiving-purse and merchant-info loads; checkAuditPassed reads the same
 * field to block navigation while the merchant is under review or rejected. Clicks lead to
 * activities, dialogs, the clipboard or a phone call. A version check can open an update dialog
 * whose confirm button downloads an APK, shows progress in that dialog and hands the finished file
 * to the installer, while EventBus string messages from other screens reload parts of the view.
 */
package com.obvetor.hst.merchant.ui.fragment;

import app.contract.WalletView;

import app.rx.disposable.Disposable;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import download.ImageDownloader;

import app.presenter.MerchantAccountPresenter;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.AppUtils;
import app.util.IntentBuilder;
import app.util.PrefsStore;
import app.util.CommonUtils;
import util.LogUtils;

import app.inputs.ActionCallback;

import app.dialog.AlipayAuthItem;
import app.dialog.ConfirmDialog2;
import app.dialog.UpdateDialog;
import app.dialog.WechatAuthItem;

import permission.PermissionTip;

import api.ApiService;

import rx.ApiObserver;
import rx.IoScheduler;
import rx.IoScheduler2;

import dialog.MvpFragment;

import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.utils.ToastUtils;
import com.obvetor.hst.merchant.dialog.WithdrawTypeDialog;
import com.obvetor.hst.merchant.model.AliPayAuthModel;
import com.obvetor.hst.merchant.model.EventShopNameMessage;
import com.obvetor.hst.merchant.model.GIncomeUpdataDetailsModel;
import com.obvetor.hst.merchant.model.GMarketingMoneyModel;
import com.obvetor.hst.merchant.model.GOemDetailsModel;
import com.obvetor.hst.merchant.model.GReceiptModel;
import com.obvetor.hst.merchant.model.GVerson;
import com.obvetor.hst.merchant.model.GWallet;
import com.obvetor.hst.merchant.model.InfoModel;
import com.obvetor.hst.merchant.model.ReceivingPurseStatusModel;
import com.obvetor.hst.merchant.model.VersonDTO;
import com.obvetor.hst.merchant.model.WxAuthModel;
import com.obvetor.hst.merchant.ui.activity.merchantsettled.UpdataIncomeingActivity;
import com.obvetor.hst.merchant.ui.activity.other.BranchManagementActivity;
import com.obvetor.hst.merchant.ui.activity.other.BusinessInformationActivity;
import com.obvetor.hst.merchant.ui.activity.other.CheckStandListActivity;
import com.obvetor.hst.merchant.ui.activity.other.MarketingMoneyBagActivity;
import com.obvetor.hst.merchant.ui.activity.other.SetUpActivity;
import com.obvetor.hst.merchant.ui.activity.other.VoicebroadcastActivity;
import com.obvetor.hst.merchant.ui.activity.shiftturnover.ShiftTurnOverRecordListActivity;
import com.obvetor.hst.merchant.ui.activity.shopassistant.ShopAssistantListActivity;
import com.obvetor.hst.merchant.ui.activity.wallet.ActiveWalletActivity;
import com.obvetor.hst.merchant.ui.activity.wallet.ReceiptWalletActivity;
import com.obvetor.hst.merchant.utils.PermissionHelper;
import com.obvetor.hst.merchant.utils.ToastUtils2;
import com.obvetor.hst.merchant.widget.IconFontTextView;
import com.obvetor.hst.merchant.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeFragment extends MvpFragment<WalletView, MerchantAccountPresenter> implements WalletView {

    @BindView(R.id.swipe_layout)
    public SwipeRefreshLayout refreshLayout;
    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;
    @BindView(R.id.rl_wxAuth)
    public RelativeLayout rl_wxAuth;
    @BindView(R.id.tv_bussionid)
    public TextView tv_bussionid;
    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.rl_marketing_wallet)
    public View rl_marketing_wallet;
    @BindView(R.id.rl_checkStand)
    public View rl_checkStand;
    @BindView(R.id.tv_marketing_wallet_amount)
    public TextView tv_marketing_wallet_amount;
    @BindView(R.id.overage)
    public IconFontTextView overage;
    @BindView(R.id.receipt_wallet)
    public IconFontTextView receiptWallet;
    @BindView(R.id.receipt_wallet_dredge)
    public TextView receiptWalletDredge;
    @BindView(R.id.contact_customer_service)
    public TextView contactCustomerService;
    @BindView(R.id.ly_branch)
    public RelativeLayout ly_branch;
    @BindView(R.id.ly_authAlipay)
    public TextView ly_authAlipay;
    @BindView(R.id.version_name)
    public TextView versionName;
    @BindView(R.id.image_red)
    public ImageView image_red;
    @BindView(R.id.image_jiantou)
    public ImageView image_jiantou;
    @BindView(R.id.tv_tip)
    public TextView tvTip;
    @BindView(R.id.certification)
    public TextView certification;
    @BindView(R.id.approval_status)
    public TextView approvalStatus;
    /**
     * Shared by the audit tip and the call dialog; each of them dismisses the previous instance
     * before replacing it, so at most one is tracked at a time.
     */
    public ConfirmDialog2 tipDialog;
    /**
     * Set only by showPurseStatus and false until that runs, so a receipt-wallet click made before
     * the status arrives opens the settlement-mode dialog rather than the wallet screen.
     */
    public boolean receiptActive;
    public WechatAuthItem wxAuthDialog;
    public AlipayAuthItem aliPayAuthDialog;
    /**
     * Last parsed version whose number was not null; showUpdateProgress reads its pack URL and
     * update type when it has to build a dialog itself, so it must be set before progress arrives
     * without a dialog.
     */
    public GVerson versonModel;
    /**
     * Starts false so automatic version checks only update the version label; the history_msg
     * click sets it to true, after which results also show a toast or the update dialog. No shown
     * code sets it back to false.
     */
    public boolean upDate = false;
    /**
     * Download URL taken from the version info; downloadApk checks it before starting.
     */
    public String packName = "";
    public String fileName = "";
    /**
     * The single update dialog: showUpdateDialog replaces it, showUpdateProgress creates one only
     * when it is null, and the download callbacks dismiss it without clearing the reference.
     */
    public UpdateDialog dialog = null;
    public InfoModel shopInfo;
    /**
     * Stays empty until showInfo fills it; the copy click does nothing while it is empty.
     */
    public String merchantId = "";
    /**
     * Holds the int default 0 until showInfo runs; checkAuditPassed blocks only 3, 4 and 5, so at
     * 0 every gated click still goes through.
     */
    public int merchantAuditStatus;
    /**
     * Created by initDownloadListener during onViewBound, before any version check is requested,
     * and passed to every download that downloadApk starts.
     */
    public ImageDownloader.DownloadCallback downloadCallback;


    @Override
    public int getLayoutId() {
        return R.layout.fragment2_me;
    }

    @Override
    public MerchantAccountPresenter createPresenter() {
        return new MerchantAccountPresenter();
    }

    @Override
    public void onViewBound(View rootView) {
        // Registered before the first loads and paired with the unregister in onDestroy, so string
        // events from other screens reach EventMessage for the whole life of the fragment.
        EventBus.getDefault().register(this);

        // The download callback must exist before a version result can open the update dialog and
        // start a download.
        initDownloadListener();
        initRefreshAndScroll();

        // The initial loads pass true and pull-to-refresh passes false. Wallet loads are not
        // started here because showInfo starts them once it sees audit status 1.
        presenter.loadInfo(true);
        presenter.loadStatus(true);

        presenter.loadOemDetails(true);


    }


    public final void initRefreshAndScroll() {
        refreshLayout.setColorSchemeResources(R.color.blue1, R.color.text_color2);
        refreshLayout.setOnRefreshListener(this::refreshAllData);
        // 仅在滚动到顶部时允许下拉刷新
        scrollView.getViewTreeObserver().addOnScrollChangedListener(() -> {
            // Runs on every scroll change. Pull-to-refresh stays enabled only at the very top: at
            // scrollY 120 it is disabled, and back at 0 it is enabled again, so a downward drag
            // inside scrolled content is not taken as a refresh.
            int scrollY = scrollView.getScrollY();
            if (scrollY != 0) {
                refreshLayout.setEnabled(false);
            } else {
                refreshLayout.setEnabled(true);
            }
        });
    }

    /*
        refresh
     */
    private void refreshAllData() {
        //refresh
        presenter.loadInfo(false);

        presenter.loadOemDetails(false);
        presenter.loadStatus(false);
        // Uses the audit status stored by the last showInfo; before any info has arrived it is 0,
        // so a refresh then reloads only info, OEM details and status.
        if (merchantAuditStatus == 1) {
            presenter.loadReceivingPurseStatus(false);
            presenter.loadWallet(false);
            presenter.loadMerchantInfo(false);
        }
    }

    @Override
    public void showInfo(InfoModel h) {
        // Kept for the ly_branch_info click, which passes it to BusinessInformationActivity.
        shopInfo = h;
        merchantAuditStatus = h.getMerchantAuditStatus();
        //微信支付认证状态
        int wxAuthState = h.getWxAuthState();
        //支付宝认证状态
        int zfbAuthState = h.getZfbAuthState();
        // The banner is hidden only when both WeChat and Alipay states are 1; in every other case
        // it keeps its earlier visibility until one of the branches below shows it.
        if (wxAuthState==1&&zfbAuthState==1){
            rl_wxAuth.setVisibility(View.GONE);
        }
        // Both auth buttons are hidden first so that a state from an earlier showInfo does not
        // linger; only the branches below show them again.
        certification.setVisibility(View.GONE);
        ly_authAlipay.setVisibility(View.GONE);
        //微信认证
        if (h.getWxAuthState()==2){
            //微信认证
            rl_wxAuth.setVisibility(View.VISIBLE);
            certification.setVisibility(View.VISIBLE);
            certification.setText("微信认证");
            certification.setBackgroundResource(R.drawable.btn_sjbg61);
            tvTip.setText("您的商户资料尚未认证，无法进行微信交易");
            tvTip.setTextColor(getResources().getColor(R.color.view_color23));
        }
        //支付宝认证
        if (h.getZfbAuthState()==2){
            //支付宝认证
            rl_wxAuth.setVisibility(View.VISIBLE);
            ly_authAlipay.setVisibility(View.VISIBLE);
            ly_authAlipay.setText("支付宝认证");
            ly_authAlipay.setBackgroundResource(R.drawable.btn_sjbg62);
            tvTip.setText("您的商户资料尚未认证，无法进行支付宝交易");
            tvTip.setTextColor(getResources().getColor(R.color.view_color23));
        }

        // Only the text changes here; the tip colour was already set by the two blocks above.
        if (h.getWxAuthState()==2&&h.getZfbAuthState()==2){
            tvTip.setText("您的商户资料尚未认证，无法进行微信或支付宝交易");
        }


        // Audit states 3, 4 and 5 override the auth layout. At 3 (under review) the modify button
        // stays hidden and the status reads "审核中"; at 4 or 5 it reads "已驳回" and the certification
        // button is shown again with the text "立即修改".
        approvalStatus.setVisibility(View.GONE);
        if (merchantAuditStatus == 3 || merchantAuditStatus == 4 || merchantAuditStatus == 5) {
            rl_wxAuth.setVisibility(View.VISIBLE);
            ly_authAlipay.setVisibility(View.GONE);
            certification.setText("立即修改");
            approvalStatus.setVisibility(View.VISIBLE);
            approvalStatus.setText(merchantAuditStatus == 3 ? "审核中" : "已驳回");
            approvalStatus.setTextColor(getResources().getColor(merchantAuditStatus == 3 ? 2131099758 : R.color.text_color5));
            certification.setBackgroundResource(R.drawable.btn_sjbg63);
            certification.setVisibility(merchantAuditStatus == 3 ? View.GONE : View.VISIBLE);
            tvTip.setText(merchantAuditStatus == 3 ? "您的店铺资料正在审核中，请耐心等待~" : "您的开户申请已被驳回，请根据驳回原因修改重新提交");
            tvTip.setTextColor(getResources().getColor(merchantAuditStatus == 3 ? 2131099758 : R.color.text_color5));
        }


        // The name shown here and the ID text come straight from the latest InfoModel, so each
        // refresh replaces them.
        tv_name.setText(h.getShopName());
        merchantId = h.getMerchantId();
        tv_bussionid.setText("商户ID:" + merchantId);
        // Posted as an EventShopNameMessage and not as a String, so EventBus does not hand it to
        // this fragment's own String subscriber.
        EventBus.getDefault().post(new EventShopNameMessage(h.getShopName(), "reflashShopName"));


        // Wallet data is requested only once the audit status is 1, with its results arriving
        // through the other WalletView callbacks.
        if (merchantAuditStatus == 1) {
            presenter.loadReceivingPurseStatus(true);
            presenter.loadWallet(true);
            presenter.loadMerchantInfo(true);
        }
    }

    @Override
    public void showMessage(String msg) {
        // showMessage shows the loading indicator with the given text; showProgress is its
        // counterpart and removes it.
        showLoading(msg);
    }

    @Override
    public void showLink(String jsonStr) {
        handleVersionInfo(jsonStr);
    }

    public final void handleVersionInfo(String jsonStr) {
        // A null result or a missing version number returns early and leaves versonModel and the
        // version views unchanged.
        GVerson version = JSON.parseObject(jsonStr, GVerson.class);
        if (version == null) {
            return;
        }
        if (version.getVersionNumber() == null) {
            return;
        }
        this.versonModel=version;
        String currentVersion = AppUtils.getVersionName(getActivity());
        String newVersion = version.getVersionNumber();
        // A comparison result of zero or more counts as up to date: the red dot and arrow are
        // hidden and the installed version name is shown.
        if (AppUtils.compareVersions(currentVersion, newVersion) >= 0) {
            image_jiantou.setVisibility(View.GONE);
            image_red.setVisibility(View.GONE);
            versionName.setText(AppUtils.getVersionName(getActivity()));
            // The toast appears only after the user has started a check with the history_msg
            // click.
            if (upDate) {
                ToastUtils2.showToast("已是最新版本", ToastUtils2.ToastType.POINT);
            }
            return;
        }


        // A newer version shows the red dot and arrow and the label "有新版本" followed by the number;
        // the dialog opens only for a check the user started.
        image_jiantou.setVisibility(View.VISIBLE);
        image_red.setVisibility(View.VISIBLE);
        versionName.setText("有新版本" + version.getVersionNumber());
        if (upDate) {
            showUpdateDialog(version);
        }

    }

    @Override
    public void showWallet(GWallet wallet) {

        if (wallet == null) {
            return;
        }
        // Only the withdrawable cash goes into the overage view.
        double ableExtractCash = wallet.getAbleExtractCash();
        overage.setText(CommonUtils.formatMoney(ableExtractCash));

    }

    @Override
    public void showProgress() {
        dismissLoading();
        // Also stops the pull-to-refresh spinner, so the end of any load ends the gesture's
        // animation.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void getError(String msg) {
        ToastUtils2.showToast(msg, ToastUtils2.ToastType.POINT);
    }

    @Override
    public void showOemDetails(GOemDetailsModel oemDetailsModel) {
        //客户电话
        contactCustomerService.setText(oemDetailsModel.getData().getCustomerPhone());
    }




    @Override
    public void showPurseStatus(ReceivingPurseStatusModel receivingPurseStatusModel) {
        if (receivingPurseStatusModel == null) {
            return;
        }
        // Only walletState 1 counts as active; any other value, for example 0, shows the open
        // button and hides the balance.
        if (receivingPurseStatusModel.getWalletState() == 1) {
            receiptActive = true;
        } else {
            receiptActive = false;
        }
        receiptWalletDredge.setVisibility(receiptActive ? View.GONE : View.VISIBLE);
        receiptWallet.setVisibility(receiptActive ? View.VISIBLE : View.GONE);

        // The receipt balance is loaded only for an active wallet.
        if (receiptActive) {
            presenter.loadSettings(false);
        }
    }

    @Override
    public void showTip(String info) {
        // The receipt wallet balance is parsed from raw JSON and written into the receiptWallet
        // view.
        GReceiptModel gReceiptModel = JSON.parseObject(info, GReceiptModel.class);
        receiptWallet.setText(CommonUtils.formatMoney(gReceiptModel.getBalanceAmount()));
    }

    @Override
    public void showNotice(String info) {
        GMarketingMoneyModel gMarketingMoneyModel = JSON.parseObject(info, GMarketingMoneyModel.class);
        // offersAmount is converted to a double before formatting.
        tv_marketing_wallet_amount.setText(CommonUtils.formatMoney(gMarketingMoneyModel.getOffersAmount().doubleValue()));
    }

    @Override
    public void showNumber(String info) {
        // A substring test: any response text that contains "true" counts as success. The purse
        // status is then reloaded, so the open button is swapped for the balance.
        if (info.contains("true")) {
            ToastUtils2.showToast("开通成功", ToastUtils2.ToastType.POINT);
            presenter.loadReceivingPurseStatus(false);
        }

    }
    @Override
    public void showWxAuth(WxAuthModel model) {
        // Which state counts as finished depends on channelCode. For any channel other than UMPAY
        // it is applyStatus 6 with authState 0; for UMPAY it is applyStatus 6 with authState 1.
        // Either case shows the waiting toast and opens the income update screen.
        if (!PrefsStore.getString("channelCode").equals("UMPAY")&&model.getApplyStatus() == 6 && model.getAuthState() == 0) {
            ToastUtils2.showToast("您已完成认证，请耐心等待", ToastUtils2.ToastType.POINT);
            openIncomeUpdate();
        } else if (PrefsStore.getString("channelCode").equals("UMPAY")&&model.getApplyStatus() == 6 && model.getAuthState() == 1) {
            ToastUtils2.showToast("您已完成认证，请耐心等待", ToastUtils2.ToastType.POINT);
            openIncomeUpdate();
        } else {
            int authState = model.getAuthState();
            int applyStatus = model.getApplyStatus();
            String wechatMerchantId = model.getWechatMerchantId();
            // authState 0 with applyStatus 1 and no WeChat merchant id stops with the "上报失败"
            // toast; every other combination opens the WeChat auth dialog.
            if ((authState == 0) && (applyStatus == 1) && TextUtils.isEmpty(wechatMerchantId)) {

                ToastUtils2.showToast("上报失败，请联系运营人员重新上报", ToastUtils2.ToastType.POINT);
                return;
            }
            showWxAuthDialog(model);
        }
    }

    @Override
    public void showAliPayAuth(AliPayAuthModel model) {
        // Same channel rule as showWxAuth, except that this non-UMPAY branch only shows the toast
        // and does not open the income update screen.
        if (!PrefsStore.getString("channelCode").equals("UMPAY")&&model.getApplyStatus() == 6 && model.getAuthState() == 0) {
            ToastUtils2.showToast("您已完成认证，请耐心等待", ToastUtils2.ToastType.POINT);

        } else if (PrefsStore.getString("channelCode").equals("UMPAY")&&model.getApplyStatus() == 6 && model.getAuthState() == 1) {
            ToastUtils2.showToast("您已完成认证，请耐心等待", ToastUtils2.ToastType.POINT);
            openIncomeUpdate();
        } else {
            int authState = model.getAuthState();
            int applyStatus = model.getApplyStatus();
            String alipayMerchantId = model.getAlipayMerchantId();
            // authState 0 with applyStatus 1 and no Alipay merchant id stops with the "上报失败"
            // toast; every other combination opens the Alipay auth dialog.
            if ((authState == 0) && (applyStatus == 1) && TextUtils.isEmpty(alipayMerchantId)) {

                ToastUtils2.showToast("上报失败，请联系运营人员重新上报", ToastUtils2.ToastType.POINT);
                return;
            }
            showAliPayAuthDialog(model);
        }
    }

    /**
     * The bound id list mixes R.id constants with two literal ids, and the switch below matches
     * those literals in cases of their own.
     */
    @OnClick({R.id.settings, R.id.certification, R.id.copy_bussionid, R.id.ly_branch, R.id.ly_branch_info,
            R.id.history_msg, R.id.tv_version, 2131361921, R.id.receipt_Wallet, R.id.receipt_wallet_dredge,
            2131362197, R.id.ly_authAlipay, R.id.rl_checkStand, R.id.tv_shop_assistant,
            R.id.shift_Turnover, R.id.rl_marketing_wallet})
    public void onClick(View view) {
        switch (view.getId()) {
            // Gated like the other wallet entries: checkAuditPassed shows its own dialog on
            // failure, so the case simply returns.
            case 2131361921:
                if (!checkAuditPassed()) {
                    return;
                }
                IntentBuilder
                        .with(getActivity())
                        .setTargetClass(ActiveWalletActivity.class)
                        .start();
                break;
            case 2131362197:

                // The phone number is read from the view that showOemDetails filled, not from a
                // stored model.
                if (TextUtils.isEmpty(contactCustomerService.getText().toString())) {
                    return;
                }
                showCallDialog(contactCustomerService.getText().toString());
                break;
            case R.id.rl_marketing_wallet:
                if (!checkAuditPassed()) {
                    return;
                }
                IntentBuilder
                        .with(getActivity())
                        .setTargetClass(MarketingMoneyBagActivity.class)
                        .start();
                break;
            case R.id.receipt_Wallet:
            // The open button and the balance share one path; openReceiptWallet decides from
            // receiptActive which screen or dialog to show.
            case R.id.receipt_wallet_dredge:
                //加载拦截：门店认证不通过
                /*商户认证*/
                if (!checkAuditPassed()) {
                    return;
                }
                openReceiptWallet();

                break;

            case R.id.ly_authAlipay:
                presenter.loadAliPayAuth();
                break;
            case R.id.settings:
                IntentBuilder
                        .with(getActivity())
                        .setTargetClass(SetUpActivity.class)
                        .start();

                break;
            case R.id.certification:
                presenter.loadWxAuth();
                break;
            case R.id.copy_bussionid://复制ID
                // Nothing is copied until showInfo has stored a merchant ID.
                if (merchantId.equals("")) {
                    return;
                }

                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(merchantId);
                ToastUtils2.showToast("复制成功", ToastUtils2.ToastType.POINT);

                break;

            case R.id.ly_branch:
                IntentBuilder
                        .with(getActivity())
                        .setTargetClass(BranchManagementActivity.class)
                        .start();
                break;
            case R.id.ly_branch_info:
                IntentBuilder
                        .with(getActivity())
                        .putSerializable2("info", shopInfo)
                        .setTargetClass(BusinessInformationActivity.class)
                        .start();
                break;
            case R.id.history_msg:
                // Marks the coming version result as user-requested, so handleVersionInfo shows
                // either the up-to-date toast or the update dialog.
                upDate = true;
                presenter.loadStatus(true);
                break;
            case R.id.tv_version:
                IntentBuilder
                        .with(getActivity())
                        .setTargetClass(VoicebroadcastActivity.class)
                        .start();
                break;

            case R.id.rl_checkStand: //收钱码
                //店铺认证
                /*商户认证*/
                if (!checkAuditPassed()) {
                    return;
                }
                IntentBuilder
                        .with(getActivity())
                        .setTargetClass(CheckStandListActivity.class)
                        .start();

                break;
            case R.id.tv_shop_assistant: //我的员工
                //加载拦截：门店认证不通过
                                            /*商户认证*/
                if (!checkAuditPassed()) {
                    return;
                }
                IntentBuilder
                        .with(getActivity())
                        .setTargetClass(ShopAssistantListActivity.class)
                        .start();

                break;
            case R.id.shift_Turnover:

                if (!checkAuditPassed()) {
                    return;
                }
                IntentBuilder
                        .with(getActivity())
                        .setTargetClass(ShiftTurnOverRecordListActivity.class)
                        .start();

                break;
        }
    }




    /**
     * Receives the settlement mode chosen in WithdrawTypeDialog and passes it to the presenter to
     * open the receiving purse.
     */
    private void onReceiptDialogSelected(Integer d0andd1Selected) {
        presenter.openReceivingPurse(d0andd1Selected);
    }

    public final void openReceiptWallet() {
        // An active wallet opens ReceiptWalletActivity with the status flag; otherwise the user
        // first picks a settlement mode in D0_AND_D1 mode.
        if (receiptActive) {
            IntentBuilder
                    .with(getActivity())
                    .putBoolean2("receiptStatus", receiptActive)
                    .setTargetClass(ReceiptWalletActivity.class)
                    .start();
        } else {
            // 钱包未开通时先选择结算方式
            new WithdrawTypeDialog(getActivity(), this::onReceiptDialogSelected, WithdrawTypeDialog.WithdrawMode.D0_AND_D1).show();
        }
    }



    public void openIncomeUpdate() {

        // Loads the merchant's income-update details and opens the edit screen. The loading
        // indicator is shown in onSubscribe and dismissed in onComplete.
        ApiService.getIncomeUpdataDetails()
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<Object>() {

                    @Override
                    public void onComplete() {
                        dismissLoading();

                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtils2.showToast(msg, ToastUtils2.ToastType.POINT);
                    }

                    @Override
                    public void onNext(Object data) {

                        LogUtils.log("data=" + data);
                        // The observer is typed Object, so the data is serialised back to JSON and
                        // parsed again to get the typed model.
                        GIncomeUpdataDetailsModel gIncomeUpdataDetailsModel = JSON.parseObject(JSON.toJSONString(data), GIncomeUpdataDetailsModel.class);

                        IntentBuilder
                                .with(activity)
                                .setTargetClass(UpdataIncomeingActivity.class)
                                .putInt2("merchantType", gIncomeUpdataDetailsModel.getLicenseInfoQueryVO().getMerchantType())
                                .putBoolean2("isOnlyRead", gIncomeUpdataDetailsModel.getShopInfoIncomeQueryVO().getShopType() == 3)
                                .putSerializable2("item", gIncomeUpdataDetailsModel)
                                .start();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading("加载中...");
                    }
                });
    }

    /*
     *加载不通过处理
     */
    public final boolean checkAuditPassed() {
        // Only 3 (under review) and 4 or 5 (rejected) block. Every other value, including the
        // default 0 before showInfo, returns true.
        int approvalStatus = merchantAuditStatus;
        if (approvalStatus == 3) {//审核中
            showAuditTip("您的商户资料正在审核中，请耐心等待~", false);
            return false;
        } else if (approvalStatus == 4 || approvalStatus == 5) {//审核未通过，被驳回
            // Rejection passes true, so the dialog offers to open the income update screen; review
            // passes false, so the button only closes the dialog.
            showAuditTip("您的商户资料还未商户通过，请先修改商户资料！", true);
            return false;
        }
        return true;
    }


    public final void showAuditTip(String msg, boolean openUpdate) {

        // The previous tip or call dialog is dismissed first so they do not stack, because both
        // share this field.
        if (tipDialog != null) {
            tipDialog.dismissDialog();
        }
        tipDialog = new ConfirmDialog2(activity, "提示", msg, !openUpdate, false);

        tipDialog.setOnBtnOnClickListener(new ConfirmDialog2.ConfirmDialogListener() {
            @Override
            public void onConfirmClick(View view) {

            }

            @Override
            public void onCancelClick(View view) {
                // The action is attached to the cancel button, which setCancelText labels "立即修改"
                // when openUpdate is true and "确定" otherwise; the confirm handler does nothing.
                if (openUpdate) {
                    openIncomeUpdate();
                }
            }
        });
        tipDialog.setCancelText(openUpdate ? "立即修改" : "确定");
        tipDialog.showDialog();

    }

    public final void showWxAuthDialog(WxAuthModel model) {
        // Any open WeChat auth dialog is dismissed before a new one is built from the fresh model,
        // so only one is on screen.
        if (wxAuthDialog != null) {
            wxAuthDialog.dismiss();
        }
        wxAuthDialog = new WechatAuthItem(getActivity(), model);
        wxAuthDialog.show();
    }

    public final void showAliPayAuthDialog(AliPayAuthModel model) {

        // Same single-instance replacement as the WeChat dialog.
        if (aliPayAuthDialog != null) {
            aliPayAuthDialog.dismiss();
        }
        aliPayAuthDialog = new AlipayAuthItem(getActivity(), model);
        aliPayAuthDialog.show();
    }

    public final void showCallDialog(final String phone) {


        if (TextUtils.isEmpty(phone)) {
            return;
        }
        if (tipDialog != null) {
            tipDialog.dismissDialog();
        }
        // The dial action sits on the cancel handler below: that button is relabelled "立即拨打", and
        // the confirm button, labelled "取消", does nothing.
        tipDialog = new ConfirmDialog2(getActivity(), phone);

        tipDialog.setOnBtnOnClickListener(new ConfirmDialog2.ConfirmDialogListener() {
            @Override
            public void onConfirmClick(View view) {
            }

            @Override
            public void onCancelClick(View view) {
                callPhone(phone);
            }
        });
        tipDialog.setConfirmButtonText("取消");
        tipDialog.setCancelText("立即拨打");
        tipDialog.showDialog();

    }

    /*
    展示升级的view
     */
    public final void showUpdateProgress(float progress) {
        // Only a dialog created in this call is shown; an existing one just gets the new progress
        // value.
        boolean isNull = false;
        // The fallback dialog is built from versonModel, so that field must already be set by
        // handleVersionInfo when progress arrives without a dialog.
        if (dialog == null) {
            packName = versonModel.getUpdatePackUrl();
            List<VersonDTO> list = new ArrayList<>();
            List<String> listMsg = new ArrayList<>();
            dialog = new UpdateDialog(getActivity(), list, versonModel.getUpdateType(), R.style.dialog_loading);
            dialog.onUpdateError(listMsg.get(0));
            isNull = true;
        }

        if (isNull) {
            dialog.show();
        }
        dialog.showProgress(progress);// 设置进度条
    }

    public final void showUpdateDialog(GVerson versionInfo) {
        if (versionInfo == null) return;
        String versionNumber = versionInfo.getVersionNumber();
        String updateContentStr = versionInfo.getUpdateContent();
        // Saved for downloadApk, which runs when the user confirms the dialog.
        packName = versionInfo.getUpdatePackUrl();
        List<VersonDTO> list = new ArrayList<>();
        List<String> listMsg = new ArrayList<>();
        // Update notes are split on "&" into lines, for example "Fix A&Fix B" becomes ["Fix A",
        // "Fix B"], and text without "&" becomes one line. String.split drops trailing empty
        // pieces, so "Fix A&" gives only ["Fix A"].
        if (updateContentStr.contains("&")) {
            for (int i = 0; i < updateContentStr.split("&").length; i++) {
                listMsg.add(updateContentStr.split("&")[i]);
            }
        } else {
            listMsg.add(updateContentStr);
        }
        VersonDTO item = new VersonDTO();
        item.setVersonName(versionNumber);
        item.setMsg(listMsg);
        list.add(item);

        // Any earlier update dialog is dismissed and dropped so that only the new one is tracked.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        dialog = new UpdateDialog(getActivity(), list, versionInfo.getUpdateType(), R.style.dialog_loading);
        dialog.onUpdateError(listMsg.get(0));

        dialog.setYesOnclickListener(() ->
        {
            downloadApk();

        });
        dialog.show();

    }

    /*
    checkAndDown
     */
    @SuppressLint("CheckResult")
    public final void downloadApk() {

        if (TextUtils.isEmpty(packName)) {
            ToastUtils2.showToast("apk地址不能为空！", ToastUtils2.ToastType.POINT);
            return;
        }
        if (!packName.contains("http")) {
            ToastUtils2.showToast("apk地址错误！", ToastUtils2.ToastType.POINT);
            return;
        }
        // Start, progress, failure, completion and cancel are all reported through
        // downloadCallback.
        ImageDownloader.with(getActivity()).setUrl(packName).setFileName(fileName).setCallback(downloadCallback).start();

    }


    /*
    apk安装的适配
     */
    public final void installPackage(String path) {


        // The installer reports its outcome through the listener as a toast.
        ImageDownloader.installApk(getActivity(),path, new ImageDownloader.ApkInstallListener() {
            @Override
            public void onSuccess() {
                ToastUtils2.showToast("正在安装程序", ToastUtils2.ToastType.POINT);
            }

            @Override
            public void onFail(Exception e) {
                ToastUtils2.showToast("安装失败,请重启APP后再次尝试！", ToastUtils2.ToastType.POINT);
            }
        });

        // onComplete has already dismissed the dialog but kept the reference, so this call only
        // sets progress to 100 on the hidden dialog and does not show a new one.
        showUpdateProgress(100F);
    }


    public final void initDownloadListener() {
        downloadCallback = new ImageDownloader.DownloadCallback() {
            @Override
            public void onStart() {

                // A new download starts the dialog at 0 percent, going through the static helper.
                updateDownloadProgress(MeFragment.this, 0F);
            }

            @Override
            public void onProgress(long fileSize, long downSize) {
                // A percentage, for example 512 of 2048 bytes gives 25.0. At 100 or more the
                // dialog is dismissed and the downloader released instead of updated, leaving the
                // rest to onComplete.
                float progress = downSize * 1.0F / fileSize * 100.0F;
                if (progress >= 100F) {
                    if (dialog != null) {
                        dialog.dismiss();

                    }
                    ImageDownloader.release();
                    return;
                }
                updateDownloadProgress(MeFragment.this, progress);
            }

            @Override
            public void onFail(Exception e) {
                // Failure closes the dialog and tells the user to restart and try again.
                if (dialog != null) {
                    dialog.dismiss();
                }
                ToastUtils2.showToast("下载失败,请重启APP后再次尝试！", ToastUtils2.ToastType.POINT);
            }

            @Override
            public void onComplete(String path) {
                // The dialog is closed before the downloaded file is handed to installPackage.
                if (dialog != null) {
                    dialog.dismiss();
                }

                installPackage(path);
            }

            @Override
            public void onCancel() {
                if (dialog != null) {
                    dialog.dismiss();
                }
                ToastUtils2.showToast("下载取消", ToastUtils2.ToastType.POINT);
            }
        };
    }


    public final void callPhone(String phone) {


        // Asks for CALL_PHONE. onFirst shows a hint to enable the permission in settings, onSecond
        // places the call, and onThird does nothing.
        PermissionHelper.requestPermissions(
                getActivity(),
                new ActionCallback() {

                    @Override
                    public void onFirst() {
                        PermissionTip.dismissTipDelayed();
                        ToastUtils.showToast(getActivity(), "在设置-应用中开启电话权限，以确保功能的正常使用！");
                    }

                    @Override
                    public void onSecond() {

                        // ACTION_CALL dials at once instead of opening the dialer, which is why
                        // CALL_PHONE is requested.
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        intent.setData(Uri.parse("tel:" + phone));
                        startActivity(intent);


                    }

                    @Override
                    public void onThird() {

                    }
                },
                Manifest.permission.CALL_PHONE
        );


    }


    /**
     * Delivered on the main thread, so the handlers may touch views and call the presenter
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String msg) {
        // Each string posted by another screen reloads only the data it affects: balance, shop
        // info, purse status, receipt balance or merchant info.
        if (msg.equals("reflashOver")) {
            presenter.loadWallet(false);
        } else if (msg.equals("reflashShopInfo") || msg.equals("reflashMerInfo")) {
            //刷新店铺信息
            presenter.loadInfo(false);
        } else if (msg.equals("inComeSucc")) {
            //刷新店铺信息
            presenter.loadInfo(false);

        } else if (msg.equals("reflashReceiptStatus")) {
            presenter.loadReceivingPurseStatus(false);
        } else if (msg.equals("loadSkinFlash")) {
            // Re-applies the font style to the balance view when the skin-refresh message arrives.
            overage.setTextAppearance(R.style.mFontSize40);
        } else if (msg.equals("reflashReceiptWallet")) {
            presenter.loadSettings(false);
        } else if (msg.equals("reflashMarketingWithDraw")) {
            presenter.loadMerchantInfo(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onViewBound, so events are delivered until the fragment is
        // destroyed.
        EventBus.getDefault().unregister(MeFragment.this);

    }

    /**
     * Static forwarder the download callback uses to send progress to the fragment.
     */
    private static void updateDownloadProgress(MeFragment host, float progress) {
        host.showUpdateProgress(progress);
    }
}
