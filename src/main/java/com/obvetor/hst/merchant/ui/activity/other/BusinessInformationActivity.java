/*
 * Shows the merchant's shop profile and routes taps to detail screens, an income-update form or a
 * branch picker. initView registers with EventBus, takes an optional serialized InfoModel from the
 * intent and then fetches fresh shop info. That reply fills shopInfo and drives updateView, which
 * derives auditStatus, merchantId and branchSwitchable; onClick later checks these. Confirming
 * another entry in the ledger popup overwrites merchantId, channelCode and shopType, and goToInfo
 * reads those fields to choose the target screen and its extras. Each network call shows a loading
 * indicator on subscribe and hides it on complete.
 */
package com.obvetor.hst.merchant.ui.activity.other;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.ApiService;
import app.dialog.ConfirmDialog2;
import app.dialog.CustomPopup;
import app.rx.disposable.Disposable;
import dialog.ViewPresenter;
import rx.ApiObserver;
import rx.IoScheduler;
import rx.IoScheduler2;
import app.util.DensityUtils;
import app.util.IntentBuilder;
import util.LogUtils;
import app.util.PrefsStore;
import app.util.WindowHelper;

import butterknife.BindView;
import butterknife.OnClick;
import com.obvetor.hst.merchant.R;

import com.alibaba.fastjson.JSON;
import com.obvetor.hst.merchant.model.EventShopNameMessage;
import com.obvetor.hst.merchant.model.GIncomeUpdataDetailsModel;
import com.obvetor.hst.merchant.model.InfoModel;
import com.obvetor.hst.merchant.model.ScreenLefgerModel;
import com.obvetor.hst.merchant.ui.activity.merchantsettled.UpdataIncomeingActivity;
import com.obvetor.hst.merchant.ui.adapter.ScreenLedgerAdapter;
import com.obvetor.hst.merchant.ui.base.BaseActivity;
import com.obvetor.hst.merchant.utils.StatusBarUtils;
import com.obvetor.hst.merchant.utils.ToastUtils2;
import com.obvetor.hst.merchant.widget.TitlebarView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BusinessInformationActivity extends BaseActivity {
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(2131362326)
    public TextView editNow;
    @BindView(2131363626)

    public TextView tv_name;
    @BindView(2131363610)
    public TextView tv_id;
    @BindView(2131362080)
    public TextView bus_type;
    @BindView(2131363263)
    public View settle_rate_information;
    @BindView(2131363392)
    public TextView switchBranches;
    @BindView(2131363551)
    public TextView tvTip;
    @BindView(2131363552)
    public RelativeLayout tvTipRel;
    @BindView(2131363362)
    public ImageView status;

    public InfoModel shopInfo;
    public int auditStatus;

    /**
     * Starts at 1, so goToInfo opens InformationActivity until a ledger confirm sets another type;
     * updateView never changes this field.
     */
    public int shopType = 1;
    public String merchantId;
    public boolean branchSwitchable;
    public ConfirmDialog2 dialog;

    public List<ScreenLefgerModel> ledgerList = new ArrayList<>();
    public CustomPopup popupWindow;
    public ScreenLedgerAdapter ledgerAdapter;
    /**
     * Index of the checked row in ledgerList. It stays -1 until the popup finds the current
     * merchant or the user picks a row, and it is kept between popup openings.
     */
    public int selectedIndex = -1;
    /**
     * Set once the ledger list has been fetched, so later switch taps reopen the popup without a
     * new request.
     */
    public boolean listLoaded;
    @BindView(2131362765)
    public View mask;
    /**
     * Initialised from preferences in initView and replaced by the chosen ledger entry's channel
     * on confirm; goToInfo passes it on as an extra.
     */
    public String channelCode;

    @Override
    public ViewPresenter createPresenter() {
        // Returns null; this screen sends its requests directly through ApiService.
        return null;
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so the two EventMessage handlers run only
        // while the activity is alive.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        if (intent != null) {
            // The intent's InfoModel is only a first value; updateView is not called here, so the
            // views stay unfilled until loadShopInfo's reply arrives.
            shopInfo = (InfoModel) getIntent().getSerializableExtra("info");
        }
        titlebarView.setTitleSize(16);
        titlebarView.setLeftDrawable(2131689502);
        titlebarView.setBackgroundResource(2131100460);
        titlebarView.setTitleColor(getResources().getColor(2131100452));
        titlebarView.setTitle("商户信息");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        channelCode = PrefsStore.getString("channelCode");
        loadShopInfo();

    }

    public final void updateView() {
        if (shopInfo==null){
            return;
        }
        auditStatus = shopInfo.getMerchantAuditStatus();
        tv_name.setText(shopInfo.getShopName());
        merchantId = shopInfo.getMerchantId();
        tv_id.setText("商户ID：" + merchantId);
        updateBusType(shopInfo.getShopType(),shopInfo.getSettleTo());
        //3正在审核 4、5 驳回
        tvTipRel.setVisibility(View.GONE);
        if (shopInfo.getMerchantAuditStatus() == 4 || shopInfo.getMerchantAuditStatus()==5) {
            tvTipRel.setVisibility(View.VISIBLE);
            status.setVisibility(View.VISIBLE);
            status.setImageResource(2131689693);
        } else if (shopInfo.getMerchantAuditStatus() == 3) {
            status.setVisibility(View.VISIBLE);
            status.setImageResource(2131689694);
        }
        //主店开启了分店开关，才允许切换分店
        if (shopInfo.getShopType() == 1 && shopInfo.getIsFlagBranchShop() == 1){
            // For a main shop with the branch flag on, the checked channel code always allows
            // switching, and other channels allow it only when merchantType is not 1. In all other
            // cases the flag is cleared. A main shop with merchantType 1 on another channel keeps
            // whatever value the field already had.
            if(PrefsStore.getString("channelCode").equals("UMPAY")){
                branchSwitchable = true;
            } else {
                if (shopInfo.getMerchantType() != 1) {
                    branchSwitchable = true;
                }
            }
        } else {
            branchSwitchable = false;
        }
        switchBranches.setVisibility(branchSwitchable ? View.VISIBLE : View.GONE);
        // getHavingFeeRateStatus is passed straight to setVisibility, so its value acts as a View
        // constant such as View.VISIBLE (0) or View.GONE (8).
        settle_rate_information.setVisibility(shopInfo.getHavingFeeRateStatus());
    }

    @Override
    public int getLayoutId() {
        WindowHelper.applyWindowOption(this, true);
        StatusBarUtils.setDarkStatusIcon(this, true);
        return 2131558472;
    }

    @Override
    public void getError(String error) {
        ToastUtils2.showToast(error, ToastUtils2.ToastType.POINT);
    }

    @OnClick({2131363375, 2131362090, 2131361807, 2131363072, 2131362019, 2131362326, 2131363392, 2131363263})
    public void onClick(View v) {
        // Every button except the editNow one is blocked while the audit is pending or rejected,
        // and canOperate shows the reason.
        if (v.getId() != 2131362326 && !canOperate()) {
            return;
        }
        switch (v.getId()) {
            // Each of the six detail entries passes its own type code, "1" to "6", which goToInfo
            // forwards as the "type" extra.
            case 2131363375:
                goToInfo("1");
                break;
            case 2131362090:
                goToInfo("2");
                break;
            case 2131361807:
                goToInfo("3");
                break;
            case 2131363072:
                goToInfo("4");
                break;
            case 2131362019:
                goToInfo("5");
                break;
            case 2131363263:
                goToInfo("6");
                break;
            case 2131362326:
                openIncomeUpdate();
                break;
            case 2131363392:
                // Ignored unless updateView allowed branch switching. The first allowed tap
                // fetches the ledger list, and that fetch then opens the popup itself.
                if (!branchSwitchable) {
                    return;
                }
                if (listLoaded) {
                    showLedgerPopup();
                } else {
                    loadLedgerList();
                }
                break;
        }
    }
    /**
     * Returns false and shows a dialog for audit status 3 or for 4 and 5, each with its own
     * message. Any other status, including the initial 0 before shop info loads, lets the action
     * go ahead.
     */
    public final boolean canOperate(){

        //3正在审核 4、5 驳回
        if(auditStatus==3){
            showAuditTip("您的店铺资料正在审核中，请耐心等待~");
            return false;
        }
        if(auditStatus == 4 || auditStatus == 5){
            showAuditTip("您的店铺资料已被驳回，请重新提交！");
            return false;
        }
        return true;
    }
    public final void showAuditTip(String msg){
        // Any dialog still open is dismissed before a new one replaces the field, so repeated taps
        // do not stack dialogs.
        if(dialog != null){
            dialog.dismissDialog();
        }
        dialog = new ConfirmDialog2(context,"",msg,true,true);
        dialog.setOnBtnOnClickListener(new ConfirmDialog2.ConfirmDialogListener() {
            @Override
            public void onCancelClick(View v) {

            }

            @Override
            public void onConfirmClick(View v) {

            }
        });
        // Both button callbacks are empty, so the dialog carries only its message.
        dialog.setCancelText("确定");
        dialog.showDialog();
    }
    public final void showLedgerPopup() {
        // On the first opening this marks the entry whose merchantId matches the current one. For
        // example, with entries A, B, C and current merchant B, B is flagged and selectedIndex
        // becomes 1. If none matches, nothing is checked and the index stays -1.
        if (selectedIndex == -1) {
            for (int i = 0; i < ledgerList.size(); i++) {
                if (ledgerList.get(i).getMerchantId().equals(merchantId)) {
                    ledgerList.get(i).setSelect(true);
                    selectedIndex = i;
                    break;
                }
            }
        }
        View popupView = View.inflate(context, 2131558797, null);
        // Shown as a full-width (-1), non-focusable drop-down below the title bar, 467 dp tall.
        popupWindow = new CustomPopup.Builder(context)
                .setContentView(popupView)
                .setFocusable(false)
                .setAnimationStyle(2130771999)
                .setSize(-1, DensityUtils.dp2px(context, 467.0F))
                .showAsDropDown(titlebarView);
        RecyclerView ledgerRecycler = popupView.findViewById(2131363086);
        TextView cancelView = popupView.findViewById(2131362098);
        TextView confirmView = popupView.findViewById(2131362190);
        ledgerRecycler.setLayoutManager(new LinearLayoutManager(context));
        // A new adapter is created on each opening and bound to the current ledgerList instance.
        ledgerAdapter = new ScreenLedgerAdapter(context, 2131558676, ledgerList);
        ledgerRecycler.setAdapter(ledgerAdapter);
        // A tap only marks the row; channelCode and the type label change on confirm.
        ledgerAdapter.setListener((view, position) -> {
            for (int i = 0; i < ledgerList.size(); i++) {
                ledgerList.get(i).setSelect(position == i);
            }
            selectedIndex = position;
            ledgerAdapter.notifyDataSetChanged();
        });
        cancelView.setOnClickListener(view -> {
            popupWindow.dismiss();
        });
        // Confirm copies the selected merchant's id, name, shop type, channel and type label, and
        // these decide where goToInfo navigates next.
        confirmView.setOnClickListener(view -> {
            popupWindow.dismiss();
            // Confirming with nothing selected only closes the popup and keeps the current
            // merchant.
            if (selectedIndex == -1) {
                return;
            }
            channelCode = ledgerList.get(selectedIndex).getChannelCode();
            updateBusType(ledgerList.get(selectedIndex).getShopType(), ledgerList.get(selectedIndex).getSettleTo());
            merchantId = ledgerList.get(selectedIndex).getMerchantId();
            tv_name.setText(ledgerList.get(selectedIndex).getShopName());
            shopType = ledgerList.get(selectedIndex).getShopType();
            tv_id.setText("商户ID："+ merchantId);
        });
        // The mask shown below is hidden through this listener, so it clears whenever the popup is
        // dismissed, whether by cancel, confirm or otherwise.
        popupWindow.getPopupWindow().setOnDismissListener(this::hideMask);
        mask.setVisibility(View.VISIBLE);
    }


    private void hideMask() {
        mask.setVisibility(View.GONE);
    }

    public final void goToInfo(String type) {
        // A main shop (shopType 1) opens InformationActivity with the channel and type. Any other
        // type opens BranchInformationActivity and passes merchantId as well.
        if (shopType == 1) {
            IntentBuilder.with(context)
                    .putString2("channelCode", channelCode)
                    .putString2("type", type)
                    .setTargetClass(InformationActivity.class)
                    .start();
        } else {
            LogUtils.log("channelCode=" + channelCode);
            IntentBuilder.with(context)
                    .putString2("type", type)
                    .putString2("channelCode",channelCode)
                    .putString2("merchantId",merchantId)
                    .setTargetClass(BranchInformationActivity.class)
                    .start();
        }
    }

    /**
     * Type 1 gives the main-shop label, and type 2 gives one of two branch labels chosen by
     * settleTo (1 versus any other value). Type 4 gives the split-receiver label, and any other
     * type clears the text.
     */
    public final void updateBusType(int shopType, int settleTo) {
        if (shopType == 1) {
            bus_type.setText("主店");
        } else if (shopType == 2) {
            bus_type.setText(settleTo == 1 ? "独立结算分店" : "合并结算分店");
        } else if (shopType == 4) {
            bus_type.setText("分账接收方");
        } else {
            bus_type.setText("");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String eventMessage) {
        // An "inComeSucc" message refetches the shop info so the view shows the new data; other
        // strings are ignored.
        if(eventMessage.equals("inComeSucc")){
            loadShopInfo();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(EventShopNameMessage msg) {
        // Only a "reflashShopName" message with a non-empty name updates the displayed name;
        // shopInfo itself is left unchanged.
        if(msg.getType().equals("reflashShopName")){
            if(TextUtils.isEmpty(msg.getShopName())){
                return;
            }
            tv_name.setText(msg.getShopName());
        }
    }
    /**
     *
     * 加载门店信息
     */
    public void loadShopInfo(){
        // Runs the request through both scheduler transformers. onNext keeps the previous shopInfo
        // when the model is null but still calls updateView, which returns early if no info exists
        // at all.
        ApiService.getShopInfo()
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<InfoModel>() {
                    @Override
                    public void onComplete() {
                        BusinessInformationActivity.this.hideLoading();
                    }

                    @Override
                    public void onError(String error) {
                        ToastUtils2.showToast(error, ToastUtils2.ToastType.POINT);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoadingMessage("加载中...");
                    }

                    @Override
                    public void onNext(InfoModel model) {
                        if (model != null){
                            shopInfo = model;
                        }
                        updateView();
                    }
                });
    
    }
    public void openIncomeUpdate() {
        ApiService.getIncomeDetail()
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onComplete() {
                        hideLoading();
                    }

                    @Override
                    public void onError(String error) {
                        ToastUtils2.showToast(error, ToastUtils2.ToastType.POINT);
                    }


                    @Override
                    public void onNext(Object data) {
                        LogUtils.log("data=" + data);
                        // The untyped reply is serialised back to JSON and parsed into
                        // GIncomeUpdataDetailsModel. The form receives the licence merchantType,
                        // read-only mode when the shop type is 3, and the whole model.
                        GIncomeUpdataDetailsModel model = JSON.parseObject(JSON.toJSONString(data), GIncomeUpdataDetailsModel.class);
                        IntentBuilder.with(context)
                                .setTargetClass(UpdataIncomeingActivity.class)
                                .putInt2("merchantType",model.getLicenseInfoQueryVO().getMerchantType())
                                .putBoolean2("isOnlyRead",model.getShopInfoIncomeQueryVO().getShopType() == 3)
                                .putSerializable2("item", model)
                                .start();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoadingMessage("加载中...");
                    }
                });
    }

    public void loadLedgerList() {
        ApiService.getScreenLedgers()
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onComplete() {
                        hideLoading();
                    }

                    @Override
                    public void onError(String error) {
                        ToastUtils2.showToast(error, ToastUtils2.ToastType.POINT);
                    }


                    @Override
                    public void onNext(Object data) {
                        // The old list is cleared and then replaced by a newly parsed list.
                        // Because listLoaded is set here, later taps reuse this list without
                        // another request.
                        ledgerList.clear();
                        listLoaded = true;
                        ledgerList = JSON.parseArray(JSON.toJSONString(data), ScreenLefgerModel.class);
                        showLedgerPopup();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }
                });
    }

    /**
     * Static accessor that exposes the activity's context field.
     */
    public static Activity getActivityContext(BusinessInformationActivity object) {
        return object.context;
    }
}
