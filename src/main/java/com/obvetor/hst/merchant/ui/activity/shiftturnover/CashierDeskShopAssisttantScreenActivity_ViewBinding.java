/*
 * Connects the views in a layout to the fields of a CashierDeskShopAssisttantScreenActivity and
 * sends two views' clicks to its onClick; unbind undoes this. Each lookup uses Butter Knife's
 * required-view helpers, which throw if the view is missing, and the description string names the
 * field in that error.
 */
package com.obvetor.hst.merchant.ui.activity.shiftturnover;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obvetor.hst.merchant.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.hst.merchant.widget.TitlebarView;

public class CashierDeskShopAssisttantScreenActivity_ViewBinding implements Unbinder {
  public CashierDeskShopAssisttantScreenActivity target;

  /**
   * Kept only so that unbind can remove its click listener.
   */
  public View confirmView;

  /**
   * Kept only so that unbind can remove its click listener.
   */
  public View addCheckStandView;

  public CashierDeskShopAssisttantScreenActivity_ViewBinding(
      final CashierDeskShopAssisttantScreenActivity target, View source) {
    this.target = target;

    View view;
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.recycler = Utils.findRequiredViewAsType(source, 2131363086, "field 'recycler'", RecyclerView.class);
    target.noDataRel = Utils.findRequiredView(source, 2131362876, "field 'noDataRel'");
    target.noDataLin = Utils.findRequiredView(source, 2131362875, "field 'noDataLin'");
    target.confirmLin = Utils.findRequiredView(source, 2131362191, "field 'confirmLin'");
    view = Utils.findRequiredView(source, 2131362190, "method 'onClick'");
    confirmView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131362228, "method 'onClick'");
    addCheckStandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CashierDeskShopAssisttantScreenActivity target = this.target;
    // Unbinding a second time throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.recycler = null;
    target.noDataRel = null;
    target.noDataLin = null;
    target.confirmLin = null;

    // Removing the listeners drops the anonymous classes that hold the final target.
    confirmView.setOnClickListener(null);
    confirmView = null;
    addCheckStandView.setOnClickListener(null);
    addCheckStandView = null;
  }
}
