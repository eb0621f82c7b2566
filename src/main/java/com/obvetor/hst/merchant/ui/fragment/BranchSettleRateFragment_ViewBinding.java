/*
 * Binds BranchSettleRateFragment's single recycler field by id, failing at once if it is missing,
 * and clears it in unbind. A second unbind throws IllegalStateException.
 */
package com.obvetor.hst.merchant.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvetor.hst.merchant.R;

public class BranchSettleRateFragment_ViewBinding implements Unbinder {
  public BranchSettleRateFragment target;

  public BranchSettleRateFragment_ViewBinding(BranchSettleRateFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BranchSettleRateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
