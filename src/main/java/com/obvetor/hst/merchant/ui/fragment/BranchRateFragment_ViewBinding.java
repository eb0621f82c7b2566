/*
 * Binds BranchRateFragment's recycler as a RecyclerView and ll_staging_view as a plain View, then
 * nulls both in unbind. A second unbind throws IllegalStateException.
 */
package com.obvetor.hst.merchant.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvetor.hst.merchant.R;

public class BranchRateFragment_ViewBinding implements Unbinder {
  public BranchRateFragment target;

  public BranchRateFragment_ViewBinding(BranchRateFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // Looked up with findRequiredView and no class check, because the field type is View.
    target.ll_staging_view = Utils.findRequiredView(source, R.id.ll_staging_view, "field 'll_staging_view'");
  }

  @Override
  public void unbind() {
    BranchRateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.ll_staging_view = null;
  }
}
