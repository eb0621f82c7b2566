/*
 * Looks up the four tab icons and the four tab containers in the given view hierarchy, stores them
 * in the activity's fields, and clears those fields again on unbind. Each lookup is required, so
 * the constructor fails if any id is missing from the source view or has a different widget type.
 */
package com.obvetor.hst.merchant.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while the views are bound. Unbind clears it, which is how a second unbind is
   * detected.
   */
  public MainActivity activity;

  public MainActivity_ViewBinding(MainActivity activity, View source) {
    this.activity = activity;

    activity.iv_tab_one = Utils.findRequiredViewAsType(source, 2131362604, "field 'iv_tab_one'", ImageView.class);
    activity.iv_tab_two = Utils.findRequiredViewAsType(source, 2131362606, "field 'iv_tab_two'", ImageView.class);
    activity.iv_tab_three = Utils.findRequiredViewAsType(source, 2131362605, "field 'iv_tab_three'", ImageView.class);
    activity.iv_tab_four = Utils.findRequiredViewAsType(source, 2131362602, "field 'iv_tab_four'", ImageView.class);

    activity.ll_tab_one = Utils.findRequiredViewAsType(source, 2131362696, "field 'll_tab_one'", LinearLayout.class);
    activity.ll_tab_two = Utils.findRequiredViewAsType(source, 2131362698, "field 'll_tab_two'", LinearLayout.class);
    activity.ll_tab_three = Utils.findRequiredViewAsType(source, 2131362697, "field 'll_tab_three'", LinearLayout.class);
    activity.ll_tab_four = Utils.findRequiredViewAsType(source, 2131362695, "field 'll_tab_four'", LinearLayout.class);

  }

  @Override
  public void unbind() {
    MainActivity target = this.activity;
    // Unbinding twice throws rather than silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.iv_tab_one = null;
    target.iv_tab_two = null;
    target.iv_tab_three = null;
    target.iv_tab_four = null;


    target.ll_tab_one = null;
    target.ll_tab_two = null;
    target.ll_tab_three = null;
    target.ll_tab_four = null;

  }
  
}
