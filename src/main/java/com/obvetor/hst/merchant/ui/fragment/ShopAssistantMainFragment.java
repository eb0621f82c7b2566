package com.obvetor.hst.merchant.ui.fragment;

import app.contract.HomeView;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import download.ImageDownloader;

import app.presenter.MerchantDataPresenter;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.CommonUtils;
import app.util.DensityUtils;
import app.util.IntentBuilder;
import util.LogUtils;
import app.util.MediaDirectory;
import app.util.PrefsStore;
import app.util.StorageUtils;
import com.obvetor.hst.merchant.utils.ToastUtils2;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.newcaoguo.easyrollingnumber.view.ScrollingDigitalAnimation;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.model.AliPayAuthModel;
import com.obvetor.hst.merchant.model.BannerModel;
import com.obvetor.hst.merchant.model.CashiersModel;
import com.obvetor.hst.merchant.model.EventShopNameMessage;
import com.obvetor.hst.merchant.model.GMessageCenterModel;
import com.obvetor.hst.merchant.model.GNoticeModel;
import com.obvetor.hst.merchant.model.GStaffStatisticsModel;
import com.obvetor.hst.merchant.model.GVerson;
import com.obvetor.hst.merchant.model.InfoModel;
import com.obvetor.hst.merchant.model.PJpushModel;
import com.obvetor.hst.merchant.model.QrsnModel;
import com.obvetor.hst.merchant.model.QueryOrderModel;
import com.obvetor.hst.merchant.model.TradeModel;
import com.obvetor.hst.merchant.model.VersonDTO;
import com.obvetor.hst.merchant.model.WxAuthModel;
import com.obvetor.hst.merchant.ui.activity.devicemanger.DeviceManagementActivity;
import com.obvetor.hst.merchant.ui.activity.other.HomeH5Activity;
import com.obvetor.hst.merchant.ui.activity.other.MessageCenterDetailsActivity;
import com.obvetor.hst.merchant.ui.activity.other.ReceiptCodeActivity;
import com.obvetor.hst.merchant.ui.activity.other.ScancodePaymentActivity;
import com.obvetor.hst.merchant.ui.base.BaseActivity;
import com.obvetor.hst.merchant.utils.DateUtils2;
import com.obvetor.hst.merchant.utils.PermissionHelper;
import com.obvetor.hst.merchant.widget.IconFontTextView;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.utils.BannerUtils;

import com.bigkoo.pickerview.view.OptionsPickerView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.adapter.order.BannerAdapter;
import app.adapter.order.RecentOrderAdapter;

import app.dialog.AliPayAuthDialog;
import app.dialog.ConfirmDialog2;
import app.dialog.UpdateDialog;
import app.dialog.WxAuthDialog;

