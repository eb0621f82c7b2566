/*
 * Binds ForgetAdminPwdActivity's title bar, two password fields and submit view from source, and
 * sends submit clicks to the activity's OnClick through a DebouncingOnClickListener. unbind clears
 * those fields and the listener, and it throws if called a second time. It implements Unbinder
 * directly, so there is no base binding to unbind.
 */
package com.obvetor.hst.merchant.ui.activity.other;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.widget.TitlebarView;

import skin.support.widget.SkinCompatTextView;

public class ForgetAdminPwdActivity_ViewBinding implements Unbinder {
  public ForgetAdminPwdActivity target;

  /**
   * The submit view, kept only so unbind can remove its click listener.
   */
  public View view;

  public ForgetAdminPwdActivity_ViewBinding(final ForgetAdminPwdActivity target, View source) {
    this.target = target;

    // This local shadows the field, so the field is set explicitly through this.view below.
    View view;
    target.titlebarView = Utils.findRequiredViewAsType(source, com.obvetor.hst.merchant.R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.newpassword = Utils.findRequiredViewAsType(source, R.id.new_password, "field 'newpassword'", EditText.class);
    target.aginnewPass = Utils.findRequiredViewAsType(source, R.id.agin_newPass, "field 'aginnewPass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ly_settingphone, "field 'ly_settingphone' and method 'OnClick'");
    target.ly_settingphone = Utils.castView(view, R.id.ly_settingphone, "field 'ly_settingphone'", SkinCompatTextView.class);
    this.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetAdminPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.newpassword = null;
    target.aginnewPass = null;
    target.ly_settingphone = null;

    view.setOnClickListener(null);
    view = null;
  }
}
