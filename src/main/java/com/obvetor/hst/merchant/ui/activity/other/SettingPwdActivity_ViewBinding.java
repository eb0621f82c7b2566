/*
 * Connects SettingPwdActivity's title bar, password field and submit button to views found in a
 * given root view. It routes the submit button's clicks to onClick, and unbind clears every
 * reference exactly once.
 */
package com.obvetor.hst.merchant.ui.activity.other;

import android.view.View;

import com.obvetor.hst.merchant.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.maning.pswedittextlibrary.MNPasswordEditText;
import com.obvetor.hst.merchant.widget.TitlebarView;

import skin.support.widget.SkinCompatTextView;

public class SettingPwdActivity_ViewBinding implements Unbinder {
  public SettingPwdActivity target;

  public View settingPhoneView;

  public SettingPwdActivity_ViewBinding(final SettingPwdActivity target, View source) {
    this.target = target;

    View view;
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.mPswEditText = Utils.findRequiredViewAsType(source, 2131362744, "field 'mPswEditText'", MNPasswordEditText.class);
    view = Utils.findRequiredView(source, 2131362737, "field 'ly_settingphone' and method 'onClick'");
    target.ly_settingphone = Utils.castView(view, 2131362737, "field 'ly_settingphone'", SkinCompatTextView.class);
    settingPhoneView = view;
    // Rapid repeat taps are filtered out before onClick runs, which keeps one tap from sending
    // several saveSetting calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettingPwdActivity target = this.target;
    // Throws when called after the bindings are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.mPswEditText = null;
    target.ly_settingphone = null;

    // Detaching the listener releases its reference to the activity.
    settingPhoneView.setOnClickListener(null);
    settingPhoneView = null;
  }
}
