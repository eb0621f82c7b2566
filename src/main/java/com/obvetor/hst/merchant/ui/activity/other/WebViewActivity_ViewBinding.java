/*
 * Binds WebViewActivity's top bar, progress bar and scroll container from the given root view, and
 * sends clicks on the return and other buttons to onViewClicked. The constructor does every
 * lookup. unbind clears those fields and both listeners, and may run only once.
 */
package com.obvetor.hst.merchant.ui.activity.other;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.hst.merchant.widget.IconFontTextView;

public class WebViewActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a repeated unbind throw.
   */
  public WebViewActivity target;

  /**
   * The same views as target.tvReturn and target.tvOther, kept so unbind can detach their
   * listeners.
   */
  public View tvReturnView;

  public View tvOtherView;

  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, 2131363006, "field 'progressBar'", ProgressBar.class);
    // One lookup serves both the field and the click binding; the cast checks that the view is a
    // TextView.
    view = Utils.findRequiredView(source, 2131363646, "field 'tvReturn' and method 'onViewClicked'");
    target.tvReturn = Utils.castView(view, 2131363646, "field 'tvReturn'", TextView.class);
    tvReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, 2131363680, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, 2131363631, "field 'tvOther' and method 'onViewClicked'");
    target.tvOther = Utils.castView(view, 2131363631, "field 'tvOther'", IconFontTextView.class);
    tvOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These two are found by id without a listener.
    target.rlTopbarLayout = Utils.findRequiredViewAsType(source, 2131363184, "field 'rlTopbarLayout'", RelativeLayout.class);
    target.webViewContainer = Utils.findRequiredViewAsType(source, 2131363767, "field 'webViewContainer'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // A second call finds the target already cleared and fails fast instead of touching the
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.tvReturn = null;
    target.tvTitle = null;
    target.tvOther = null;
    target.rlTopbarLayout = null;
    target.webViewContainer = null;

    // Removing the listeners stops the views from holding the activity through onViewClicked.
    tvReturnView.setOnClickListener(null);
    tvReturnView = null;
    tvOtherView.setOnClickListener(null);
    tvOtherView = null;
  }
}
