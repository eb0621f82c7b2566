/*
 * Wires ScreenLedgerAdapter's four view fields to a row's views when ButterKnife.bind runs, and
 * clears them on unbind.
 */
package com.obvetor.hst.merchant.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvetor.hst.merchant.R;

import skin.support.widget.SkinCompatImageView;

public class ScreenLedgerAdapter_ViewBinding implements Unbinder {
  public ScreenLedgerAdapter target;

  public ScreenLedgerAdapter_ViewBinding(ScreenLedgerAdapter target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, when the id is missing or
    // belongs to a view of another type; check_img must be a SkinCompatImageView.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.checkImg = Utils.findRequiredViewAsType(source, R.id.check_img, "field 'checkImg'", SkinCompatImageView.class);
  }

  @Override
  public void unbind() {
    ScreenLedgerAdapter target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.name = null;
    target.content = null;
    target.checkImg = null;
  }
}
