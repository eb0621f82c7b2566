/*
 * Connects the fingerprint login screen to its views. The constructor finds the title bar and
 * phone text, then gives two views debouncing click listeners that forward to the activity's
 * onClick. Those two views are kept here so that unbind can remove their listeners, and unbind can
 * run only once.
 */
package com.obvetor.hst.merchant.ui.activity.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.widget.TitlebarView;

public class FinderprintLoginActivity_ViewBinding implements Unbinder {
  public FinderprintLoginActivity target;

  public View finishView;

  public View fingerprintView;

  public FinderprintLoginActivity_ViewBinding(final FinderprintLoginActivity target, View source) {
    this.target = target;

    View view;
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    // findRequiredView throws if the id is missing, and the quoted text names what needed that
    // view.
    view = Utils.findRequiredView(source, 2131362939, "method 'onClick'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fingerprint_view, "method 'onClick'");
    fingerprintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FinderprintLoginActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.phone = null;

    // Removing the listeners stops the kept views from calling back into the activity after
    // unbinding.
    finishView.setOnClickListener(null);
    finishView = null;
    fingerprintView.setOnClickListener(null);
    fingerprintView = null;
  }
}
