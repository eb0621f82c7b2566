/*
 * Attaches BranchStoreFragemnt's five TextViews to views found by id under a source view. Any
 * missing id or wrong class throws during construction. unbind clears target first and then the
 * fields, so a repeated unbind fails with IllegalStateException.
 */
package com.obvetor.hst.merchant.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvetor.hst.merchant.R;

public class BranchStoreFragemnt_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  public BranchStoreFragemnt target;

  public BranchStoreFragemnt_ViewBinding(BranchStoreFragemnt target, View source) {
    this.target = target;

    target.store_name = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'store_name'", TextView.class);
    target.store_type = Utils.findRequiredViewAsType(source, R.id.store_type, "field 'store_type'", TextView.class);
    target.numbering = Utils.findRequiredViewAsType(source, R.id.numbering, "field 'numbering'", TextView.class);
    target.scope = Utils.findRequiredViewAsType(source, R.id.scope, "field 'scope'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
  }

  @Override
  public void unbind() {
    BranchStoreFragemnt target = this.target;
    // Once target has been cleared, any further unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.store_name = null;
    target.store_type = null;
    target.numbering = null;
    target.scope = null;
    target.address = null;
  }
}
