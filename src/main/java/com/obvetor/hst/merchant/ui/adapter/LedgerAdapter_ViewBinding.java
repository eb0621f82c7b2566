/*
 * Wires a LedgerAdapter's public view fields to the views of one row, and clears them again.
 * ButterKnife.bind(target, view) finds this class by the target's class name and calls the
 * constructor, which looks up each id in the source view and assigns it. unbind then nulls every
 * field so the row's views are no longer held.
 */
package com.obvetor.hst.merchant.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.widget.IconFontTextView;

public class LedgerAdapter_ViewBinding implements Unbinder {
  /**
   * Holds the adapter until unbind; null afterwards marks the bindings as cleared.
   */
  public LedgerAdapter target;

  public LedgerAdapter_ViewBinding(LedgerAdapter target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, if the id is missing from
    // the row or the view has another type. The row layout must therefore contain all fifteen ids.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
    target.childLin = Utils.findRequiredViewAsType(source, R.id.child_lin, "field 'childLin'", LinearLayout.class);
    target.rel = Utils.findRequiredViewAsType(source, R.id.rel, "field 'rel'", RelativeLayout.class);
    // line is declared as a plain View, so this lookup does not check the view's type.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.collectionAmount = Utils.findRequiredViewAsType(source, R.id.collection_amount, "field 'collectionAmount'", TextView.class);
    target.refundAmount = Utils.findRequiredViewAsType(source, R.id.refund_amount, "field 'refundAmount'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.childImg = Utils.findRequiredViewAsType(source, R.id.child_img, "field 'childImg'", ImageView.class);
    target.payStatus = Utils.findRequiredViewAsType(source, R.id.pay_status, "field 'payStatus'", TextView.class);
    target.childTime = Utils.findRequiredViewAsType(source, R.id.child_time, "field 'childTime'", TextView.class);
    target.childAmount = Utils.findRequiredViewAsType(source, R.id.child_amount, "field 'childAmount'", IconFontTextView.class);
    target.payType = Utils.findRequiredViewAsType(source, R.id.pay_type, "field 'payType'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LedgerAdapter target = this.target;
    // A second call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field bound in the constructor so the adapter stops holding the row's views.
    target.rootView = null;
    target.childLin = null;
    target.rel = null;
    target.line = null;
    target.collectionAmount = null;
    target.refundAmount = null;
    target.time = null;
    target.total = null;
    target.img = null;
    target.childImg = null;
    target.payStatus = null;
    target.childTime = null;
    target.childAmount = null;
    target.payType = null;
    target.noData = null;
  }
}
