/*
 * Butter Knife view binding for the withdrawal detail screen. The constructor finds eleven views
 * in the given root and assigns them to the activity's fields. It fails at once if any id is
 * missing or has another view type. unbind sets the same eleven fields back to null so the
 * activity no longer holds the views.
 */
package com.obvetor.hst.merchant.ui.activity.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.widget.IconFontTextView;
import com.obvetor.hst.merchant.widget.TitlebarView;

public class ReceiptWithdrawalRecordDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can reach the activity; it is null after unbind.
     */
    public ReceiptWithdrawalRecordDetailsActivity target;

    public ReceiptWithdrawalRecordDetailsActivity_ViewBinding(ReceiptWithdrawalRecordDetailsActivity target, View source) {
        this.target = target;
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        // The amount view is cast to the custom IconFontTextView class, so the layout element with
        // this id must be of that class or the lookup throws.
        target.withdrawalAmount = Utils.findRequiredViewAsType(source, R.id.withdrawalAmount, "field 'withdrawalAmount'", IconFontTextView.class);
        target.withdrawalOrderNumber = Utils.findRequiredViewAsType(source, R.id.withdrawalOrderNumber, "field 'withdrawalOrderNumber'", TextView.class);
        target.bank = Utils.findRequiredViewAsType(source, R.id.bank, "field 'bank'", TextView.class);
        target.withdrawalFee = Utils.findRequiredViewAsType(source, R.id.withdrawalFee, "field 'withdrawalFee'", TextView.class);
        target.withdrawalHandFee = Utils.findRequiredViewAsType(source, R.id.withdrawalHandFee, "field 'withdrawalHandFee'", TextView.class);
        target.withdrawalHandFee_all = Utils.findRequiredViewAsType(source, R.id.withdrawalHandFee_all, "field 'withdrawalHandFee_all'", TextView.class);
        target.withdrawalTime = Utils.findRequiredViewAsType(source, R.id.withdrawalTime, "field 'withdrawalTime'", TextView.class);
        target.statusImg = Utils.findRequiredViewAsType(source, R.id.statusImg, "field 'statusImg'", ImageView.class);
        target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
        target.settle_type = Utils.findRequiredViewAsType(source, R.id.settle_type, "field 'settle_type'", TextView.class);
    }

    @Override
    public void unbind() {
        ReceiptWithdrawalRecordDetailsActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is cleared here; a field added to one place must be
        // added to the other.
        target.titlebarView = null;
        target.withdrawalAmount = null;
        target.withdrawalOrderNumber = null;
        target.bank = null;
        target.withdrawalFee = null;
        target.withdrawalHandFee = null;
        target.withdrawalHandFee_all = null;
        target.withdrawalTime = null;
        target.statusImg = null;
        target.status = null;
        target.settle_type = null;
    }
}
