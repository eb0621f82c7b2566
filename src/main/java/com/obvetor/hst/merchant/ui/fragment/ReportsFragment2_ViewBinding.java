/*
 * Finds the AAChartView by id under the given root and assigns it to ReportsFragment2's chant
 * field; unbind nulls that field.
 */
package com.obvetor.hst.merchant.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvetor.hst.merchant.AAChartCoreLib.AAChartCreator.AAChartView;

public class ReportsFragment2_ViewBinding implements Unbinder {
  public ReportsFragment2 fragment;

  public ReportsFragment2_ViewBinding(ReportsFragment2 fragment, View source) {
    this.fragment = fragment;

    // Throws if the view is missing or is not an AAChartView, so the layout must contain one.
    fragment.chant = Utils.findRequiredViewAsType(source, 2131362140, "field 'chant'", AAChartView.class);
  }

  @Override
  public void unbind() {
    ReportsFragment2 target = fragment;
    // A second unbind call throws because fragment was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    fragment = null;

    target.chant = null;
  }
}
