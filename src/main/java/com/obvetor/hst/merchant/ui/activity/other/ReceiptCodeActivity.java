/*
 * Shows the QR code of a shop's receiving device and lets the user pick another device as the
 * default. initView fills qrSnList from the intent and draws the default entry, and the switch
 * button hands a copy of the list and the default's index to SwitchdeviceActivity. A later change
 * reaches this screen as an EventBus string event: loadQrsn then fetches the list again, replaces
 * qrSnList and redraws through showDefaultCode. The list is the only state, and defaultIndex and
 * showDefaultCode both read it.
 */
package com.obvetor.hst.merchant.ui.activity.other;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import api.ApiService;
import app.rx.disposable.Disposable;
import app.util.IntentBuilder;
import app.util.QrCodeUtils;
import app.util.StatusBarUtils2;

import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.model.QrsnModel;
import com.obvetor.hst.merchant.ui.base.BaseActivity;
import com.obvetor.hst.merchant.utils.ToastUtils2;
import com.obvetor.hst.merchant.widget.TitlebarView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import dialog.ViewPresenter;
import rx.ApiObserver;
import rx.IoScheduler2;

/**
 * 收款码: shows the receiving QR code of the shop's default device ("shopName" and the device list
 * "QrsnModel" from getQrsn come from the home screens). "切换设备" opens SwitchdeviceActivity, which
 * posts "reflashQrCode" after a new default is set; the list is then fetched again.
 */
public class ReceiptCodeActivity extends BaseActivity {

    public TitlebarView titlebarView;
    public TextView shopName;
    public TextView device;
    public ImageView qrImage;
    public TextView qrSn;

    /**
     * Starts empty, so an intent without the extra or a reply without data leaves the views blank.
     */
    public List<QrsnModel.DataDTO> qrSnList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_receipt_code;
    }

    @Override
    public ViewPresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        StatusBarUtils2.setTranslucentStatusBar(this);
        StatusBarUtils2.setDarkStatusBar(this, true, true);
        // Registered here and unregistered in onDestroy; without the second call the bus would
        // keep this screen and keep calling it.
        EventBus.getDefault().register(this);
        titlebarView = initBackTitlebar("收款码");
        shopName = findViewById(R.id.receipt_code_shop_name);
        device = findViewById(R.id.receipt_code_device);
        qrImage = findViewById(R.id.receipt_code_qr);
        qrSn = findViewById(R.id.receipt_code_sn);
        shopName.setText(getIntent().getStringExtra("shopName"));
        List<QrsnModel.DataDTO> list = (List<QrsnModel.DataDTO>) getIntent().getSerializableExtra("QrsnModel");
        if (list != null) {
            qrSnList.addAll(list);
        }
        findViewById(R.id.receipt_code_switch).setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // With no devices there is nothing to switch to, so the tap does nothing.
                if (qrSnList.isEmpty()) {
                    return;
                }
                IntentBuilder.with(activity).setTargetClass(SwitchdeviceActivity.class)
                        .putInt2("index", defaultIndex())
                        .putSerializable2("QrsnModel", new ArrayList<>(qrSnList))
                        .setRequestCode(100).start();
            }
        });
        showDefaultCode();
    }

    /**
     * The device flagged as default (defaultFlag 1), else the first one.
     */
    public final int defaultIndex() {
        // The first flagged entry wins: flags [0, 1, 1] give 1, and [0, 0] or an empty list give
        // 0.
        for (int i = 0; i < qrSnList.size(); i++) {
            if (qrSnList.get(i).getDefaultFlag() == 1) {
                return i;
            }
        }
        return 0;
    }

    public final void showDefaultCode() {
        if (qrSnList.isEmpty()) {
            device.setText("");
            qrSn.setText("");
            qrImage.setImageBitmap(null);
            return;
        }
        QrsnModel.DataDTO item = qrSnList.get(defaultIndex());
        // An empty or null alias falls back to the type name, and a null result is shown as empty
        // text.
        String name = TextUtils.isEmpty(item.getDeviceAlias()) ? item.getDeviceTypeName() : item.getDeviceAlias();
        device.setText(name == null ? "" : name);
        qrSn.setText(item.getQrSn() == null ? "" : "SN: " + item.getQrSn());
        // The code carries the device's pay url; without one the device's qrSn is encoded.
        String content = !TextUtils.isEmpty(item.getUrl()) ? item.getUrl() : item.getQrSn();
        // Each call encodes a new 600 by 600 bitmap and replaces the one shown.
        Bitmap bitmap = QrCodeUtils.createQrCode(content, 600, 600, "UTF-8", "H", "1", Color.BLACK, Color.WHITE, null, 0f, null);
        qrImage.setImageBitmap(bitmap);
    }

    public void loadQrsn() {
        ApiService.getQrsn().compose(IoScheduler2.create()).subscribe(new ApiObserver<QrsnModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                showLoading("加载中...");
            }

            @Override
            public void onNext(QrsnModel model) {
                if (model.getCode() != 0) {
                    ToastUtils2.showToast(model.getMsg(), ToastUtils2.ToastType.POINT);
                    return;
                }
                // Cleared before adding, so a success reply with null data empties the list and
                // showDefaultCode blanks the views; a non-zero code returns earlier and keeps the
                // old list.
                qrSnList.clear();
                if (model.getData() != null) {
                    qrSnList.addAll(model.getData());
                }
                showDefaultCode();
            }

            @Override
            public void onError(String msg) {
                // A failed call dismisses the loading dialog here; a finished one does so in
                // onComplete.
                dismissLoading();
                ToastUtils2.showToast(msg, ToastUtils2.ToastType.POINT);
            }

            @Override
            public void onComplete() {
                dismissLoading();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String msg) {
        // Other event strings are ignored; MAIN delivery lets loadQrsn show its loading dialog
        // from here.
        if (msg.equals("reflashQrCode")) {
            loadQrsn();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
