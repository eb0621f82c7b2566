/*
 * Assigns RateFragment's RecyclerView and instalment section from the inflated root, and nulls
 * both when unbind is called.
 */
package com.obvetor.hst.merchant.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RateFragment_ViewBinding implements Unbinder {
  public RateFragment fragment;

  public RateFragment_ViewBinding(RateFragment fragment, View source) {
    this.fragment = fragment;

    fragment.recycler = Utils.findRequiredViewAsType(source, 2131363086, "field 'recycler'", RecyclerView.class);
    // Bound as a plain View because the fragment only toggles its visibility.
    fragment.ll_staging_view = Utils.findRequiredView(source, 2131362694, "field 'll_staging_view'");
  }

  @Override
  public void unbind() {
    RateFragment target = fragment;
    // A second unbind throws, because the first call already set fragment to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    fragment = null;

    target.recycler = null;
    target.ll_staging_view = null;
  }
}
