package com.obvetor.hst.merchant.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityOptions;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.order.BannerAdapter;
import app.adapter.order.RecentOrderAdapter;
import api.ApiService;
import dialog.MvpFragment;
import app.inputs.ActionCallback;
import app.contract.HomeView;
import app.dialog.AlipayAuthItem;
import app.dialog.ConfirmDialog2;
import app.dialog.UpdateDialog;
import app.dialog.WechatAuthItem;
import download.ImageDownloader;
import rx.ApiObserver;
import rx.IoScheduler;
import rx.IoScheduler2;
import app.presenter.MerchantDataPresenter;
import app.rx.disposable.Disposable;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.CommonUtils;
import app.util.DensityUtils;
import app.util.IntentBuilder;
import util.LogUtils;
import app.util.PrefsStore;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.newcaoguo.easyrollingnumber.view.ScrollingDigitalAnimation;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.model.AliPayAuthModel;
import com.obvetor.hst.merchant.model.BannerModel;
import com.obvetor.hst.merchant.model.CashiersModel;
import com.obvetor.hst.merchant.model.EventShopNameMessage;
import com.obvetor.hst.merchant.model.GIncomeUpdataDetailsModel;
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
import com.obvetor.hst.merchant.ui.activity.devicemanger.AddDeviceActivity;
import com.obvetor.hst.merchant.ui.activity.devicemanger.DeviceManagementActivity;
import com.obvetor.hst.merchant.ui.activity.merchantsettled.UpdataIncomeingActivity;
import com.obvetor.hst.merchant.ui.activity.message.MessageCenterActivity;
import com.obvetor.hst.merchant.ui.activity.other.CollectionModeActivity;
import com.obvetor.hst.merchant.ui.activity.other.EasyCaptureActivity;
import com.obvetor.hst.merchant.ui.activity.other.MessageCenterDetailsActivity;
import com.obvetor.hst.merchant.ui.activity.other.ReceiptCodeActivity;
import com.obvetor.hst.merchant.ui.activity.other.ScancodePaymentActivity;
import com.obvetor.hst.merchant.ui.activity.other.SettlementRecordActivity;
import com.obvetor.hst.merchant.ui.base.BaseActivity;
import com.obvetor.hst.merchant.utils.DateUtils2;
import com.obvetor.hst.merchant.utils.PermissionHelper;
import com.obvetor.hst.merchant.utils.ToastUtils2;
import com.obvetor.hst.merchant.widget.IconFontTextView;
import com.obvetor.hst.merchant.widget.TitlebarView;
import com.obvetor.hst.merchant.zxing.CaptureResultParser;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.utils.BannerUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainFragment extends MvpFragment<HomeView, MerchantDataPresenter> implements HomeView {
    public final List<QueryOrderModel> orders = new ArrayList<>();
    public InfoModel infoModel;
    public int auditStatus;

    public int tabIndex = 1;
    public RecentOrderAdapter adapter;

    public Dialog dialog;

    public GVerson version;

    public final List<String> bannerUrls = new ArrayList<>();

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.number_of_receipts)
    public IconFontTextView number_of_receipts;
    @BindView(R.id.time1)
    public TextView time1;
    @BindView(R.id.message1)
    public TextView message1;
    @BindView(R.id.collection_summary)
    public ScrollingDigitalAnimation collection_summary;
    @BindView(R.id.image_1)
    public ImageView image_1;
    @BindView(R.id.image_2)
    public ImageView image_2;
    @BindView(R.id.image_3)
    public ImageView image_3;
    @BindView(R.id.tv_1)
    public TextView tv_1;
    @BindView(R.id.tv_2)
    public TextView tv_2;
    @BindView(R.id.tv_3)
    public TextView tv_3;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.collectionMode)
    public ImageView collectionMode;
    @BindView(R.id.noDataLin)
    public LinearLayout noDataLin;
    @BindView(R.id.rl_wxAuth)
    public RelativeLayout rl_wxAuth;
    @BindView(R.id.tvTip)
    public TextView tvTip;
    @BindView(R.id.ly_authWx)
    public TextView ly_authWx;
    @BindView(R.id.ly_authAlipay)
    public TextView ly_authAlipay;
    @BindView(R.id.main_today)
    public LinearLayout main_today;//今日按钮
    @BindView(R.id.main_yesterday)
    public LinearLayout main_yesterday;//昨日按钮
    @BindView(R.id.main_week)
    public LinearLayout main_week;//近一周按钮
    @BindView(R.id.main_receipt_code)
    public LinearLayout main_receipt_code;//收款码
    @BindView(R.id.main_scancode_payment)
    public LinearLayout main_scancode_payment;//扫码付款
    @BindView(R.id.main_settlement_record)
    public LinearLayout main_settlement_record;//结算记录
    @BindView(R.id.main_device_management)
    public LinearLayout main_device_management;//设备管理
    @BindView(R.id.banner)
    public BannerViewPager banner;

    public double totalAmount;
    public double startAmount;
    public int receiptCount;
    public AlipayAuthItem aliPayAuthDialog;
    public WechatAuthItem wxAuthDialog;
    public ConfirmDialog2 tipDialog;

    @Override
    public MerchantDataPresenter createPresenter() {
        return new MerchantDataPresenter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(QueryOrderModel queryOrderModel) {
        if (queryOrderModel == null) {
            return;
        }
        orders.add(0, queryOrderModel);
        if (adapter != null) adapter.notifyItemInserted(0);
        if (adapter != null && adapter.getData().size() >= 3) {
            orders.remove(adapter.getData().size() - 1);
            adapter.notifyItemRemoved(adapter.getItemCount());
        }
        if (queryOrderModel.getOrderStatus() == 4 && tabIndex != 2) {{
            startAmount = totalAmount;
            totalAmount += queryOrderModel.getTransAmount();
            number_of_receipts.setText(receiptCount + 1 + "");
            collection_summary.setNumberString(CommonUtils.formatMoney(startAmount), CommonUtils.formatMoney(totalAmount));
            collection_summary.setDuration(1000);
            receiptCount++;
        }
        }
    }

    @Override
    public void showMessages(GMessageCenterModel gMessageCenterModel) {

        //最新通知
        if (gMessageCenterModel.getTotal() >= 1) {
            message1.setText(gMessageCenterModel.getRows().get(0).getTitle());
            time1.setText(gMessageCenterModel.getRows().get(0).getTitle());
            String s = DateUtils2.normalizeDashedDateTime(gMessageCenterModel.getRows().get(0).getCreateTime());
            if (DateUtils2.isToday(DateUtils2.parseDateTimeMillis(s))) {
                time1.setText(DateUtils2.formatTimeMillis(String.valueOf(DateUtils2.parseDateTimeMillis(s)), "HH:mm:ss"));
            } else if (DateUtils2.isSameYear(DateUtils2.parseDateTimeMillis(s))) {
                time1.setText(DateUtils2.formatTimeMillis(String.valueOf(DateUtils2.parseDateTimeMillis(s)), "MM-dd HH:mm:ss"));
            } else {
                time1.setText(DateUtils2.formatTimeMillis(String.valueOf(DateUtils2.parseDateTimeMillis(s)), "yyyy-MM-dd HH:mm:ss"));
            }

        }

    }

    @Override
    public void showTip(String message) {
        LogUtils.log("onJupshSucc=" + message);
    }

    @Override
    public void showTrade(TradeModel tradeModel) {
        if (new BigDecimal(0.0).compareTo(new BigDecimal(tradeModel.getTransTotalAmount())) == 0) {
            collection_summary.setText("暂无收款");
        } else {
            collection_summary.setNumberString("0.00", CommonUtils.formatMoney(tradeModel.getTransTotalAmount()));
            collection_summary.setDuration(2000);
        }
        totalAmount = tradeModel.getTransTotalAmount();
        receiptCount = tradeModel.getTransTotalCount();
        number_of_receipts.setText(tradeModel.getTransTotalCount() + "");
    }

    @Override
    public void showBanners(BannerModel bannerModel) {
        bannerUrls.clear();
        if (bannerModel.getTotal() == 0) {
            return;
        }
        for (int i = 0; i < bannerModel.getRows().size(); i++) {
            bannerUrls.add(bannerModel.getRows().get(i).getBannerImgUrl());
        }
        //轮播图加载


        banner.setIndicatorSliderGap(BannerUtils.dp2px(4))
                .setScrollDuration(1000)
                .setLifecycleRegistry(getLifecycle())
                .setIndicatorGravity(0)
                .setAdapter(new BannerAdapter(getActivity(), bannerModel))
                .create();
        banner.setIndicatorStyle(4)//显示样式，横线或者圆点
                .setIndicatorSliderGap(BannerUtils.dp2px(4)) //小圆点或者小横线的间隔
                .setIndicatorSlideMode(4) //过渡动画
                .setIndicatorHeight(DensityUtils.dpToPx(getActivity(), 4))
                .setIndicatorSliderColor(getActivity().getResources().getColor(R.color.white), getActivity().getResources().getColor(R.color.white))
                .setIndicatorSliderWidth(DensityUtils.dpToPx(getActivity(), 4), DensityUtils.dpToPx(getActivity(), 10)).refreshData(bannerUrls);
    }

    @Override
    public void showOrders(List<QueryOrderModel> orders) {
        this.orders.clear();

        if (orders.isEmpty()) {
            noDataLin.setVisibility(View.VISIBLE);
        } else {
            noDataLin.setVisibility(View.GONE);
        }

        this.orders.addAll(orders);

        adapter = new RecentOrderAdapter(getActivity(), R.layout.order_recent, this.orders);
        recycler.setAdapter(adapter);
        DefaultItemAnimator animator = new DefaultItemAnimator();
        animator.setAddDuration(600);
        recycler.setItemAnimator(animator);
    }

    @Override
    public void getError(String msg) {
        ToastUtils2.showToast(msg, ToastUtils2.ToastType.POINT);
    }

    @Override
    public void showStaffStatsAt(GStaffStatisticsModel data, int deviceId) {
    }

    @Override
    public void showQrsn(QrsnModel model) {
        if (model.getCode() == 0) {
            if (model.getData().isEmpty()) {
                showAddDeviceDialog();

            } else {
                IntentBuilder.with(getActivity()).setTargetClass(ReceiptCodeActivity.class).putString2("shopName", infoModel == null ? "" : infoModel.getShopName()).putSerializable2("QrsnModel", (Serializable) model.getData()).start();
            }
        } else {
            ToastUtils2.showToast(model.getMsg(), ToastUtils2.ToastType.POINT);
        }
    }

    @Override
    public void showMessage(String msg) {
        showLoading(msg);
    }

    @Override
    public void showWxAuth(WxAuthModel wxAuthModel) {
        if (!PrefsStore.getString("channelCode").equals("UMPAY") && wxAuthModel.getApplyStatus() == 6 && wxAuthModel.getAuthState() == 0) {
            ToastUtils2.showToast("您已完成认证，请耐心等待", ToastUtils2.ToastType.POINT);
            presenter.loadShopInfo(false);
            return;
        } else if (PrefsStore.getString("channelCode").equals("UMPAY") && wxAuthModel.getApplyStatus() == 6 && wxAuthModel.getAuthState() == 1) {
            ToastUtils2.showToast("您已完成认证，请耐心等待", ToastUtils2.ToastType.POINT);
            presenter.loadShopInfo(false);
            return;
        }

        int state = wxAuthModel.getAuthState();
        int applyStatus = wxAuthModel.getApplyStatus();
        String wechatMerchantId = wxAuthModel.getWechatMerchantId();
        if (state == 0 && applyStatus == 1 && TextUtils.isEmpty(wechatMerchantId)) {
            ToastUtils2.showToast("上报失败，请联系运营人员重新上报", ToastUtils2.ToastType.POINT);
            return;
        }

        showWxAuthDialog(wxAuthModel);
    }

    @Override
    public void showAliPayAuth(AliPayAuthModel aliPayAuthModel) {
        if (!PrefsStore.getString("channelCode").equals("UMPAY") && aliPayAuthModel.getApplyStatus() == 6 && aliPayAuthModel.getAuthState() == 0) {
            ToastUtils2.showToast("您已完成认证，请耐心等待", ToastUtils2.ToastType.POINT);
            return;
        } else if (PrefsStore.getString("channelCode").equals("UMPAY") && aliPayAuthModel.getApplyStatus() == 6 && aliPayAuthModel.getAuthState() == 1) {
            ToastUtils2.showToast("您已完成认证，请耐心等待", ToastUtils2.ToastType.POINT);
            presenter.loadShopInfo(false);
            return;
        }
        int state = aliPayAuthModel.getAuthState();
        int applyStatus = aliPayAuthModel.getApplyStatus();
        String alipayMerchantId = aliPayAuthModel.getAlipayMerchantId();
        if (state == 0 && applyStatus == 1 && TextUtils.isEmpty(alipayMerchantId)) {
            ToastUtils2.showToast("上报失败，请联系运营人员重新上报", ToastUtils2.ToastType.POINT);
            return;
        }

        showAlipayAuthDialog(aliPayAuthModel);
    }

    @Override
    public void showCashiers(List<CashiersModel> cashiers) {
    }

    @Override
    public void showStaffStats(GStaffStatisticsModel data) {
    }

    @Override
    public void showInfo(InfoModel infoModel) {
        if (infoModel == null)
            return;
        this.infoModel = infoModel;
        auditStatus = infoModel.getMerchantAuditStatus();

        int wxAuthState = infoModel.getWxAuthState();
        if (wxAuthState == 1 && infoModel.getZfbAuthState() == 1) {
            rl_wxAuth.setVisibility(View.GONE);
        }

        ly_authWx.setVisibility(View.GONE);
        ly_authAlipay.setVisibility(View.GONE);

        if (infoModel.getWxAuthState() == 2) {
            rl_wxAuth.setVisibility(View.VISIBLE);
            ly_authWx.setVisibility(View.VISIBLE);
            ly_authWx.setText("微信认证");
            ly_authWx.setBackgroundResource(R.drawable.ic_sign_up_now);
            tvTip.setText("您的商户资料尚未认证，无法进行微信交易");
            tvTip.setTextColor(getResources().getColor(R.color.yellow_d));
        }

        if (infoModel.getZfbAuthState() == 2) {
            rl_wxAuth.setVisibility(View.VISIBLE);
            ly_authAlipay.setVisibility(View.VISIBLE);
            ly_authAlipay.setText("支付宝认证");
            ly_authAlipay.setBackgroundResource(R.drawable.ic_go_authenticate);
            tvTip.setText("您的商户资料尚未认证，无法进行支付宝交易");
            tvTip.setTextColor(getResources().getColor(R.color.yellow_d));
        }

        if (infoModel.getWxAuthState() == 2 && infoModel.getZfbAuthState() == 2) {
            tvTip.setText("您的商户资料尚未认证，无法进行微信或支付宝交易");
        }

        if (auditStatus == 3 || auditStatus == 4 || auditStatus == 5) {
            rl_wxAuth.setVisibility(View.VISIBLE);
            ly_authAlipay.setVisibility(View.GONE);
            ly_authWx.setText("立即修改");
            ly_authWx.setBackgroundResource(R.drawable.ic_rev);

            ly_authWx.setVisibility(auditStatus == 3 ? View.GONE : View.VISIBLE);

            tvTip.setText(auditStatus == 3 ? "您的店铺资料正在审核中，请耐心等待~" : "您的开户申请已被驳回，请根据驳回原因修改重新提交");
            tvTip.setTextColor(getResources().getColor(auditStatus == 3 ? R.color.colorPrimaryDark : R.color.red));
        }

        PrefsStore.putString("merchantId", infoModel.getMerchantId());
        PrefsStore.putString("shopName", infoModel.getShopName());
        JPushInterface.setAlias(getActivity(), 1, "hstjp" + infoModel.getMerchantId());
        PrefsStore.putString("channelCode", infoModel.getChannelCode());
        PrefsStore.putString("channelBehalfPayCode", infoModel.getChannelBehalfPayCode());
        LogUtils.log("alias=hstjp" + infoModel.getMerchantId());
        EventBus.getDefault().post(new EventShopNameMessage(this.infoModel.getShopName(), "reflashShopName"));
    }

    @Override
    public void showFlag(boolean flag) {
    }

    @Override
    public void showProgress() {
        dismissLoading();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    public void onViewBound(View rootView) {
        EventBus.getDefault().register(this);

        titlebarView.setTitleSize(20);
        titlebarView.setTitle(getResources().getString(R.string.app_name));
        titlebarView.setTitleColor(getResources().getColor(R.color.white));
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
            }

            @Override
            public void rightClick() {
                requestCameraScan();
            }

        });

        refreshLayout.setEnableLoadMore(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recycler.setLayoutManager(layoutManager);

        initDownloadListener();
        refreshLayout.setOnRefreshListener(layout -> refreshHomeData());

        presenter.loadTrades(tabIndex, true);
        presenter.loadQueryOrders(true);
        presenter.loadShopInfo(true);
        presenter.loadPayChannel();
        presenter.loadBanners(true);
        presenter.loadMessageCenter(true);
        String jpushId = JPushInterface.getRegistrationID(getActivity());
        if (TextUtils.isEmpty(jpushId)) {
            return;
        }
        PJpushModel pJpushModel = new PJpushModel();
        pJpushModel.setDeviceType(1);
        pJpushModel.setDeviceToken(jpushId);
        presenter.queryCashierDetail(com.alibaba.fastjson.JSON.toJSONString(pJpushModel));
        LogUtils.log("jpushId=" + jpushId);
    }

    public final void requestCameraScan() {
        PermissionHelper.requestPermissions((FragmentActivity) activity, new ActionCallback() {
            @Override
            public void onFirst() {
                showPrompt("在设置-应用中开启相机应用权限，以确保功能的正常使用！");
            }

            @Override
            public void onSecond() {
                Intent intent = new Intent(getActivity(), EasyCaptureActivity.class);
                intent.putExtra("deviceType", 3);
                startActivityForResult(intent, 1);
            }

            @Override
            public void onThird() {
            }
        }, Manifest.permission.CAMERA);
    }

    @OnClick({R.id.main_receipt_code, R.id.main_scancode_payment, R.id.main_settlement_record, R.id.main_device_management, R.id.collectionMode, R.id.main_today, R.id.main_yesterday, R.id.main_week,
            R.id.ly_authWx, 2131362802, R.id.ly_authAlipay, R.id.more})
    public void onClick(View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.more:
                EventBus.getDefault().post("toTabTwo");
                break;
            case R.id.main_device_management://设备管理
                if (!checkAuditStatus())
                    return;
                IntentBuilder.with(getActivity()).setTargetClass(DeviceManagementActivity.class).start();
                break;
            case R.id.main_receipt_code://收款码
                if (!checkAuditStatus())
                    return;

                presenter.loadQrCode();
                break;
            case R.id.main_scancode_payment://扫码付款
                if (!checkAuditStatus())
                    return;
                IntentBuilder.with(getActivity())
                        .setTargetClass(ScancodePaymentActivity.class)
                        .putString2("merchantInfoId", PrefsStore.getString("merchantId"))
                        .start();
                break;
            case R.id.main_settlement_record://结算记录
                IntentBuilder.with(getActivity()).setTargetClass(SettlementRecordActivity.class).start();
                break;
            case R.id.collectionMode:
                //付款收款
                Intent intent = new Intent(getActivity(), CollectionModeActivity.class);
                if (infoModel != null) {
                    intent.putExtra("shopName", TextUtils.isEmpty(infoModel.getShopName()) ? "" : infoModel.getShopName());
                }
                ActivityOptions transitionActivity = ActivityOptions.makeSceneTransitionAnimation(
                        getActivity(),
                        collectionMode,
                        "shareNames");
                startActivity(intent, transitionActivity.toBundle());
                break;
            case R.id.main_today://今日
                tv_1.setTextColor(getResources().getColor(R.color.colorPrimary));
                image_1.setVisibility(View.VISIBLE);

                tv_2.setTextColor(getResources().getColor(R.color.grey));
                image_2.setVisibility(View.INVISIBLE);

                tv_3.setTextColor(getResources().getColor(R.color.grey));
                image_3.setVisibility(View.INVISIBLE);
                tabIndex = 1;
                presenter.loadTrades(1, true);
                break;
            case R.id.main_yesterday://昨日
                tv_1.setTextColor(getResources().getColor(R.color.grey));
                image_1.setVisibility(View.INVISIBLE);

                tv_2.setTextColor(getResources().getColor(R.color.colorPrimary));
                image_2.setVisibility(View.VISIBLE);
                tv_3.setTextColor(getResources().getColor(R.color.grey));
                image_3.setVisibility(View.INVISIBLE);
                tabIndex = 2;
                presenter.loadTrades(2, true);
                break;
            case R.id.main_week://近一周
                tv_1.setTextColor(getResources().getColor(R.color.grey));
                image_1.setVisibility(View.INVISIBLE);
                tv_2.setTextColor(getResources().getColor(R.color.grey));
                image_2.setVisibility(View.INVISIBLE);
                tv_3.setTextColor(getResources().getColor(R.color.colorPrimary));
                image_3.setVisibility(View.VISIBLE);
                tabIndex = 3;
                presenter.loadTrades(3, true);
                break;
            case R.id.ly_authWx:
                presenter.loadWxAuth();
                break;
            case R.id.ly_authAlipay:
                presenter.loadAliPayAuth();
                break;
            case 2131362802:
                IntentBuilder.with(getActivity()).setTargetClass(MessageCenterActivity.class).start();
                break;
        }
    }

    public final void showAlipayAuthDialog(AliPayAuthModel aliPayAuthModel) {
        if (aliPayAuthDialog != null) {
            aliPayAuthDialog.dismiss();
        }

        aliPayAuthDialog = new AlipayAuthItem(getActivity(), aliPayAuthModel);
        aliPayAuthDialog.show();
    }

    public final void showWxAuthDialog(WxAuthModel wxAuthModel) {
        if (wxAuthDialog != null) {
            wxAuthDialog.dismiss();
        }

        wxAuthDialog = new WechatAuthItem(getActivity(), wxAuthModel);
        wxAuthDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null)
            return;
        if (requestCode == 1) {
            String result = CaptureResultParser.parse(data);
            IntentBuilder.with(activity).setTargetClass(AddDeviceActivity.class).putString2("url", result).start();
        }
    }

    public final void showAddDeviceDialog() {
        dialog = new Dialog(getActivity(), R.style.My_Dialog);
        View view = View.inflate(getActivity(), R.layout.layout_add_device_tip, null);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.PopUpAnimation);
        WindowManager m = ((WindowManager) getActivity()
                .getSystemService(Context.WINDOW_SERVICE));
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = (int) (d.getWidth() * 0.8);
        dialogWindow.setAttributes(p);
        dialog.show();
        TextView cancelDialog = (TextView) view.findViewById(R.id.cancelDialog);
        TextView addDevice = (TextView) view.findViewById(R.id.addDevice);

        cancelDialog.setOnClickListener(new BaseActivity.SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialog.dismiss();
            }
        });

        addDevice.setOnClickListener(new BaseActivity.SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialog.dismiss();
                IntentBuilder.with(activity).setTargetClass(AddDeviceActivity.class).start();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void EventMessage(String message) {
        EventBus.getDefault().removeStickyEvent(message); // an authorization prompt from a notification is handled once
        switch (message) {
           case "callbackFrontDesk":
                presenter.loadQueryOrders(false);
                presenter.loadTrades(tabIndex, false);
                break;
            case "showWxAuth":
                presenter.loadWxAuth();
                break;
            case "showAlipayAuth":
                presenter.loadAliPayAuth();
                break;
            case "inComeSucc":
            case "reflashShopInfo":
            case "reflashMerInfo":
                presenter.loadShopInfo(false);
                break;
            case "newMessagePush":
                presenter.loadMessageCenter(false);
                break;
            case "refundSucc":
                presenter.loadTrades(tabIndex, true);
                presenter.loadQueryOrders(true);
                break;
            case "loadSkinFlash":
                if (infoModel == null)
                    return;
                if (infoModel.getWxAuthState() == 2) {
                    ly_authWx.setBackgroundResource(2131230836);
                    tvTip.setTextColor(getResources().getColor(R.color.yellow_d));
                }

                if (infoModel.getZfbAuthState() == 2) {
                    ly_authAlipay.setBackgroundResource(R.drawable.ic_go_authenticate);
                    tvTip.setTextColor(getResources().getColor(R.color.yellow_d));
                }

                if (auditStatus == 3 || auditStatus == 4 || auditStatus == 5) {
                    ly_authWx.setBackgroundResource(R.drawable.ic_rev);
                    tvTip.setTextColor(getResources().getColor(auditStatus == 3 ? R.color.colorPrimaryDark : R.color.red));
                }
                break;
        }
    }


    public final void refreshHomeData() {
        presenter.loadTrades(tabIndex, false);
        presenter.loadQueryOrders(false);
        presenter.loadShopInfo(false);
        presenter.loadBanners(false);
        presenter.loadMessageCenter(false);
    }

    @Override
    public void showNotices(GNoticeModel result) {
        if (result.getCode() == 0) {
            if (result.getData() == null || result.getData().equals("")) {
                return;
            } else {
                showNoticeDialog(result);
            }
        } else {
            ToastUtils2.showToast(result.getMsg(), ToastUtils2.ToastType.POINT);
        }
    }

    //公告
    public final void showNoticeDialog(GNoticeModel result) {

        dialog = new Dialog(getActivity(), R.style.My_Dialog);
        View view = View.inflate(getActivity(), R.layout.dialog_version, null);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.PopUpAnimation);
        WindowManager m = ((WindowManager) getActivity()
                .getSystemService(Context.WINDOW_SERVICE));
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = (int) (d.getWidth() * 0.8);
        dialogWindow.setAttributes(p);
        dialog.show();
        TextView title = (TextView) view.findViewById(R.id.title);
        TextView content = (TextView) view.findViewById(R.id.content);
        TextView view_details = (TextView) view.findViewById(R.id.view_details);
        TextView close = (TextView) view.findViewById(R.id.close);


        title.setText(result.getData().getTitle());
        content.setText(result.getData().getAlertContent());

        view_details.setOnClickListener(new BaseActivity.SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialog.dismiss();
                IntentBuilder.with(getActivity())
                        .putString2("title", "公告详情")
                        .putString2("details", result.getData().getContent())
                        .setTargetClass(MessageCenterDetailsActivity.class)
                        .start();
            }
        });

        close.setOnClickListener(new BaseActivity.SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialog.dismiss();
            }
        });

    }

    @Override
    public void showLink(String msg) {
        GVerson mGVerson = JSON.parseObject(msg, GVerson.class);
        if (mGVerson == null) {
            return;
        }
        if (mGVerson.getVersionNumber() == null) {
            return;
        }
        version = mGVerson;
        String nowVerson = AppUtils.getVersionName(getActivity());
        String newVerson = mGVerson.getVersionNumber();
        LogUtils.log("nowVerson=" + nowVerson + "  newVerson=" + newVerson);
        if (AppUtils.compareVersions(nowVerson, newVerson) < 0) {
            //需要判断更新
            showUpdateDialog(mGVerson);
        } else {
            //直接加载公告，不需要更新
            presenter.loadNotice();
        }
    }

    /**
     * 判断更新
     */
    public final void showUpdateDialog(GVerson gVerson) {
        if (gVerson == null) {
            return;
        }
        String verson = gVerson.getVersionNumber();
        String update = gVerson.getUpdateContent();
        apkUrl = gVerson.getUpdatePackUrl();
        List<VersonDTO> versions = new ArrayList<>();
        List<String> array = new ArrayList<>();
        if (update.contains("&")) {
            for (int i = 0; i < update.split("&").length; i++) {
                array.add(update.split("&")[i]);
            }
        } else {
            array.add(update);
        }
        VersonDTO versonOne = new VersonDTO();
        versonOne.setVersonName(verson);
        versonOne.setMsg(array);
        versions.add(versonOne);
        if (updateDialog != null) {
            updateDialog.dismiss();
            updateDialog = null;
        }
        updateDialog = new UpdateDialog(getActivity(), versions, gVerson.getUpdateType(), R.style.normal_dialog);
        updateDialog.onUpdateError(array.get(0));
        updateDialog.setYesOnclickListener(() -> onUpdateYes());
        updateDialog.setNoOnclickListener(() -> onUpdateNo());
        updateDialog.show();
    }

    private void onUpdateYes() {//点击更新按钮
        /**
         * 开启下载
         */
        startUpdateDownload();
    }

    private void onUpdateNo() {
        //直接加载公告
        presenter.loadNotice();
    }

    public UpdateDialog updateDialog = null;
    public String apkUrl = "";
    public final void installApk(String apkFilePath) {
        ImageDownloader.installApk(getActivity(), apkFilePath, new ImageDownloader.ApkInstallListener() {
            @Override
            public void onSuccess() {
                ToastUtils2.showToast("正在安装程序", ToastUtils2.ToastType.POINT);
            }

            @Override
            public void onFail(Exception e) {
                ToastUtils2.showToast("安装失败,请重启APP后再次尝试！", ToastUtils2.ToastType.POINT);
            }
        });
        showUpdateProgress(100);
    }

    public ImageDownloader.DownloadCallback downloadListener;
    public String apkFileName = "";

    @SuppressLint("CheckResult")
    public final void startUpdateDownload() {
        if (TextUtils.isEmpty(apkUrl)) {
            ToastUtils2.showToast("apk地址不能为空！", ToastUtils2.ToastType.POINT);
            return;
        }
        if (!apkUrl.contains("http")) {
            ToastUtils2.showToast("apk地址错误！", ToastUtils2.ToastType.POINT);
            return;
        }
        ImageDownloader.with(getActivity()).url(apkUrl).fileName(apkFileName).callback(downloadListener).start();
    }

    public final void showUpdateProgress(float progress) {
        boolean isNeedShowUpdateProgressDialog = false;
        if (updateDialog == null) {
            isNeedShowUpdateProgressDialog = true;
            apkUrl = version.getUpdatePackUrl();
            List<VersonDTO> versonDTOList = new ArrayList<>();
            List<String> module1 = new ArrayList<>();
            updateDialog = new UpdateDialog(getActivity(), versonDTOList, version.getUpdateType(), R.style.normal_dialog);
            updateDialog.onUpdateError(module1.get(0));
        }
        if (isNeedShowUpdateProgressDialog) {
            updateDialog.show();
        }
        updateDialog.showProgress(progress);
    }


    public final void initDownloadListener() {
        downloadListener = new ImageDownloader.DownloadCallback() {

            @Override
            public void onStart() {
                /**
                 * 初始化进度对话框
                 */
                showUpdateProgress(0);
            }

            @Override
            public void onProgress(long total, long progress) {
                float progress1 = progress * 1.0f / total;
                progress1 = progress1 * 100;
                if (progress1 >= 100) {
                    /**
                     * 隐藏进度对话框
                     */
                    if (updateDialog != null)
                        updateDialog.dismiss();
                    ImageDownloader.cancel();
                    return;
                }
                showUpdateProgress(progress1);
            }

            @Override
            public void onComplete(String fileUrl) {
                if (updateDialog != null)
                    updateDialog.dismiss();
                installApk(fileUrl);
            }

            @Override
            public void onFail(Exception e) {
                if (updateDialog != null)
                    updateDialog.dismiss();
                ToastUtils2.showToast("下载失败,请重启APP后再次尝试！", ToastUtils2.ToastType.POINT);
            }

            @Override
            public void onCancel() {
                if (updateDialog != null)
                    updateDialog.dismiss();
                ToastUtils2.showToast("下载取消", ToastUtils2.ToastType.POINT);
            }
        };
    }

    public final boolean checkAuditStatus() {
        if (auditStatus == 3) {
            showTipDialog("您的店铺资料正在审核中，请耐心等待~", false);
            return false;
        } else if (auditStatus == 4 || auditStatus == 5) {
            showTipDialog("您的商户资料还未商户通过，请先修改商户资料", true);
            return false;
        }

        return true;
    }

    public void loadIncomeUpdateDetails() {
        ApiService.getIncomeUpdateDetails()
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading("加载中...");
                    }

                    @Override
                    public void onNext(Object s) {
                        LogUtils.log("data=" + s);
                        GIncomeUpdataDetailsModel model = com.alibaba.fastjson.JSON.parseObject(com.alibaba.fastjson.JSON.toJSONString(s), GIncomeUpdataDetailsModel.class);
                        IntentBuilder.with(activity)
                                .setTargetClass(UpdataIncomeingActivity.class)
                                .putInt2("merchantType", model.getLicenseInfoQueryVO().getMerchantType())
                                .putBoolean2("isOnlyRead", model.getShopInfoIncomeQueryVO().getShopType() == 3)
                                .putSerializable2("item", model).start();
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtils2.showToast(msg, ToastUtils2.ToastType.POINT);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    public final void showTipDialog(String msg, boolean needModify) {
        if (tipDialog != null) {
            tipDialog.dismissDialog();
        }

        tipDialog = new ConfirmDialog2(activity, "提示", msg, !needModify, false);
        tipDialog.setOnBtnOnClickListener(new ConfirmDialog2.ConfirmDialogListener() {
            @Override
            public void onCancelClick(View view) {
                if (needModify) {
                    loadIncomeUpdateDetails();
                }
            }

            @Override
            public void onConfirmClick(View view) {

            }
        });

        tipDialog.setCancelText(needModify ? "立即修改" : "确定");
        tipDialog.showDialog();
    }
}
