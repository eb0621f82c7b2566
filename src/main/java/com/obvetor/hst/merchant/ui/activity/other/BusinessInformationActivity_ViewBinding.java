/*
 * Wires the BusinessInformationActivity layout into that activity: the constructor looks up each
 * required view by id under source, stores it into the activity's fields, and gives eight views
 * debouncing click listeners that all forward to target.onClick. Views with listeners are also
 * kept in this object's own fields, because unbind needs them to detach those listeners. The
 * ButterKnife lookup helpers fail when an id is missing from source or the view has the wrong
 * type, so every bound id must exist in the inflated layout. unbind clears everything and may run
 * only once per instance.
 */
package com.obvetor.hst.merchant.ui.activity.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.widget.TitlebarView;

public class BusinessInformationActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, and a null value is how a repeated unbind
     * is detected.
     */
    public BusinessInformationActivity target;

    /**
     * This field and the seven below hold the clickable views so unbind can remove their
     * listeners; the activity does not hold the last five.
     */
    public View editNowView;

    public View switchBranchesView;

    public View settleRateInformationView;

    public View storeRegisterInformationView;

    public View findContactView;

    public View bankInfoView;

    public View relUploadMeterialView;

    public View cancellationView;

    public BusinessInformationActivity_ViewBinding(final BusinessInformationActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType resolves the id under source and casts to the given class; the
        // quoted description is only used in the error raised when the view is absent or of
        // another type.
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
        target.bus_type = Utils.findRequiredViewAsType(source, R.id.bus_type, "field 'bus_type'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tvTipRel = Utils.findRequiredViewAsType(source, R.id.tv_tip_rel, "field 'tvTipRel'", RelativeLayout.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        // Views that are both a field and a click target are fetched once untyped, cast with
        // castView for the field, and the same instance is kept for listener removal.
        view = Utils.findRequiredView(source, R.id.edit_now, "field 'editNow' and method 'onClick'");
        target.editNow = Utils.castView(view, R.id.edit_now, "field 'editNow'", TextView.class);
        editNowView = view;
        // In ButterKnife this listener drops further clicks posted in the same frame after the
        // first. Every listener passes the clicked view to the single onClick, which must tell the
        // sources apart by that view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.switch_branches, "field 'switchBranches' and method 'onClick'");
        target.switchBranches = Utils.castView(view, R.id.switch_branches, "field 'switchBranches'", TextView.class);
        switchBranchesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // mask is bound as a plain View with no cast and no listener.
        target.mask = Utils.findRequiredView(source, R.id.mask, "field 'mask'");
        view = Utils.findRequiredView(source, R.id.settle_rate_information, "field 'settle_rate_information' and method 'onClick'");
        // Stored without a cast, unlike editNow and switchBranches above.
        target.settle_rate_information = view;
        settleRateInformationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // This and the following bindings only attach a click handler; the description names just
        // the method, and no activity field is set.
        view = Utils.findRequiredView(source, R.id.store_register_information, "method 'onClick'");
        storeRegisterInformationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.find_contact, "method 'onClick'");
        findContactView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bank_info, "method 'onClick'");
        bankInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rel_upload_meterial, "method 'onClick'");
        relUploadMeterialView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancellation, "method 'onClick'");
        cancellationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        BusinessInformationActivity target = this.target;
        // Because target is cleared right after this check, a second unbind throws
        // IllegalStateException instead of touching already-cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields stops it from holding views after unbinding.
        target.titlebarView = null;
        target.tv_id = null;
        target.bus_type = null;
        target.tv_name = null;
        target.tvTipRel = null;
        target.tvTip = null;
        target.editNow = null;
        target.status = null;
        target.switchBranches = null;
        target.mask = null;
        target.settle_rate_information = null;

        // Each listener is removed before its reference is dropped, so the view no longer points
        // to an anonymous listener that holds the activity.
        editNowView.setOnClickListener(null);
        editNowView = null;
        switchBranchesView.setOnClickListener(null);
        switchBranchesView = null;
        settleRateInformationView.setOnClickListener(null);
        settleRateInformationView = null;
        storeRegisterInformationView.setOnClickListener(null);
        storeRegisterInformationView = null;
        findContactView.setOnClickListener(null);
        findContactView = null;
        bankInfoView.setOnClickListener(null);
        bankInfoView = null;
        relUploadMeterialView.setOnClickListener(null);
        relUploadMeterialView = null;
        cancellationView.setOnClickListener(null);
        cancellationView = null;
    }
}
