/*
 * Butter Knife view binding for the withdrawal status screen. The constructor fills six view
 * fields of the activity. It gives the continue and record views debounced click listeners that
 * both call the activity's onClick, which tells them apart by view id. Both clickable views are
 * also kept here, so unbind can remove their listeners after clearing the fields.
 */
package com.obvetor.hst.merchant.ui.activity.wallet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.widget.TitlebarView;

public class ReceiptWithdrawalStatusActivity_ViewBinding implements Unbinder {
    public ReceiptWithdrawalStatusActivity target;

    /**
     * Kept only for unbind, which needs them to detach the click listeners.
     */
    public View continueView;
    public View withdrawView;

    public ReceiptWithdrawalStatusActivity_ViewBinding(ReceiptWithdrawalStatusActivity target, View source) {
        this.target = target;
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.bank = Utils.findRequiredViewAsType(source, R.id.bank, "field 'bank'", TextView.class);
        target.amountReceived = Utils.findRequiredViewAsType(source, R.id.amountReceived, "field 'amountReceived'", TextView.class);
        target.withdrawalFee = Utils.findRequiredViewAsType(source, R.id.withdrawalFee, "field 'withdrawalFee'", TextView.class);
        // This view is both a field and a click target, so it is found untyped first, then cast
        // for the field and given the listener.
        View view = Utils.findRequiredView(source, R.id.continueToWithdraw, "field 'continueToWithdraw' and method 'onClick'");
        target.continueToWithdraw = Utils.castView(view, R.id.continueToWithdraw, "field 'continueToWithdraw'", TextView.class);
        continueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.withdrawalFee_all = Utils.findRequiredViewAsType(source, R.id.withdrawalFee_all, "field 'withdrawalFee_all'", TextView.class);
        // The record view is bound only for its click; the activity has no field for it.
        View view2 = Utils.findRequiredView(source, R.id.withdrawRecord, "method 'onClick'");
        withdrawView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ReceiptWithdrawalStatusActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second call throw.
        this.target = null;

        target.titlebarView = null;
        target.bank = null;
        target.amountReceived = null;
        target.withdrawalFee = null;
        target.continueToWithdraw = null;
        target.withdrawalFee_all = null;

        continueView.setOnClickListener(null);
        continueView = null;
        withdrawView.setOnClickListener(null);
        withdrawView = null;
    }
}
