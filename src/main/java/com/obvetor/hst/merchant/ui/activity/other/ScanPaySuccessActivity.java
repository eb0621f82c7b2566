/*
 * Reads the payment data from the intent extra and fills the result labels once in initView; the
 * done button just closes the screen. Without the extra, the labels keep their layout text.
 */
package com.obvetor.hst.merchant.ui.activity.other;

import android.text.TextUtils;
import android.view.View;

import app.util.CommonUtils;
import app.util.StatusBarUtils2;

import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.model.PayScancodeModel;
import com.obvetor.hst.merchant.ui.base.BaseActivity;
import com.obvetor.hst.merchant.widget.TitlebarView;

import dialog.ViewPresenter;

/**
 * Result of a scan payment: the last status reply of the payment ("PayScancodeModel", its data
 * part) as ScancodePaymentActivity hands it over. Status 4 is paid, 5 failed, 3 still paying when
 * the polling ran out.
 */
public class ScanPaySuccessActivity extends BaseActivity {

    public TitlebarView titlebarView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_pay_success;
    }

    @Override
    public ViewPresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        StatusBarUtils2.setTranslucentStatusBar(this);
        StatusBarUtils2.setDarkStatusBar(this, true, true);
        titlebarView = initBackTitlebar("收款结果");
        findViewById(R.id.scan_pay_done).setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
        // The extra under this key is cast to DataDTO, the data part of the reply.
        PayScancodeModel.DataDTO data = (PayScancodeModel.DataDTO) getIntent().getSerializableExtra("PayScancodeModel");
        if (data == null) {
            return;
        }
        // Status and channel codes are turned into text by CommonUtils.
        setText(R.id.scan_pay_status, CommonUtils.getPayStatusText(data.getStatus()));
        // An empty or null amount shows as ¥0.00.
        setText(R.id.scan_pay_amount, "¥" + (TextUtils.isEmpty(data.getTransAmount()) ? "0.00" : data.getTransAmount()));
        setText(R.id.scan_pay_type, CommonUtils.getPayChannelName(data.getTransType()));
        setText(R.id.scan_pay_order_no, data.getOrderNo());
        setText(R.id.scan_pay_time, data.getCreateTime());
        setText(R.id.scan_pay_message, data.getMessage());
    }
}
