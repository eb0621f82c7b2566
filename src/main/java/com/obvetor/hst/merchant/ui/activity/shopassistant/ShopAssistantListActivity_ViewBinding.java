/*
 * Looks up the list screen's views in a given root view, stores them in the activity's fields, and
 * routes taps on the screen button to the activity's onClick. unbind later reverses all of this.
 * The constructor needs an inflated layout, and unbind may run only once per binding.
 */
package com.obvetor.hst.merchant.ui.activity.shopassistant;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.widget.TitlebarView;

public class ShopAssistantListActivity_ViewBinding implements Unbinder {
  public ShopAssistantListActivity target;

  public View viewScreen;

  public ShopAssistantListActivity_ViewBinding(final ShopAssistantListActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call fails with an error naming the quoted field if the id is absent from
    // source, so a layout without one of these ids cannot be bound.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.noData = Utils.findRequiredView(source, R.id.no_data, "field 'noData'");
    target.noDataLin = Utils.findRequiredView(source, R.id.no_data_lin, "field 'noDataLin'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tv_checkStandAddRel = Utils.findRequiredViewAsType(source, R.id.tv_shopassistant_add, "field 'tv_checkStandAddRel'", RelativeLayout.class);
    // The button is kept in viewScreen only so unbind can detach its listener; the debouncing
    // wrapper suppresses rapid repeated taps before calling target.onClick.
    view = Utils.findRequiredView(source, R.id.btn_shopassistant_screen, "method 'onClick'");
    viewScreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShopAssistantListActivity target = this.target;
    // Clearing target first makes a second unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.noData = null;
    target.noDataLin = null;
    target.refreshLayout = null;
    target.recycler = null;
    target.tv_checkStandAddRel = null;

    viewScreen.setOnClickListener(null);
    viewScreen = null;
  }
}
