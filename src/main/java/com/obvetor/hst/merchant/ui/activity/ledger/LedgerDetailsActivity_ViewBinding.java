/*
 * Binds the views of LedgerDetailsActivity for Butterknife. The constructor looks up each id in
 * the source view, casts the view and stores it in the matching public field of the activity. It
 * also wires the copy, copy2 and refundButton views to the activity's onClick through debouncing
 * listeners, and keeps those three views here so unbind can detach them. unbind clears every field
 * and listener and may run only once; afterwards the activity's bound fields are null, so no view
 * access should follow it.
 */
package com.obvetor.hst.merchant.ui.activity.ledger;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.widget.IconFontTextView;
import com.obvetor.hst.merchant.widget.TitlebarView;

/**
 * Holds the bound activity until unbind; a null target marks the binding as cleared.
 */
public class LedgerDetailsActivity_ViewBinding implements Unbinder {
    public LedgerDetailsActivity target;

    /**
     * These three references are kept only so unbind can remove the listeners set on these views.
     */
    public View viewCopy;
    public View viewCopy2;
    public View viewRefundButton;

    /**
     * Every lookup is required: if an id is missing from source, Butterknife throws, and the
     * description string names the field in that error.
     */
    public LedgerDetailsActivity_ViewBinding(final LedgerDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.orderNumberRel = Utils.findRequiredViewAsType(source, R.id.orderNumberRel, "field 'orderNumberRel'", RelativeLayout.class);
        target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", IconFontTextView.class);
        target.cardType = Utils.findRequiredViewAsType(source, R.id.cardType, "field 'cardType'", TextView.class);
        target.derviceType = Utils.findRequiredViewAsType(source, R.id.derviceType, "field 'derviceType'", TextView.class);
        target.derviceNo = Utils.findRequiredViewAsType(source, R.id.derviceNo, "field 'derviceNo'", TextView.class);
        target.paymentStatus = Utils.findRequiredViewAsType(source, R.id.paymentStatus, "field 'paymentStatus'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.payType = Utils.findRequiredViewAsType(source, R.id.payType, "field 'payType'", TextView.class);
        // Found as a plain View first because the same view both fills the copy field and receives
        // a listener; castView then checks its type.
        view = Utils.findRequiredView(source, R.id.copy, "field 'copy' and method 'onClick'");
        target.copy = Utils.castView(view, R.id.copy, "field 'copy'", TextView.class);
        viewCopy = view;
        // The anonymous listener captures target, so a tap reaches the activity's onClick with the
        // tapped view, whose id onClick switches on. Rapid repeated taps are debounced.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Follows the same pattern as copy and goes to the same onClick, which tells the two apart
        // by view id.
        view = Utils.findRequiredView(source, R.id.copy2, "field 'copy2' and method 'onClick'");
        target.copy2 = Utils.castView(view, R.id.copy2, "field 'copy2'", TextView.class);
        viewCopy2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.orderNo = Utils.findRequiredViewAsType(source, R.id.orderNo, "field 'orderNo'", TextView.class);
        target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
        target.activePolicy = Utils.findRequiredViewAsType(source, R.id.activePolicy, "field 'activePolicy'", TextView.class);
        target.refindRootLin = Utils.findRequiredViewAsType(source, R.id.refindRootLin, "field 'refindRootLin'", LinearLayout.class);
        target.remarkRel = Utils.findRequiredViewAsType(source, R.id.remarkRel, "field 'remarkRel'", RelativeLayout.class);
        target.refundLin = Utils.findRequiredViewAsType(source, R.id.refundLin, "field 'refundLin'", LinearLayout.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.tv_check_stand = Utils.findRequiredViewAsType(source, R.id.tv_check_stand, "field 'tv_check_stand'", TextView.class);
        target.shopAssistant = Utils.findRequiredViewAsType(source, R.id.shopAssistant, "field 'shopAssistant'", TextView.class);

        target.tvSubAccount = Utils.findRequiredViewAsType(source, R.id.tvSubAccount, "field 'tvSubAccount'", TextView.class);
        target.collectionEquipment = Utils.findRequiredViewAsType(source, R.id.collectionEquipment, "field 'collectionEquipment'", TextView.class);
        target.transactionRate = Utils.findRequiredViewAsType(source, R.id.transactionRate, "field 'transactionRate'", TextView.class);

        target.wechatOrderNumber = Utils.findRequiredViewAsType(source, R.id.wechatOrderNumber, "field 'wechatOrderNumber'", TextView.class);
        target.wechatOrderNumberTV = Utils.findRequiredViewAsType(source, R.id.wechatOrderNumberTV, "field 'wechatOrderNumberTV'", TextView.class);
        // 手续费
        target.tv_chargeAmount = Utils.findRequiredViewAsType(source, R.id.tv_chargeAmount, "field 'tv_chargeAmount'", TextView.class);
        // 分期类型
        target.tv_alipay_staging_type = Utils.findRequiredViewAsType(source, R.id.tv_alipay_staging_type, "field 'tv_alipay_staging_type'", TextView.class);
        // 承担利息一方
        target.tv_pay_interest_person = Utils.findRequiredViewAsType(source, R.id.tv_pay_interest_person, "field 'tv_pay_interest_person'", TextView.class);
        // 分期期数
        target.tv_staging_num = Utils.findRequiredViewAsType(source, R.id.tv_staging_num, "field 'tv_staging_num'", TextView.class);
        // 商户分期手续费
        target.tv_staging_service_charge = Utils.findRequiredViewAsType(source, R.id.tv_staging_service_charge, "field 'tv_staging_service_charge'", TextView.class);
        // 银行名称
        target.tv_staging_bank_name = Utils.findRequiredViewAsType(source, R.id.tv_staging_bank_name, "field 'tv_staging_bank_name'", TextView.class);
        // 减免费用
        target.tv_staging_discount_amount = Utils.findRequiredViewAsType(source, R.id.tv_staging_discount_amount, "field 'tv_staging_discount_amount'", TextView.class);

        // refundButton has no field on the activity, only a click handler, so just the listener
        // and viewRefundButton are set.
        view = Utils.findRequiredView(source, R.id.refundButton, "method 'onClick'");
        viewRefundButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // target is read into a local before the field is nulled, so the clears below still have
        // it.
        LedgerDetailsActivity target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.titlebarView = null;
        target.orderNumberRel = null;
        target.amount = null;
        target.cardType = null;
        target.derviceType = null;
        target.derviceNo = null;
        target.paymentStatus = null;
        target.time = null;
        target.payType = null;
        target.copy = null;
        target.copy2 = null;
        target.orderNo = null;
        target.remark = null;
        target.activePolicy = null;
        target.refindRootLin = null;
        target.remarkRel = null;
        target.refundLin = null;
        target.recycler = null;
        target.tv_check_stand = null;

        target.shopAssistant = null;
        target.tvSubAccount = null;
        target.collectionEquipment = null;
        target.transactionRate = null;
        target.wechatOrderNumber = null;
        target.wechatOrderNumberTV = null;

        target.tv_chargeAmount = null;
        target.tv_alipay_staging_type = null;
        target.tv_pay_interest_person = null;
        target.tv_staging_num = null;
        target.tv_staging_service_charge = null;
        target.tv_staging_bank_name = null;
        target.tv_staging_discount_amount = null;

        // Removing the listeners breaks the link from each view back to the activity, which the
        // anonymous listeners hold through target.
        viewCopy.setOnClickListener(null);
        viewCopy = null;
        viewCopy2.setOnClickListener(null);
        viewCopy2 = null;
        viewRefundButton.setOnClickListener(null);
        viewRefundButton = null;
    }
}
