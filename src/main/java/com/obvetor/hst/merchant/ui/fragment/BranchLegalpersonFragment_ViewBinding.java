/*
 * Attaches BranchLegalpersonFragment's eleven view fields to views found by id under a source
 * view, and releases them in unbind. Each lookup uses findRequiredViewAsType, so a missing id or
 * wrong view class throws during construction. unbind clears target before the fields, so calling
 * it twice raises IllegalStateException.
 */
package com.obvetor.hst.merchant.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvetor.hst.merchant.R;

public class BranchLegalpersonFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind sets it to null; a null value means the bindings are already
   * cleared.
   */
  public BranchLegalpersonFragment target;

  /**
   * source must contain every id looked up below, including the four row containers whose
   * visibility initViews toggles.
   */
  public BranchLegalpersonFragment_ViewBinding(BranchLegalpersonFragment target, View source) {
    this.target = target;

    target.store_name = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'store_name'", TextView.class);
    target.license_number = Utils.findRequiredViewAsType(source, R.id.license_number, "field 'license_number'", TextView.class);
    target.certificate_validity = Utils.findRequiredViewAsType(source, R.id.certificate_validity, "field 'certificate_validity'", TextView.class);
    target.contact = Utils.findRequiredViewAsType(source, R.id.contact, "field 'contact'", TextView.class);
    target.contact_name = Utils.findRequiredViewAsType(source, R.id.contact_name, "field 'contact_name'", TextView.class);
    target.contact_id = Utils.findRequiredViewAsType(source, R.id.contact_id, "field 'contact_id'", TextView.class);
    target.contact_phone = Utils.findRequiredViewAsType(source, R.id.contact_phone, "field 'contact_phone'", TextView.class);
    target.rl_phone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rl_phone'", RelativeLayout.class);
    target.rl_cardnumber = Utils.findRequiredViewAsType(source, R.id.rl_cardnumber, "field 'rl_cardnumber'", RelativeLayout.class);
    target.rl_lianxirenname = Utils.findRequiredViewAsType(source, R.id.rl_lianxirenname, "field 'rl_lianxirenname'", RelativeLayout.class);
    target.rl_name = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rl_name'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BranchLegalpersonFragment target = this.target;
    // Rejects a repeated unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment no longer references its old views, and using any of these fields
    // throws NullPointerException.
    target.store_name = null;
    target.license_number = null;
    target.certificate_validity = null;
    target.contact = null;
    target.contact_name = null;
    target.contact_id = null;
    target.contact_phone = null;
    target.rl_phone = null;
    target.rl_cardnumber = null;
    target.rl_lianxirenname = null;
    target.rl_name = null;
  }
}
