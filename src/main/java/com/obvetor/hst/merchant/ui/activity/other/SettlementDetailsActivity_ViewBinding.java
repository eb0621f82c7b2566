/*
 * Connects the layout views of SettlementDetailsActivity to its public fields, then releases them.
 * The constructor looks up each id in the given root view, casts the view to the field's declared
 * type and stores it on the activity. unbind clears the same fields. Both lists must match the
 * @BindView fields in the activity, so a field added there needs a lookup here and a reset in
 * unbind.
 */
package com.obvetor.hst.merchant.ui.activity.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.widget.IconFontTextView;
import com.obvetor.hst.merchant.widget.TitlebarView;

public class SettlementDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null marks the binding as already cleared.
     */
    public SettlementDetailsActivity target;

    /**
     * source is the root view the ids are looked up in; every field below is required, so a layout
     * lacking any id fails here.
     */
    public SettlementDetailsActivity_ViewBinding(SettlementDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view is not of the
        // given class; the quoted field name appears in that error message.
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.image_settlement = Utils.findRequiredViewAsType(source, R.id.image_settlement, "field 'image_settlement'", ImageView.class);
        target.settlementAmount = Utils.findRequiredViewAsType(source, R.id.settlementAmount, "field 'settlementAmount'", IconFontTextView.class);
        target.settlementType = Utils.findRequiredViewAsType(source, R.id.settlementType, "field 'settlementType'", TextView.class);
        target.settlementMoney = Utils.findRequiredViewAsType(source, R.id.settlementMoney, "field 'settlementMoney'", TextView.class);
        target.refundAmount = Utils.findRequiredViewAsType(source, R.id.refundAmount, "field 'refundAmount'", TextView.class);
        target.settlementFee = Utils.findRequiredViewAsType(source, R.id.settlementFee, "field 'settlementFee'", TextView.class);
        target.settlementMethod = Utils.findRequiredViewAsType(source, R.id.settlementMethod, "field 'settlementMethod'", TextView.class);
        target.rl_accountType = Utils.findRequiredViewAsType(source, R.id.rl_accountType, "field 'rl_accountType'", RelativeLayout.class);
        target.accountType = Utils.findRequiredViewAsType(source, R.id.accountType, "field 'accountType'", TextView.class);
        target.beneficiaryBank = Utils.findRequiredViewAsType(source, R.id.beneficiaryBank, "field 'beneficiaryBank'", TextView.class);
        target.cardNumber = Utils.findRequiredViewAsType(source, R.id.cardNumber, "field 'cardNumber'", TextView.class);
        target.payee = Utils.findRequiredViewAsType(source, R.id.payee, "field 'payee'", TextView.class);
        target.ly_remake = Utils.findRequiredViewAsType(source, R.id.ly_remake, "field 'ly_remake'", LinearLayout.class);
        target.reason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reason'", TextView.class);
    }

    @Override
    public void unbind() {
        SettlementDetailsActivity target = this.target;
        // A second unbind call fails with IllegalStateException instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so any later call hits the check above.
        this.target = null;

        // Nulling each field drops the activity's references to the views, so the view tree is not
        // held through these fields after unbind.
        target.titlebarView = null;
        target.image_settlement = null;
        target.settlementAmount = null;
        target.settlementType = null;
        target.settlementMoney = null;
        target.refundAmount = null;
        target.settlementFee = null;
        target.settlementMethod = null;
        target.rl_accountType = null;
        target.accountType = null;
        target.beneficiaryBank = null;
        target.cardNumber = null;
        target.payee = null;
        target.ly_remake = null;
        target.reason = null;
    }
}
