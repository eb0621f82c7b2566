/*
 * Wires a shift turnover details screen to its layout. The constructor looks up twelve required
 * views in the given source view and stores them in the target activity's fields. It then attaches
 * debounced click listeners to two more views, and both forward to the activity's single onClick
 * handler. The two clickable views are kept in fields so that unbind can later detach their
 * listeners. unbind undoes all of this and may run only once: a second call throws because the
 * target reference has already been cleared.
 */
package com.obvetor.hst.merchant.ui.activity.shiftturnover;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ShiftTurnOverRecordDetailsActivity_ViewBinding implements Unbinder {
    public ShiftTurnOverRecordDetailsActivity target;
    /**
     * Held only so that unbind can remove the click listener set on it in the constructor.
     */
    public View view2131361992;
    public View view2131363202;

    public ShiftTurnOverRecordDetailsActivity_ViewBinding(final ShiftTurnOverRecordDetailsActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the view is missing or has another
        // type, so a layout change that drops any of these ids fails at bind time rather than
        // later.
        target.cardLin = Utils.findRequiredViewAsType(source, 2131362102, "field 'cardLin'", RelativeLayout.class);
        target.name = Utils.findRequiredViewAsType(source, 2131362856, "field 'name'", TextView.class);
        target.collectionSummary = Utils.findRequiredViewAsType(source, 2131362180, "field 'collectionSummary'", TextView.class);
        target.numberOfCollections = Utils.findRequiredViewAsType(source, 2131362890, "field 'numberOfCollections'", TextView.class);
        target.refundAmount = Utils.findRequiredViewAsType(source, 2131363109, "field 'refundAmount'", TextView.class);
        target.numberOfRefunds = Utils.findRequiredViewAsType(source, 2131362891, "field 'numberOfRefunds'", TextView.class);
        target.storeName = Utils.findRequiredViewAsType(source, 2131363374, "field 'storeName'", TextView.class);
        target.storeAddress = Utils.findRequiredViewAsType(source, 2131363373, "field 'storeAddress'", TextView.class);
        target.clerkSName = Utils.findRequiredViewAsType(source, 2131362166, "field 'clerkSName'", TextView.class);
        target.cellPhoneNumber = Utils.findRequiredViewAsType(source, 2131362128, "field 'cellPhoneNumber'", TextView.class);
        target.timeOnDuty = Utils.findRequiredViewAsType(source, 2131363449, "field 'timeOnDuty'", TextView.class);
        target.shiftTime = Utils.findRequiredViewAsType(source, 2131363287, "field 'shiftTime'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, 2131361992, "method 'onClick'");
        view2131361992 = view;
        // The debouncing listener ignores a tap that arrives too soon after the previous one, so a
        // double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Both clickable views share one handler, so the activity must tell them apart by the view
        // passed in.
        view = Utils.findRequiredView(source, 2131363202, "method 'onClick'");
        view2131363202 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying the target to a local and nulling the field first makes a repeated unbind fail
        // fast instead of clearing the fields twice.
        ShiftTurnOverRecordDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cardLin = null;
        target.name = null;
        target.collectionSummary = null;
        target.numberOfCollections = null;
        target.refundAmount = null;
        target.numberOfRefunds = null;
        target.storeName = null;
        target.storeAddress = null;
        target.clerkSName = null;
        target.cellPhoneNumber = null;
        target.timeOnDuty = null;
        target.shiftTime = null;

        // Removing the listeners drops the anonymous classes that hold the activity, so these
        // views no longer keep it reachable.
        view2131361992.setOnClickListener(null);
        view2131361992 = null;
        view2131363202.setOnClickListener(null);
        view2131363202 = null;
    }
}
