/*
 * Connects the four view fields of DeviceManagementActivity to the views in the inflated layout,
 * and routes clicks on the add button to its onClick through a debouncing listener. The
 * findRequired lookups fail with an exception when a view is missing from the layout. unbind sets
 * the fields to null and removes the click listener. It can run only once, because it clears
 * target and then rejects a second call.
 */
package com.obvetor.hst.merchant.ui.activity.devicemanger;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.widget.TitlebarView;

public class DeviceManagementActivity_ViewBinding implements Unbinder {
  public DeviceManagementActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  public View addView;

  public DeviceManagementActivity_ViewBinding(final DeviceManagementActivity target, View source) {
    this.target = target;

    View view;
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.noDataLin = Utils.findRequiredViewAsType(source, R.id.noDataLin, "field 'noDataLin'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.add, "method 'onClick'");
    addView = view;
    // Butterknife's debouncing listener ignores repeated clicks that come in quick succession, so
    // a double tap starts the add screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceManagementActivity target = this.target;
    // target is set to null just below, so a second call to unbind ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.refreshLayout = null;
    target.recycler = null;
    target.noDataLin = null;

    addView.setOnClickListener(null);
    addView = null;
  }
}
