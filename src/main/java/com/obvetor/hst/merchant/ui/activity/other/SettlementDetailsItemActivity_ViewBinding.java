/*
 * Connects the layout views of SettlementDetailsItemActivity to its public fields, then releases
 * them. The constructor finds each id in the root view, checks its class and stores it on the
 * activity. unbind nulls the same fields. The lookups and resets must stay in step with the
 * activity's @BindView fields. refundAdapter is not a view and is not touched here.
 */
package com.obvetor.hst.merchant.ui.activity.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.widget.IconFontTextView;
import com.obvetor.hst.merchant.widget.TitlebarView;

public class SettlementDetailsItemActivity_ViewBinding implements Unbinder {
    /**
     * Kept until unbind; null means the bindings were already cleared.
     */
    public SettlementDetailsItemActivity target;

    /**
     * Every lookup is required, so a layout missing any of these ids makes this constructor throw.
     */
    public SettlementDetailsItemActivity_ViewBinding(SettlementDetailsItemActivity target, View source) {
        this.target = target;

        // The quoted field name only feeds the error message raised when the id is missing or the
        // view has another class.
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.image_top = Utils.findRequiredViewAsType(source, R.id.image_top, "field 'image_top'", ImageView.class);
        target.settlementAmount = Utils.findRequiredViewAsType(source, R.id.settlementAmount, "field 'settlementAmount'", IconFontTextView.class);
        target.transactionMoney = Utils.findRequiredViewAsType(source, R.id.transactionMoney, "field 'transactionMoney'", TextView.class);
        target.handlingFee = Utils.findRequiredViewAsType(source, R.id.handlingFee, "field 'handlingFee'", TextView.class);
        target.rate = Utils.findRequiredViewAsType(source, R.id.rate, "field 'rate'", TextView.class);
        target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
        target.transactionHour = Utils.findRequiredViewAsType(source, R.id.transactionHour, "field 'transactionHour'", TextView.class);
        target.settlementTime = Utils.findRequiredViewAsType(source, R.id.settlementTime, "field 'settlementTime'", TextView.class);
        target.paymentMethod = Utils.findRequiredViewAsType(source, R.id.paymentMethod, "field 'paymentMethod'", TextView.class);
        target.serialNumber = Utils.findRequiredViewAsType(source, R.id.serialNumber, "field 'serialNumber'", TextView.class);
        target.store = Utils.findRequiredViewAsType(source, R.id.store, "field 'store'", TextView.class);
        // The RecyclerView is bound here, but its layout manager and adapter are set later by the
        // activity.
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.ly_refund = Utils.findRequiredViewAsType(source, R.id.ly_refund, "field 'ly_refund'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SettlementDetailsItemActivity target = this.target;
        // A repeated unbind throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any further unbind call fail the check above.
        this.target = null;

        // Each view field is nulled, so the activity no longer points at the view tree through
        // these fields.
        target.titlebarView = null;
        target.image_top = null;
        target.settlementAmount = null;
        target.transactionMoney = null;
        target.handlingFee = null;
        target.rate = null;
        target.state = null;
        target.transactionHour = null;
        target.settlementTime = null;
        target.paymentMethod = null;
        target.serialNumber = null;
        target.store = null;
        target.recycler = null;
        target.ly_refund = null;
    }
}
