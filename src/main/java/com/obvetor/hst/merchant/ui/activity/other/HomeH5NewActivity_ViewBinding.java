/*
 * Binds the four views of HomeH5NewActivity by id from a source view, and clears them again. The
 * constructor looks up each view with findRequiredViewAsType, which fails with a message naming
 * the field if the view is missing or of the wrong type. unbind nulls the same fields and can run
 * only once.
 */
package com.obvetor.hst.merchant.ui.activity.other;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.obvetor.hst.merchant.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvetor.hst.merchant.widget.TitlebarView;

public class HomeH5NewActivity_ViewBinding implements Unbinder {
  public HomeH5NewActivity target;

  public HomeH5NewActivity_ViewBinding(HomeH5NewActivity target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.pg1 = Utils.findRequiredViewAsType(source, R.id.pg1, "field 'pg1'", ProgressBar.class);
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeH5NewActivity target = this.target;
    // target acts as the bound flag, so a second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.pg1 = null;
    target.titlebarView = null;
    target.next = null;
  }
}
