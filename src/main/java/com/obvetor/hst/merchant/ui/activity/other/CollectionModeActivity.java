/*
 * Shows the shop name from the intent and fetches the shop info once on load to learn the audit
 * status. The reply fills in the name only if the intent gave none. Both payment buttons go
 * through checkAuditStatus first, so they stay refused until that reply has moved auditStatus away
 * from -1. The receipt-code button then asks the server for the QR sn list and opens the code
 * screen only when the reply code is 0 and the list is non-empty. The scan button opens the scan
 * screen straight away with the stored merchant id.
 */
package com.obvetor.hst.merchant.ui.activity.other;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import api.ApiService;
import app.rx.disposable.Disposable;
import app.util.IntentBuilder;
import app.util.PrefsStore;
import app.util.StatusBarUtils2;

import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.model.InfoModel;
import com.obvetor.hst.merchant.model.QrsnModel;
import com.obvetor.hst.merchant.ui.base.BaseActivity;
import com.obvetor.hst.merchant.utils.ToastUtils2;
import com.obvetor.hst.merchant.widget.TitlebarView;

import java.io.Serializable;

import dialog.ViewPresenter;
import rx.ApiObserver;
import rx.IoScheduler;
import rx.IoScheduler2;

/**
 * 付款收款: the ways to take a payment for the shop ("shopName", with the home icon as the shared
 * element "shareNames"): show the receiving code (ReceiptCodeActivity) or scan the customer's pay
 * code (ScancodePaymentActivity). Like on the home screen, both are refused while the merchant's
 * data is under review (audit status 3) or rejected (4, 5).
 */
public class CollectionModeActivity extends BaseActivity {

    public TitlebarView titlebarView;
    /**
     * Shown in the header and passed on to ReceiptCodeActivity; it is null when the intent has no
     * "shopName", which each use turns into an empty string.
     */
    public String shopName;
    // -1 until the shop info has arrived.
    public int auditStatus = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_collection_mode;
    }

    @Override
    public ViewPresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        StatusBarUtils2.setTranslucentStatusBar(this);
        StatusBarUtils2.setDarkStatusBar(this, true, true);
        titlebarView = findViewById(R.id.title);
        titlebarView.setTitle("收款方式");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                // finishAfterTransition runs the activity's enter transition in reverse, if one
                // was set, before closing.
                finishAfterTransition();
            }

            @Override
            public void rightClick() {
            }
        });
        shopName = getIntent().getStringExtra("shopName");
        ((TextView) findViewById(R.id.collection_mode_shop_name)).setText(shopName == null ? "" : shopName);
        findViewById(R.id.collection_mode_receipt_code).setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (checkAuditStatus()) {
                    loadQrsn();
                }
            }
        });
        findViewById(R.id.collection_mode_scan).setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (checkAuditStatus()) {
                    // The merchant id comes from the stored preferences, not from the shop info
                    // reply.
                    IntentBuilder.with(activity).setTargetClass(ScancodePaymentActivity.class)
                            .putString2("merchantInfoId", PrefsStore.getString("merchantId")).start();
                }
            }
        });
    }

    @Override
    public void loadData() {
        ApiService.getShopInfo().compose(IoScheduler2.create()).compose(IoScheduler.create()).subscribe(new ApiObserver<InfoModel>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(InfoModel info) {
                // Any value other than -1, 3, 4 or 5 lets both buttons through in
                // checkAuditStatus.
                auditStatus = info.getMerchantAuditStatus();
                // A name from the intent wins; the reply's name is used only when the intent's
                // name is null or empty.
                if (TextUtils.isEmpty(shopName) && !TextUtils.isEmpty(info.getShopName())) {
                    shopName = info.getShopName();
                    ((TextView) findViewById(R.id.collection_mode_shop_name)).setText(shopName);
                }
            }

            @Override
            public void onError(String msg) {
                // On failure auditStatus stays -1, so both buttons keep showing the "loading shop
                // info" toast.
                ToastUtils2.showToast(msg, ToastUtils2.ToastType.POINT);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Gate for both payment buttons: it shows a toast and returns false for -1 (not loaded), 3
     * (under review), and 4 or 5 (not approved), and returns true for every other status; for
     * example 2 passes and 4 is refused.
     */
    public final boolean checkAuditStatus() {
        if (auditStatus == -1) {
            ToastUtils2.showToast("正在获取门店信息，请稍后", ToastUtils2.ToastType.POINT);
            return false;
        } else if (auditStatus == 3) {
            ToastUtils2.showToast("您的店铺资料正在审核中，请耐心等待~", ToastUtils2.ToastType.POINT);
            return false;
        } else if (auditStatus == 4 || auditStatus == 5) {
            ToastUtils2.showToast("您的商户资料还未商户通过，请先修改商户资料", ToastUtils2.ToastType.POINT);
            return false;
        }
        return true;
    }

    public void loadQrsn() {
        ApiService.getQrsn().compose(IoScheduler2.create()).subscribe(new ApiObserver<QrsnModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The loading dialog opened here is closed in onError or onComplete.
                showLoading("加载中...");
            }

            @Override
            public void onNext(QrsnModel model) {
                // A non-zero code shows the server's own message; code 0 with a null or empty list
                // asks the user to add a device first.
                if (model.getCode() != 0) {
                    ToastUtils2.showToast(model.getMsg(), ToastUtils2.ToastType.POINT);
                } else if (model.getData() == null || model.getData().isEmpty()) {
                    ToastUtils2.showToast("暂无收款设备，请先添加设备", ToastUtils2.ToastType.POINT);
                } else {
                    IntentBuilder.with(activity).setTargetClass(ReceiptCodeActivity.class)
                            .putString2("shopName", shopName == null ? "" : shopName)
                            .putSerializable2("QrsnModel", (Serializable) model.getData()).start();
                }
            }

            @Override
            public void onError(String msg) {
                dismissLoading();
                ToastUtils2.showToast(msg, ToastUtils2.ToastType.POINT);
            }

            @Override
            public void onComplete() {
                dismissLoading();
            }
        });
    }
}
