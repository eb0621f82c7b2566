/*
 * Binds the RecyclerView of a SettleRateFragment from its root view and clears that field again on
 * unbind.
 */
package com.obvetor.hst.merchant.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SettleRateFragment_ViewBinding implements Unbinder {
  public SettleRateFragment target;

  public SettleRateFragment_ViewBinding(SettleRateFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, 2131363086, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SettleRateFragment target = this.target;
    // A second unbind throws, since target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
