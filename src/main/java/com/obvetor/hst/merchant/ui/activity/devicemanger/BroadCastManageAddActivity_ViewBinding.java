/*
 * Links BroadCastManageAddActivity's four annotated fields to views under the given root, failing
 * if any required id is missing or of another type, and unbind nulls them again. No click handlers
 * are bound here, so there is no listener to detach.
 */
package com.obvetor.hst.merchant.ui.activity.devicemanger;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.widget.TitlebarView;

public class BroadCastManageAddActivity_ViewBinding implements Unbinder {
  public BroadCastManageAddActivity target;

  public BroadCastManageAddActivity_ViewBinding(BroadCastManageAddActivity target, View source) {
    this.target = target;

    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.noDataLin = Utils.findRequiredViewAsType(source, R.id.noDataLin, "field 'noDataLin'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    BroadCastManageAddActivity target = this.target;
    // Calling unbind twice fails here rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.refreshLayout = null;
    target.recycler = null;
    target.noDataLin = null;
  }
}
