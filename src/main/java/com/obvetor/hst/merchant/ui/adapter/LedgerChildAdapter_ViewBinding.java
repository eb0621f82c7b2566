/*
 * Wires LedgerChildAdapter's seven view fields to the views of a row and clears them on unbind.
 * ButterKnife.bind(target, view) in convert finds this class by the target's class name and runs
 * the constructor, which looks up each id in the given view.
 */
package com.obvetor.hst.merchant.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.widget.IconFontTextView;

public class LedgerChildAdapter_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  public LedgerChildAdapter target;

  public LedgerChildAdapter_ViewBinding(LedgerChildAdapter target, View source) {
    this.target = target;

    // Throws IllegalStateException, naming the quoted field, if an id is missing from the row or
    // belongs to a view of another type.
    target.childLin = Utils.findRequiredViewAsType(source, R.id.child_lin, "field 'childLin'", LinearLayout.class);
    target.childImg = Utils.findRequiredViewAsType(source, R.id.child_img, "field 'childImg'", ImageView.class);
    target.payStatus = Utils.findRequiredViewAsType(source, R.id.pay_status, "field 'payStatus'", TextView.class);
    target.childTime = Utils.findRequiredViewAsType(source, R.id.child_time, "field 'childTime'", TextView.class);
    target.payType = Utils.findRequiredViewAsType(source, R.id.pay_type, "field 'payType'", TextView.class);
    target.childAmount = Utils.findRequiredViewAsType(source, R.id.child_amount, "field 'childAmount'", IconFontTextView.class);
    target.activePolicy = Utils.findRequiredViewAsType(source, R.id.active_policy, "field 'activePolicy'", TextView.class);
  }

  @Override
  public void unbind() {
    LedgerChildAdapter target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every bound view so the adapter stops holding them.
    target.childLin = null;
    target.childImg = null;
    target.payStatus = null;
    target.childTime = null;
    target.payType = null;
    target.childAmount = null;
    target.activePolicy = null;
  }
}
