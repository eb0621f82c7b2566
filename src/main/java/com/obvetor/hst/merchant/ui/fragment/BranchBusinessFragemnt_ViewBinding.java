/*
 * Attaches BranchBusinessFragemnt's view fields to views found by id under a source view, and
 * detaches them again. The constructor stores the fragment in target and looks up each id with
 * findRequiredViewAsType. That call throws if a view is absent or has the wrong class, so a layout
 * mismatch fails at bind time, not later in initViews. unbind clears target first and then every
 * field, so a second call fails instead of running twice.
 */
package com.obvetor.hst.merchant.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvetor.hst.merchant.R;

public class BranchBusinessFragemnt_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; null afterwards marks the bindings as
   * cleared.
   */
  public BranchBusinessFragemnt target;

  /**
   * source must be the root view containing all fourteen ids below. The quoted field names only
   * label the error raised when a lookup fails.
   */
  public BranchBusinessFragemnt_ViewBinding(BranchBusinessFragemnt target, View source) {
    this.target = target;

    target.store_name = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'store_name'", TextView.class);
    target.store_type = Utils.findRequiredViewAsType(source, R.id.store_type, "field 'store_type'", TextView.class);
    target.numbering = Utils.findRequiredViewAsType(source, R.id.numbering, "field 'numbering'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.regnumber = Utils.findRequiredViewAsType(source, R.id.regnumber, "field 'regnumber'", TextView.class);
    target.validity_period = Utils.findRequiredViewAsType(source, R.id.validity_period, "field 'validity_period'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.rl_number = Utils.findRequiredViewAsType(source, R.id.rl_number, "field 'rl_number'", RelativeLayout.class);
    target.rl_time = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rl_time'", RelativeLayout.class);
    target.rl_address = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rl_address'", RelativeLayout.class);
    target.subtypeLin = Utils.findRequiredViewAsType(source, R.id.subtypeLin, "field 'subtypeLin'", LinearLayout.class);
    target.enterpriseSubtype = Utils.findRequiredViewAsType(source, R.id.enterpriseSubtype, "field 'enterpriseSubtype'", TextView.class);
    target.specialIndustryEvent = Utils.findRequiredViewAsType(source, R.id.specialIndustryEvent, "field 'specialIndustryEvent'", TextView.class);
    target.enterpriseSubtypeRel = Utils.findRequiredViewAsType(source, R.id.enterpriseSubtypeRel, "field 'enterpriseSubtypeRel'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BranchBusinessFragemnt target = this.target;
    // Guards against a second unbind: once target has been cleared, the call throws rather than
    // nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view reference drops the fragment's hold on the view tree. Any later access
    // through these fields then fails with NullPointerException.
    target.store_name = null;
    target.store_type = null;
    target.numbering = null;
    target.time = null;
    target.regnumber = null;
    target.validity_period = null;
    target.address = null;
    target.rl_number = null;
    target.rl_time = null;
    target.rl_address = null;
    target.subtypeLin = null;
    target.enterpriseSubtype = null;
    target.specialIndustryEvent = null;
    target.enterpriseSubtypeRel = null;
  }
}
