/*
 * Connects BroadCastManageActivity's annotated fields to views under the given root and wires the
 * add button to its onClick. The constructor looks up each id with the required-view helpers,
 * which fail when a view is missing or has the wrong type, and unbind nulls every field again.
 */
package com.obvetor.hst.merchant.ui.activity.devicemanger;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.widget.TitlebarView;

public class BroadCastManageActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, where a null value also marks the binding as already released.
   */
  public BroadCastManageActivity target;

  /**
   * Kept only so unbind can detach the click listener installed below.
   */
  public View viewAddBtn;

  public BroadCastManageActivity_ViewBinding(final BroadCastManageActivity target, View source) {
    this.target = target;

    View view;
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.noDataLin = Utils.findRequiredViewAsType(source, R.id.noDataLin, "field 'noDataLin'", ConstraintLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.sn = Utils.findRequiredViewAsType(source, R.id.sn, "field 'sn'", TextView.class);
    target.deviceNum = Utils.findRequiredViewAsType(source, R.id.deviceNum, "field 'deviceNum'", TextView.class);
    target.tv_manager_tip = Utils.findRequiredViewAsType(source, R.id.tv_manager_tip, "field 'tv_manager_tip'", TextView.class);
    // The add button has no field in the activity; it is looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.addBtn, "method 'onClick'");
    viewAddBtn = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BroadCastManageActivity target = this.target;
    // A second unbind fails here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.refreshLayout = null;
    target.recycler = null;
    target.noDataLin = null;
    target.image = null;
    target.name = null;
    target.number = null;
    target.sn = null;
    target.deviceNum = null;
    target.tv_manager_tip = null;

    // Detaches the listener so the button no longer reaches the activity through it.
    viewAddBtn.setOnClickListener(null);
    viewAddBtn = null;
  }
}
