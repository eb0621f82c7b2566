/*
 * Binds InformationActivity's title bar, tab layout and pager by id from a source view, and nulls
 * them again on unbind. Each lookup uses findRequiredViewAsType, which fails with a message naming
 * the field if the view is missing or of the wrong type. unbind clears target first, so it can
 * succeed only once.
 */
package com.obvetor.hst.merchant.ui.activity.other;

import android.view.View;

import com.obvetor.hst.merchant.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obvetor.hst.merchant.widget.AutoHeightViewPager;
import com.obvetor.hst.merchant.widget.TitlebarView;

public class InformationActivity_ViewBinding implements Unbinder {
  public InformationActivity target;

  public InformationActivity_ViewBinding(InformationActivity target, View source) {
    this.target = target;

    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.mMyTab = Utils.findRequiredViewAsType(source, R.id.mMyTab, "field 'mMyTab'", SlidingTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.mViewpager, "field 'mViewpager'", AutoHeightViewPager.class);
  }

  @Override
  public void unbind() {
    InformationActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.mMyTab = null;
    target.mViewpager = null;
  }
}
