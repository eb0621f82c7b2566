/*
 * Looks up BranchManagementActivity's title bar, refresh layout, list and empty-state container in
 * the given root view and assigns them to the activity's public fields; a missing or mistyped view
 * makes the constructor fail. unbind nulls the same four fields and drops the target, so the
 * activity must not use them afterwards.
 */
package com.obvetor.hst.merchant.ui.activity.other;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.obvetor.hst.merchant.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.hst.merchant.widget.TitlebarView;

public class BranchManagementActivity_ViewBinding implements Unbinder {
  public BranchManagementActivity target;

  public BranchManagementActivity_ViewBinding(BranchManagementActivity target, View source) {
    this.target = target;

    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, 2131363106, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, 2131363086, "field 'recycler'", RecyclerView.class);
    target.noDataLin = Utils.findRequiredViewAsType(source, 2131362875, "field 'noDataLin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BranchManagementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat call hit the check above and throw.
    this.target = null;

    target.titlebarView = null;
    target.refreshLayout = null;
    target.recycler = null;
    target.noDataLin = null;
  }
}
