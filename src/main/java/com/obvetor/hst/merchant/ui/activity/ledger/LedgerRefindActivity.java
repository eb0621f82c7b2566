/*
 * Lets the merchant request a refund of part or all of one order. initView reads the order number,
 * the order amount and the amount already refunded from the intent, shows them with what is still
 * refundable, and wires the submit button to submit. submit checks the typed amount against
 * getRefundable and then opens ReFindDialog for the payment password. The dialog's onSubmit builds
 * the request and hands it to the presenter, whose reply comes back in showRefund.
 */
package com.obvetor.hst.merchant.ui.activity.ledger;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import app.contract.RefundView;
import app.presenter.RefundPresenter;
import app.util.CommonUtils;
import app.util.IntentBuilder;
import app.util.PasswordEncryptor;
import app.util.PrefsStore;
import app.util.StatusBarUtils2;

import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.dialog.ReFindDialog;
import com.obvetor.hst.merchant.model.RefundModel;
import com.obvetor.hst.merchant.model.postmodel.PRefindModel;
import com.obvetor.hst.merchant.ui.activity.other.ChangeloginMobileActivity;
import com.obvetor.hst.merchant.ui.activity.other.SettingPwdActivity;
import com.obvetor.hst.merchant.ui.base.BaseActivity;
import com.obvetor.hst.merchant.utils.ToastUtils2;
import com.obvetor.hst.merchant.widget.TitlebarView;

import org.greenrobot.eventbus.EventBus;

/**
 * 退款: refunds (part of) an order. The order number, its amount and what was refunded already
 * ("orderNo", "amount", "lastRefundAmount") come from the order details. The amount and remark
 * are entered here, the password in ReFindDialog; the request goes through RefundPresenter. On
 * success "refundSucc" is posted and the refund's details open.
 */
public class LedgerRefindActivity extends BaseActivity<RefundView, RefundPresenter> implements RefundView {

    public TitlebarView titlebarView;
    public EditText inputAmount;
    public EditText remark;

    public String orderNo;
    /**
     * Both amounts default to 0 when the extra is missing; with both at 0 nothing is refundable,
     * and submit refuses every amount.
     */
    public double amount;
    public double lastRefundAmount;
    public ReFindDialog passwordDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ledger_refind;
    }

    @Override
    public RefundPresenter createPresenter() {
        return new RefundPresenter();
    }

    @Override
    public void initView() {
        StatusBarUtils2.setTranslucentStatusBar(this);
        StatusBarUtils2.setDarkStatusBar(this, true, true);
        titlebarView = initBackTitlebar("退款");
        inputAmount = findViewById(R.id.ledger_refind_input_amount);
        remark = findViewById(R.id.ledger_refind_remark);
        orderNo = getIntent().getStringExtra("orderNo");
        amount = getIntent().getDoubleExtra("amount", 0);
        lastRefundAmount = getIntent().getDoubleExtra("lastRefundAmount", 0);
        ((TextView) findViewById(R.id.ledger_refind_order_no)).setText(orderNo == null ? "" : orderNo);
        ((TextView) findViewById(R.id.ledger_refind_amount)).setText("¥" + CommonUtils.formatMoney(amount));
        ((TextView) findViewById(R.id.ledger_refind_refundable)).setText("¥" + CommonUtils.formatMoney(getRefundable()));
        findViewById(R.id.ledger_refind_submit).setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                submit();
            }
        });
    }

    /**
     * What is left to refund: the order amount less the earlier refunds.
     */
    public final double getRefundable() {
        // Floored at 0, so an earlier refund larger than the order never gives a negative limit;
        // for example, amount 100 and lastRefundAmount 30 give 70.
        return Math.max(0, amount - lastRefundAmount);
    }

    public final void submit() {
        String text = inputAmount.getText().toString().trim();
        double refundAmount;
        try {
            // Empty or unparsable text becomes 0, which the positive check below refuses, so one
            // toast covers both missing and malformed input.
            refundAmount = TextUtils.isEmpty(text) ? 0 : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            refundAmount = 0;
        }
        if (refundAmount <= 0) {
            ToastUtils2.showToast("请输入退款金额", ToastUtils2.ToastType.POINT);
            return;
        }
        // Compared in cents, so 0.1 + 0.2 style sums do not refuse the full amount.
        if (Math.round(refundAmount * 100) > Math.round(getRefundable() * 100)) {
            // With 70 refundable, 70.004 rounds to 7000 cents and passes, while 70.01 gives 7001
            // and is refused here.
            ToastUtils2.showToast("退款金额不能大于可退金额", ToastUtils2.ToastType.POINT);
            return;
        }
        // Copied to a final local so the dialog's listener sends the amount that was checked, not
        // whatever the field holds later.
        final double value = refundAmount;
        passwordDialog = new ReFindDialog(this, 1, R.style.MyDialog);
        passwordDialog.setYesOnclickListener(new ReFindDialog.YesOnClickListener() {
            @Override
            public void onForgetPasswordClick() {
                // The dialog is not dismissed here, unlike the two other dialog actions.
                IntentBuilder.with(activity).setTargetClass(ChangeloginMobileActivity.class).putInt2("isUpdataPass", 2).start();
            }

            @Override
            public void onSubmit(String pass) {
                // The dialog closes before the request starts; the reply is handled in showRefund.
                passwordDialog.dismiss();
                PRefindModel model = new PRefindModel();
                model.setTransOrderNo(orderNo);
                // The merchant id comes from the stored preferences, not from the intent.
                model.setMerchantInfoId(PrefsStore.getString("merchantId"));
                model.setRefundAmount(value);
                model.setRemark(remark.getText().toString().trim());
                // Only the encrypted form of the typed password goes into the request body.
                model.setPassword(PasswordEncryptor.encrypt(pass));
                presenter.refund(JSON.toJSONString(model));
            }

            @Override
            public void onNotPassClick() {
                IntentBuilder.with(activity).setTargetClass(SettingPwdActivity.class).start();
                passwordDialog.dismiss();
            }
        });
        passwordDialog.show();
    }

    @Override
    public void showRefund(RefundModel data) {
        // A null reply does nothing: there is no toast and the screen stays open.
        if (data == null) {
            return;
        }
        // A non-zero code is a refusal; its message is shown and the screen stays open for another
        // try.
        if (data.getCode() != 0) {
            ToastUtils2.showToast(data.getMsg(), ToastUtils2.ToastType.POINT);
            return;
        }
        ToastUtils2.showToast("退款申请已提交", ToastUtils2.ToastType.POINT);
        // Subscribers listening for the string "refundSucc" learn of the refund before this screen
        // closes.
        EventBus.getDefault().post("refundSucc");
        // The refund details open only when the reply carries a refund number; either way the
        // screen finishes after a success.
        if (data.getData() != null && !TextUtils.isEmpty(data.getData().getOrderNo())) {
            IntentBuilder.with(this).putString2("refundNo", data.getData().getOrderNo())
                    .setTargetClass(LedgerRefindIngActivity.class).start();
        }
        finish();
    }
}
