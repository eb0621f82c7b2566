package com.obvetor.hst.merchant.ui.base.merchant;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.widget.TitlebarView;

/**
 * Binds BaseMerchantActivity's title bar. The subclasses' bindings extend this one: their
 * constructors call super first, and their unbind() ends with super.unbind().
 */
public class BaseMerchantActivity_ViewBinding implements Unbinder {
  public BaseMerchantActivity target;

  public BaseMerchantActivity_ViewBinding(BaseMerchantActivity target, View source) {
    this.target = target;

    // Optional: a screen whose layout has no title bar keeps the field null.
    target.titlebarView = Utils.findOptionalViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
  }

  @Override
  public void unbind() {
    BaseMerchantActivity target = this.target;
    // A second unbind() throws; target is cleared first, which is what marks this binding as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the activity holds no reference to the title bar view.
    target.titlebarView = null;
  }
}
