/*
 * Binds BranchInformationActivity's title bar, sliding tab strip and auto-height pager from the
 * inflated layout into its public fields at construction, failing if any view is absent or of the
 * wrong type, and clears those fields again in unbind.
 */
package com.obvetor.hst.merchant.ui.activity.other;

import android.view.View;

import com.obvetor.hst.merchant.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obvetor.hst.merchant.widget.AutoHeightViewPager;
import com.obvetor.hst.merchant.widget.TitlebarView;

public class BranchInformationActivity_ViewBinding implements Unbinder {
  public BranchInformationActivity target;

  public BranchInformationActivity_ViewBinding(BranchInformationActivity target, View source) {
    this.target = target;

    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.mMyTab = Utils.findRequiredViewAsType(source, 2131362855, "field 'mMyTab'", SlidingTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, 2131363755, "field 'mViewpager'", AutoHeightViewPager.class);
  }

  @Override
  public void unbind() {
    BranchInformationActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.mMyTab = null;
    target.mViewpager = null;
  }
}