import app.inputs.ActionCallback;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import dialog.MvpFragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class ShopAssistantMainFragment extends MvpFragment<HomeView, MerchantDataPresenter> implements HomeView {

    @BindView(R.id.title)
    public TextView titlebarView;
    @BindView(R.id.banner)
    public BannerViewPager banner;
    @BindView(R.id.collection_summary)
    public ScrollingDigitalAnimation collection_summary;
    @BindView(R.id.numberOfCollections)
    public IconFontTextView numberOfCollections;
    @BindView(R.id.refundAmount)
    public IconFontTextView refundAmount;
    @BindView(R.id.numberOfRefunds)
    public IconFontTextView numberOfRefunds;
    @BindView(R.id.workStartTimeTv)
    public TextView workStartTimeTv;
    @BindView(R.id.main_receipt_code)
    public LinearLayout main_receipt_code;
    @BindView(R.id.main_scancode_payment)
    public LinearLayout main_scancode_payment;
    @BindView(R.id.punchCardImg)
    public ImageView punchCardImg;
    @BindView(R.id.punchCardTv)
    public TextView punchCardTv;
    @BindView(R.id.punchCardTimeTv)
    public TextClock punchCardTimeTv;
    @BindView(R.id.tranHint)
    public TextView tranHint;
    @BindView(R.id.noDataLin)
    public LinearLayout noDataLin;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.selectCheckoutCounter)
    public TextView selectCheckoutCounter;
    @BindView(R.id.selectCheckoutCounterImg)
    public ImageView selectCheckoutCounterImg;

    public AliPayAuthDialog qrDialog;
    public RecentOrderAdapter queryOrderAdapter;
    public List<QueryOrderModel> orderList = new ArrayList<>();
    public List<String> bannerUrls = new ArrayList<>();
    public double previousIncome;
    public double refundAmountTotal;
    public double incomeAmount;
    public int collectionCount;
    public int refundCount;
    public boolean beOnDutyByTurns;
    public String apkUrl = "";
    public String apkFileName = "";
    public InfoModel infoModel;
    public Dialog workDialog;
    public GVerson gVerson;
    public WxAuthDialog wxDialog;
    public UpdateDialog updateDialog = null;
    public String staffNo;
    public String staffName;
    public String cashierNo;
    public String cashierName;
    public String previousCashierNo;
    public String previousCashierName;
    public String startTime;
    public String closeTime;
    public ConfirmDialog2 confirmDialog;
    public OptionsPickerView counterPicker;
    public List<CashiersModel> cashiersModelList = new ArrayList<>();
    public List<String> cashiers = new ArrayList<>();

    /**刷新首页数据*/
    private void onRefresh(RefreshLayout message){
        punchOut();
    }

    /**
     * 刷新实时数据
     *
     * @param orderModel 实时交易数据
     */
    @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void EventMessage(QueryOrderModel orderModel) {
        if (orderModel == null) return;
        //新数据插入头部，size不能超过五条
        orderList.add(0, orderModel);
        if (queryOrderAdapter != null) {
            queryOrderAdapter.notifyItemInserted(0);
            if (orderList.size() > 3) {
                // RecentOrderAdapter shows three rows: the one pushed below them leaves the view
                queryOrderAdapter.notifyItemRemoved(3);
            }
            if (queryOrderAdapter.getData().size() >= 5){
                orderList.remove(queryOrderAdapter.getData().size() - 1);
            }
        }
        updateEmptyView();

        if (orderModel.getOrderStatus() == 4){
            previousIncome = incomeAmount;
            incomeAmount += orderModel.getTransAmount();
            collectionCount += 1;
            numberOfCollections.setText(beOnDutyByTurns ? collectionCount+"":"-");
            collection_summary.setNumberString(CommonUtils.formatMoney(previousIncome), CommonUtils.formatMoney(incomeAmount));
            collection_summary.setDuration(1000);
            refreshSummary();

        }else if (orderModel.getOrderStatus() == 22){
            previousIncome = incomeAmount;
            incomeAmount -= orderModel.getTransAmount();
            collectionCount -= 1;
            refundAmountTotal += orderModel.getTransAmount();
            refundCount += 1;
            numberOfCollections.setText(beOnDutyByTurns ? collectionCount+"":"-");
            collection_summary.setNumberString(CommonUtils.formatMoney(previousIncome), CommonUtils.formatMoney(incomeAmount));
            collection_summary.setDuration(1000);
            refreshSummary();
        }
    }

    public final void updateEmptyView(){
        if (orderList.isEmpty()){
            noDataLin.setVisibility(View.VISIBLE);
        }else {
            noDataLin.setVisibility(View.GONE);
        }
    }

    @SuppressLint("CheckResult")
    public final void startApkUpdate() {
        if (TextUtils.isEmpty(apkUrl)) {
            ToastUtils2.showToast("apk地址不能为空！", ToastUtils2.ToastType.POINT);
            return;
        }
        if (!apkUrl.contains("http")) {
            ToastUtils2.showToast("apk地址错误！", ToastUtils2.ToastType.POINT);
            return;
        }
        ImageDownloader.with(getActivity())
                .url(apkUrl)
                .fileName(apkFileName)
                .callback(downloadCallback)
                .start();
    }

    private void installUpdate() {
        startApkUpdate();
    }

    public ImageDownloader.DownloadCallback downloadCallback;

    public final void initDownloadCallback() {
        downloadCallback = new ImageDownloader.DownloadCallback() {
            @Override
            public void onStart() {
                showUpdateProgress(0);
            }

            @Override
            public void onProgress(long total, long current) {
                float progress = (current * 1.0f / total * 100);
                if (progress >= 100) {
                    if (updateDialog != null) {
                        updateDialog.dismiss();
                    }
                    ImageDownloader.finish();
                } else {
                    showUpdateProgress(progress);
                }
            }

            @Override
            public void onComplete(String path) {
                if (updateDialog != null) {
                    updateDialog.dismiss();
                }
                downloadAndInstall(path);
            }

            @Override
            public void onFail(Exception e) {
                if (updateDialog != null) {
                    updateDialog.dismiss();
                }
                ToastUtils2.showToast("下载失败,请重启APP后再次尝试！", ToastUtils2.ToastType.POINT);
            }

            @Override
            public void onCancel() {
                if (updateDialog != null) {
                    updateDialog.dismiss();
                }
                ToastUtils2.showToast("下载取消", ToastUtils2.ToastType.POINT);
            }
        };
    }

    public final void downloadAndInstall(String path) {
        ImageDownloader.installApk(getActivity(), path, new ImageDownloader.ApkInstallListener() {
            @Override
            public void onSuccess() {
                ToastUtils2.showToast("正在安装程序", ToastUtils2.ToastType.POINT);
            }

            @Override
            public void onFail(Exception e) {
                ToastUtils2.showToast("安装失败,请重启APP后再次尝试！", ToastUtils2.ToastType.POINT);


            }
        });
        showUpdateProgress(100f);
    }


    @Override
    public int getLayoutId() {
        return 2131558631;
    }

    @Override
    public void onViewBound(View view) {
        EventBus.getDefault().register(this);
        refreshLayout.setEnableLoadMore(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recycler.setLayoutManager(linearLayoutManager);

        initDownloadCallback();
        Typeface face = Typeface.createFromAsset(getActivity().getAssets(), "fonts/DIN Alternate Bold.ttf");
        collection_summary.setTypeface(face);

        refreshLayout.setOnRefreshListener(this::onRefresh);
        presenter.loadShopInfo(true);
        presenter.loadStaffStatisticsPage(-1);//查询当前用户在售卖点是否有上班状态
        presenter.loadQueryOrders(true);
        presenter.loadBanners(true);
        presenter.loadPayChannel();//支付渠道
        String registrationID = JPushInterface.getRegistrationID(getActivity());
        if (!TextUtils.isEmpty(registrationID)){
            PJpushModel model = new PJpushModel();
            model.setDeviceType(1);
            model.setDeviceToken(registrationID);
            presenter.queryCashierDetail(JSON.toJSONString(model));
            LogUtils.log("jpushId=" + registrationID);
        }
    }

    public final void showUpdateProgress(float progress) {
        //更新信息
        boolean isCreate = false;
        if (updateDialog == null) {
            apkUrl = gVerson.getUpdatePackUrl();
            List<VersonDTO> list = new ArrayList<>();
            List<String> listB = new ArrayList<>();
            updateDialog = new UpdateDialog(getActivity(), list, gVerson.getUpdateType(), 2131951964);
            updateDialog.onUpdateError(listB.get(0));
            isCreate = true;
        }
        if (isCreate) {
            updateDialog.show();
        }
        updateDialog.showProgress(progress);
    }

    public final void refreshSummary() {
        numberOfCollections.setText(beOnDutyByTurns ? collectionCount+"":"-");
        refundAmount.setText(beOnDutyByTurns ? CommonUtils.formatMoney(refundAmountTotal) : "-");
        numberOfRefunds.setText(beOnDutyByTurns ? refundCount +"":"-");
    }

    @Override
    public MerchantDataPresenter createPresenter() {
        return new MerchantDataPresenter();
    }

    public final void punchOut(){
        presenter.loadShopInfo(false);
        presenter.loadStaffStatistics();
        presenter.loadQueryOrders(false);
        presenter.loadBanners(false);
        presenter.loadPayChannel();//支付渠道
    }

    @Override
    public void showInfo(InfoModel model) {
        if (model == null) return;
        infoModel = model;
        PrefsStore.putString("merchantId", infoModel.getMerchantId());
        PrefsStore.putString("shopName", infoModel.getShopName());
        JPushInterface.setAlias(getActivity(), 1, "hstjp" + infoModel.getMerchantId());
        PrefsStore.putString("channelCode", infoModel.getChannelCode());
        PrefsStore.putString("channelBehalfPayCode", infoModel.getChannelBehalfPayCode());
        LogUtils.log("alias=hstjp" + infoModel.getMerchantId());
        EventBus.getDefault().post(new EventShopNameMessage(infoModel.getShopName(), "reflashShopName"));

        if (infoModel.getStaffInfo() != null) {
            titlebarView.setText(infoModel.getStaffInfo().getStaffName());
            staffNo = infoModel.getStaffInfo().getStaffNo();
            staffName = infoModel.getStaffInfo().getStaffName();
        }
    }

    @Override
    public void showBanners(BannerModel model) {
        bannerUrls.clear();
        if (model.getTotal() == 0) {
            return;
        }
        for (int i = 0; i < model.getRows().size(); i++) {
            bannerUrls.add(model.getRows().get(i).getBannerImgUrl());
        }
        banner.setIndicatorSliderGap(BannerUtils.dp2px(4))
                .setScrollDuration(1000)
                .setLifecycleRegistry(getLifecycle())
                .setIndicatorGravity(0)
                .setAdapter(new BannerAdapter(getActivity(), model))
                .create();
        banner.setIndicatorStyle(4)
                .setIndicatorSliderGap(BannerUtils.dp2px(4))
                .setIndicatorSlideMode(4)
                .setIndicatorHeight(DensityUtils.dp2px(getActivity(), 4))
                .setIndicatorSliderColor(getActivity().getResources().getColor(2131100495),
                        getActivity().getResources().getColor(2131100495))
                .setIndicatorSliderWidth(DensityUtils.dp2px(getActivity(), 4), DensityUtils.dp2px(getActivity(), 10))
                .refreshData(bannerUrls);
    }

    @Override
    public void showStaffStats(GStaffStatisticsModel gMerchantStatisticsModel) {
        applyStaffStatistics(gMerchantStatisticsModel,0);
    }

    public final void applyStaffStatistics(GStaffStatisticsModel gMerchantStatisticsModel,int flag){
        if (gMerchantStatisticsModel == null) {
            beOnDutyByTurns = false;
            refreshPunchState();
            return;
        }

        BigDecimal zero = new BigDecimal(0.00d);
        BigDecimal income = new BigDecimal(gMerchantStatisticsModel.getIncomeAmount());

        incomeAmount = gMerchantStatisticsModel.getIncomeAmount();
        collectionCount = gMerchantStatisticsModel.getIncomeNum();
        refundAmountTotal = gMerchantStatisticsModel.getRefundAmount();
        refundCount = gMerchantStatisticsModel.getRefundNum();

        if (flag == -1){
            cashierName = gMerchantStatisticsModel.getCashierName();
            cashierNo = gMerchantStatisticsModel.getCashierNo();
        }
        startTime = gMerchantStatisticsModel.getWorkStartTime();
        closeTime = gMerchantStatisticsModel.getWorkEndTime();

        if (!TextUtils.isEmpty(startTime) && TextUtils.isEmpty(closeTime)){
            beOnDutyByTurns = true;
        }else {
            beOnDutyByTurns = false;
        }
        selectCheckoutCounter.setText(cashierName);

        int result = zero.compareTo(income);
        if (result == 0){
            collection_summary.setText(beOnDutyByTurns?"0.00":"暂未打卡");
        }else {
            if (!beOnDutyByTurns){
                collection_summary.setText("暂未打卡");
            }else {
                collection_summary.setNumberString("0.00", CommonUtils.formatMoney(gMerchantStatisticsModel.getIncomeAmount()));
                collection_summary.setDuration(2000);
            }
        }

        //第一次未选择收银台
        if (TextUtils.isEmpty(gMerchantStatisticsModel.getCashierName()) && TextUtils.isEmpty(gMerchantStatisticsModel.getCashierNo())){
            if (TextUtils.isEmpty(previousCashierName) && TextUtils.isEmpty(previousCashierNo)){
                beOnDutyByTurns = false;
                selectCheckoutCounter.setText("请选择收银台");
                cashierName = "";
                cashierNo = "";
            }
        }

        refreshSummary();
        refreshPunchState();
    }

    @Override
    public void showStaffStatsAt(GStaffStatisticsModel gMerchantStatisticsModel, int type) {
        //获取当前商户是否上班
        //type -1 初始化 0 上班打卡 1 交班打卡 2 扫码收款 3 收款码收款 4 选择收银台
        applyStaffStatistics(gMerchantStatisticsModel,type);
        if (type == 4){
            if (beOnDutyByTurns){
                ToastUtils2.showToast("当班中，请交班后再做选择！", ToastUtils2.ToastType.POINT);
            }else {
                presenter.loadCashiers();
            }
        }else if (type == 3){
            //跳转到二维码
            if (!beOnDutyByTurns){
                showConfirmDialog("请在收银台打卡后使用收款码收款！", true);
            }else {
                presenter.loadQrCode();
            }
        }else if (type == 2){
            if (!beOnDutyByTurns){
                showConfirmDialog("请在收银台打卡后使用扫码收款功能！",true);
            }else {
                IntentBuilder.with(getActivity()).setTargetClass(ScancodePaymentActivity.class)
                        .putString2("merchantInfoId", PrefsStore.getString("merchantId"))
                        .putString2("staffName", staffName)
                        .putString2("staffNo", staffNo)
                        .putString2("cashierNo",cashierNo)
                        .putString2("cashierName",cashierName).start();
            }
        }else {
            //弹出交班
            if (beOnDutyByTurns && type != -1){
                showConfirmDialog("请确认是否进行交班结算！", false);
            }else {
                if (beOnDutyByTurns && type == -1){
                    presenter.loadStaffStatistics();
                }
                if (type == 0 && !beOnDutyByTurns){
                    presenter.checkCashierNo(cashierNo);
                }else {
                    if (type == -1){
                        return;
                    }
                    ToastUtils2.showToast(beOnDutyByTurns?"该店员已打卡！":"该店员已交班结算！", ToastUtils2.ToastType.POINT);
                }
            }
        }
    }

    @Override
    public void showFlag(boolean flag) {
        beOnDutyByTurns = flag;
        ToastUtils2.showToast(beOnDutyByTurns ? "当班成功！" : "交班成功！", ToastUtils2.ToastType.POINT);
        if (!beOnDutyByTurns){
            collection_summary.setText("暂未打卡");
        }
        refreshPunchState();
        refreshSummary();
        AppUtils.vibrate(activity);
        if (beOnDutyByTurns){
            presenter.loadStaffStatistics();
        }
        presenter.loadQueryOrders(false);
    }

    @Override
    public void showOrders(List<QueryOrderModel> data) {
        orderList.clear();
        orderList.addAll(data);
        if (!beOnDutyByTurns){
            //交班后清除数据！
            orderList.clear();
        }
        LogUtils.log("beOnDutyByTurns=" + beOnDutyByTurns + "   tradeModelList=" + orderList.size());
        updateEmptyView();

        queryOrderAdapter = new RecentOrderAdapter(getActivity(), 2131558670, orderList);
        recycler.setAdapter(queryOrderAdapter);

        DefaultItemAnimator animator = new DefaultItemAnimator();
        animator.setAddDuration(600);
        recycler.setItemAnimator(animator);
        tranHint.setText(beOnDutyByTurns?"暂无交易~":"打卡后，展示实时数据~");
    }

    @Override
    public void showLink(String data) {
        //当前最新版本
        GVerson mVerson = JSON.parseObject(data, GVerson.class);
        if (mVerson == null) return;
        if (mVerson.getVersionNumber() == null) return;
        gVerson = mVerson;

        String nowVerson = AppUtils.getVersionName(getActivity());
        String newVerson = mVerson.getVersionNumber();
        LogUtils.log("nowVerson=" + nowVerson + "  newVerson=" + newVerson);
        if (AppUtils.compareVersions(nowVerson, newVerson) < 0) {
            showVersionDialog(mVerson);
        } else {
            presenter.loadNotice();
        }
    }

    @Override
    public void showNotices(GNoticeModel gNoticeModel) {
        if (gNoticeModel.getCode() == 0) {
            if (gNoticeModel.getData() == null || gNoticeModel.getData().equals("")) {
                return;
            }
            showNoticeDialog(gNoticeModel);
        } else {
            ToastUtils2.showToast(gNoticeModel.getMsg(), ToastUtils2.ToastType.POINT);
        }
    }

    @Override
    public void showMessages(GMessageCenterModel mo) {

    }

    @Override
    public void showWxAuth(WxAuthModel wxAuthModel) {
        if (!PrefsStore.getString("channelCode").equals("UMPAY")){
            if (wxAuthModel.getApplyStatus() == 6 && wxAuthModel.getAuthState() == 0){
                ToastUtils2.showToast("您已完成认证，请耐心等待", ToastUtils2.ToastType.POINT);
                return;
            }
        }
        if (PrefsStore.getString("channelCode").equals("UMPAY") && wxAuthModel.getApplyStatus() == 6
                || wxAuthModel.getApplyStatus() == 4
                || wxAuthModel.getApplyStatus() == 5
                || wxAuthModel.getApplyStatus() == 8
        ) {
            showWxAuthDialog(wxAuthModel);
        } else if (wxAuthModel.getApplyStatus() == 7 || wxAuthModel.getApplyStatus() == 2) {
            ToastUtils2.showToast(wxAuthModel.getRejectReason(), ToastUtils2.ToastType.POINT);
        } else {
            ToastUtils2.showToast(wxAuthModel.getApplyStatusName(), ToastUtils2.ToastType.POINT);
        }
    }

    @Override
    public void showAliPayAuth(AliPayAuthModel aliPayAuthModel) {
        if (!PrefsStore.getString("channelCode").equals("UMPAY")){
            if (aliPayAuthModel.getApplyStatus() == 6 && aliPayAuthModel.getAuthState() == 0){
                ToastUtils2.showToast("您已完成认证，请耐心等待", ToastUtils2.ToastType.POINT);
                return;
            }
        }
        if (PrefsStore.getString("channelCode").equals("UMPAY") && aliPayAuthModel.getApplyStatus() == 6
                || aliPayAuthModel.getApplyStatus() == 4
                || aliPayAuthModel.getApplyStatus() == 5
                || aliPayAuthModel.getApplyStatus() == 8
        ) {
            showAliPayAuthDialog(aliPayAuthModel);
        } else if (aliPayAuthModel.getApplyStatus() == 7 || aliPayAuthModel.getApplyStatus() == 2) {
            ToastUtils2.showToast(aliPayAuthModel.getRejectReason(), ToastUtils2.ToastType.POINT);
        } else {
            ToastUtils2.showToast(aliPayAuthModel.getApplyStatusName(), ToastUtils2.ToastType.POINT);
        }
    }

    @Override
    public void showTrade(TradeModel tradeModel) {

    }

    @Override
    public void showQrsn(QrsnModel mQrsnModel) {
        if (mQrsnModel.getCode() == 0) {
            if (mQrsnModel.getData().isEmpty()) {
                showNoCounterDialog();
            } else {
                IntentBuilder.with(getActivity()).setTargetClass(ReceiptCodeActivity.class)
                        .putString2("shopName", infoModel == null ? "" : infoModel.getShopName())
                        .putSerializable2("QrsnModel", (Serializable) mQrsnModel.getData()).start();
            }
        } else {
            ToastUtils2.showToast(mQrsnModel.getMsg(), ToastUtils2.ToastType.POINT);
        }
    }

    @Override
    public void showProgress() {
        dismissLoading();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void getError(String msgError) {
        ToastUtils2.showToast(msgError, ToastUtils2.ToastType.POINT);
    }

    @OnClick({R.id.main_receipt_code, R.id.main_scancode_payment,R.id.moreOrdersAt, 2131363029, 2131362119})
    public void onClick(View view) {

        if (ClickUtils.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            case 2131362119:
                presenter.loadStaffStatisticsPage(4);//选择收银台
                break;
            case R.id.main_receipt_code:
                presenter.loadStaffStatisticsPage(3);//收款码支付
                break;
            case R.id.main_scancode_payment:
                presenter.loadStaffStatisticsPage(2);//扫码支付
                break;
            case R.id.moreOrdersAt:
                EventBus.getDefault().post("toTabTwo");
                break;
            case 2131363029:
                //打卡
                if (TextUtils.isEmpty(cashierNo)){
                    ToastUtils2.showToast("请选择收银台！",ToastUtils2.ToastType.POINT);
                    return;
                }
                PermissionHelper.requestPermissions(getActivity(), new ActionCallback() {
                    @Override
                    public void onFirst() {
                        showPrompt("在设置-应用中开启存储空间应用权限，以确保功能的正常使用！");
                    }

                    @Override
                    public void onSecond() {
                        presenter.loadStaffStatisticsPage(beOnDutyByTurns?1:0);//1 交班结算 0 当班结算
                    }

                    @Override
                    public void onThird() {

                    }
                }, Manifest.permission.VIBRATE);
                break;
        }
    }

    @Override
    public void showTip(String data) {
        LogUtils.log("onJupshSucc=" + data);
    }

    @Override
    public void showMessage(String data) {
        showLoading(data);
    }

    @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN, sticky = true)
    public void EventMessage(String data) {
        EventBus.getDefault().removeStickyEvent(data); // an authorization prompt from a notification is handled once
        if (data.equals("callbackFrontDesk")) {
            presenter.loadQueryOrders(false);
            presenter.loadStaffStatistics();
        } else if (data.equals("showWxAuth")) {
            presenter.loadWxAuth();
        } else if (data.equals("showAlipayAuth")) {
            presenter.loadAliPayAuth();
        } else if (data.equals("inComeSucc")
                || data.equals("reflashShopInfo")
                || data.equals("reflashMerInfo")) {
            presenter.loadShopInfo(false);
        } else if (data.equals("refundSucc")) {
            presenter.loadStaffStatistics();
            presenter.loadQueryOrders(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public final void showVersionDialog(GVerson mVerson) {
        if (mVerson == null) {
            return;
        }
        String versonCode    = mVerson.getVersionNumber();
        String versonMsg    = mVerson.getUpdateContent();
        apkUrl    = mVerson.getUpdatePackUrl();
        List<VersonDTO> list = new ArrayList<>();
        List<String> orignList = new ArrayList<>();
        if(versonMsg.contains("&")){
            for(int i=0;i<versonMsg.split("&").length;i++){
                orignList.add(versonMsg.split("&")[i]);
            }
        }else{
            orignList.add(versonMsg);
        }
        VersonDTO dto = new VersonDTO();
        dto.setVersonName(versonCode);
        dto.setMsg(orignList);
        list.add(dto);
        if (updateDialog != null){
            updateDialog.dismiss();
            updateDialog = null;
        }
        updateDialog = new UpdateDialog(getActivity(), list,mVerson.getUpdateType(), 2131951964);
        updateDialog.onUpdateError(orignList.get(0));
        updateDialog.setYesOnclickListener(() ->{
            installUpdate();
        });
        updateDialog.setNoOnclickListener(()->{
            skipUpdate();
        });
        updateDialog.show();
    }

    private void skipUpdate() {
        presenter.loadNotice();
    }

    public final void refreshPunchState() {

        punchCardImg.setImageResource(beOnDutyByTurns ? 2131689607 : 2131689606);
        punchCardTv.setText(beOnDutyByTurns ? "交班打卡" : "上班打卡");

        punchCardTv.setTextColor(getResources().getColor(beOnDutyByTurns ? 2131099875 : 2131100495));
        punchCardTimeTv.setTextColor(getResources().getColor(beOnDutyByTurns ? 2131099875 : 2131100495));

        workStartTimeTv.setText(beOnDutyByTurns?"当班：" + DateUtils2.normalizeDashedDateTime(startTime):"");
        workStartTimeTv.setHint(TextUtils.isEmpty(cashierName)?"请选择收银台后打卡收款":"请上班打卡收款");
    }

    public final void showNoticeDialog(GNoticeModel mo) {
        workDialog = new Dialog(getActivity(), 2131951908);
        View workView = View.inflate(getActivity(), 2131558579, null);
        workDialog.setContentView(workView);
        workDialog.setCancelable(false);
        Window workWindow = workDialog.getWindow();
        workWindow.setGravity(Gravity.CENTER);
        workWindow.setWindowAnimations(2131952714);

        WindowManager workWm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        Display workD = workWm.getDefaultDisplay();
        WindowManager.LayoutParams workWlp = workWindow.getAttributes();
        workWlp.width = (int) (workD.getWidth() * 0.8); // 宽度为屏幕宽度的0.8
        workWindow.setAttributes(workWlp);
        workDialog.show();

        TextView title      = (TextView) workView.findViewById(R.id.title);
        TextView content    = (TextView) workView.findViewById(R.id.content);
        TextView details    = (TextView) workView.findViewById(2131363718);
        TextView close      = (TextView) workView.findViewById(2131362884);

        title.setText(mo.getData().getTitle());
        content.setText(mo.getData().getAlertContent());
        //详情
        details.setOnClickListener(new BaseActivity.SingleClickListener(){
            @Override
            public void onSingleClick(View v) {
                workDialog.dismiss();
                IntentBuilder.with(getActivity())
                        .putString2("title", "公告详情")
                        .putString2("details", mo.getData().getContent())
                        .setTargetClass(MessageCenterDetailsActivity.class).start();
            }
        });
        //关闭
        close.setOnClickListener(new BaseActivity.SingleClickListener(){
            @Override
            public void onSingleClick(View v) {
                workDialog.dismiss();
            }
        });
    }

    public final void showNoCounterDialog() {
        workDialog = new Dialog(getActivity(), 2131951908);
        View workView = View.inflate(getActivity(), 2131558562, null);
        workDialog.setContentView(workView);
        workDialog.setCancelable(true);
        Window workWindow = workDialog.getWindow();
        workWindow.setGravity(Gravity.CENTER);
        workWindow.setWindowAnimations(2131952714);

        WindowManager workWm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        Display workD = workWm.getDefaultDisplay();
        WindowManager.LayoutParams workWlp = workWindow.getAttributes();
        workWlp.width = (int) (workD.getWidth() * 0.8); // 宽度为屏幕宽度的0.8
        workWindow.setAttributes(workWlp);
        workDialog.show();

        TextView know            = (TextView) workView.findViewById(2131362098);
        TextView goAddDevice     = (TextView) workView.findViewById(2131362897);
        know.setOnClickListener(new BaseActivity.SingleClickListener(){
            @Override
            public void onSingleClick(View v) {
                workDialog.dismiss();
            }
        });
        goAddDevice.setOnClickListener(new BaseActivity.SingleClickListener(){
            @Override
            public void onSingleClick(View v) {
                workDialog.dismiss();
                IntentBuilder.with(getActivity())
                        .setTargetClass(DeviceManagementActivity.class)
                        .start();
            }
        });
    }

    public final void showWxAuthDialog(WxAuthModel wxAuthModel) {
        if (wxDialog != null) {
            wxDialog.dismiss();
        }
        wxDialog = new WxAuthDialog(getActivity(), wxAuthModel, 2131951908);
        wxDialog.setYesOnclickListener(new WxAuthDialog.AuthCallback() {
            @Override
            public void onBitmapReady(Bitmap bitmap) {
                if (bitmap == null){
                    ToastUtils2.showToast(getActivity(), "暂未获取到二维码信息，请稍后再次尝试！");
                    wxDialog.dismiss();
                }else {
                    PermissionHelper.requestPermissions(getActivity(), new ActionCallback() {
                        @Override
                        public void onFirst() {
                            showPrompt("在设置-应用中开启存储空间应用权限，以确保功能的正常使用！");
                        }

                        @Override
                        public void onSecond() {
                            saveQrImage(bitmap);
                        }

                        @Override
                        public void onThird() {
                        }
                    }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            }
            @Override
            public void onLinkClick(String url) {
                LogUtils.log("url=" + url);
                IntentBuilder.with(getActivity())
                        .putString2("title", "操作指引")
                        .putString2("url", url)
                        .setTargetClass(HomeH5Activity.class).start();
            }
        });
        wxDialog.show();
    }

    public final void showAliPayAuthDialog(AliPayAuthModel aliPayAuthModel) {
        if (qrDialog != null) {
            qrDialog.dismiss();
        }
        qrDialog = new AliPayAuthDialog(getActivity(), aliPayAuthModel, 2131951908);
        qrDialog.setYesOnclickListener(new AliPayAuthDialog.AuthCallback() {
            @Override
            public void onBitmapReady(Bitmap bitmap) {
                if (bitmap == null){
                    ToastUtils2.showToast(getActivity(), "暂未获取到二维码信息，请稍后再次尝试！");
                    qrDialog.dismiss();
                }else {
                    PermissionHelper.requestPermissions(getActivity(), new ActionCallback() {
                        @Override
                        public void onFirst() {
                            showPrompt("在设置-应用中开启存储空间应用权限，以确保功能的正常使用！");
                        }
                        @Override
                        public void onSecond() {
                            saveQrImage(bitmap);
                        }
                        @Override
                        public void onThird() {
                        }
                    }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            }

            @Override
            public void onLinkClick(String url) {
                LogUtils.log("url=" + url);
                IntentBuilder.with(getActivity())
                        .putString2("title", "操作指引")
                        .putString2("url", url)
                        .setTargetClass(HomeH5Activity.class).start();
            }
        });
        qrDialog.show();
    }

    /**
     * 选择收银台面板
     * **/
    public final void showCounterPicker() {
        if (counterPicker != null) {
            counterPicker.dismiss();
        }
        counterPicker = new OptionsPickerBuilder(
                activity, (options1, options2, options3, v) -> onCounterSelected(options1, options2, options3, v))
                .setItemVisibleCount(4).setSelectOptions(0)
                .setCyclic(false, false, false)
                .setDividerColor(getResources().getColor(2131099767))
                .setTextColorOut(getResources().getColor(2131100457))
                .setLineSpacingMultiplier(2.5f)
                .setTextColorCenter(getResources().getColor(2131099872))
                .setLayoutRes(2131558791, this::showCounterChooser)
                .build();
        Dialog dialog = counterPicker.getDialog();
        if (dialog != null) {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    android.view.Gravity.BOTTOM);
            lp.leftMargin = 0;
            lp.rightMargin = 0;

            View dialogView = counterPicker.getDialogContainerLayout();

            dialogView.setLayoutParams(lp);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(2131952716);
                window.setGravity(Gravity.BOTTOM);
                window.setDimAmount(0.1f);
            }
        }
        counterPicker.setPicker(cashiers);
        counterPicker.show();
    }

    private void showCounterChooser(View view) {
        TextView title = view.findViewById(R.id.title);
        TextView confirm = view.findViewById(2131363607);
        TextView cancel = view.findViewById(2131362588);

        title.setText("选择收银台");

        confirm.setOnClickListener(this::onConfirmPunchClick);
        cancel.setOnClickListener(this::onCancelPunchClick);
    }

    private void onConfirmPunchClick(View v) {
        counterPicker.returnData();
        counterPicker.dismiss();
    }

    private void onCancelPunchClick(View v) {
        counterPicker.dismiss();
    }

    private void onCounterSelected(int options1, int options2, int options3, View v) {
        selectCounter(options1);
    }

    public final void selectCounter(int options){
        cashierNo = cashiersModelList.get(options).getCashierNo();
        cashierName = cashiersModelList.get(options).getCashierName();
        selectCheckoutCounter.setText(cashierName);
        LogUtils.log("onSubmit=====" + cashiersModelList.get(options).getCashierName());
        previousCashierNo = cashierNo;//保存当前收银台数据！
        previousCashierName = cashierName;//保存当前收银台数据！

    }

    @Override
    public void showCashiers(List<CashiersModel> mo) {
        cashiersModelList.clear();
        cashiers.clear();
        cashiersModelList.addAll(mo);
        for (CashiersModel cashier:cashiersModelList){
            cashiers.add(cashier.getCashierName());
        }
        if (cashiers.size() == 0){
            ToastUtils2.showToast("收银台列表为空！", ToastUtils2.ToastType.POINT);
        }else {
            showCounterPicker();
        }
    }

    public final void showConfirmDialog(String msg,boolean flag) {
        if (confirmDialog != null) {
            confirmDialog.dismissDialog();
        }
        confirmDialog = new ConfirmDialog2(activity, "提示", msg, flag,false);
        confirmDialog.setOnBtnOnClickListener(new ConfirmDialog2.ConfirmDialogListener() {
            @Override
            public void onConfirmClick(View view) {
            }
            @Override
            public void onCancelClick(View view) {
                if (!flag){
                    presenter.loadCashierBindState();
                }
            }
        });
        confirmDialog.setMessageGravity(Gravity.CENTER);
        confirmDialog.setCancelText(flag?"知道了":"确认交班");
        if (!flag){
            confirmDialog.setConfirmText("点错了");
        }
        confirmDialog.showDialog();
    }

    public void saveQrImage(Bitmap bitmap) {
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            ToastUtils2.showToast(getActivity(), "sdcard未使用");
            return;
        }
        String fileName = "/hstmccshare.jpg";

        File appDir = null;
        if (Build.VERSION.SDK_INT>=30){
            appDir = new File(MediaDirectory.getMediaDir(getActivity())+File.separator);
        }else {
            appDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsoluteFile();
        }
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        File file = new File(appDir, fileName);

        if (StorageUtils.fileExists(fileName + "")) {
            file.delete();
        }
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.log("appDir e=" + e);
            return;
        }
        try {
            // 其次把文件插入到系统图库
            MediaStore.Images.Media.insertImage(getActivity().getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 最后通知图库更新
        getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file://")));
        ToastUtils2.showToast(getActivity(), "保存成功");
        if (wxDialog != null) {
            wxDialog.dismiss();
        }
        if (qrDialog != null) {
            qrDialog.dismiss();
        }
    }
}
