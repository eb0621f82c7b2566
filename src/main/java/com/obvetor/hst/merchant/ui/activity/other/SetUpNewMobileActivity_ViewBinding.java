/*
 * Connects SetUpNewMobileActivity's annotated fields and click handler to the views in a given
 * root view. The constructor looks up each required view by id and assigns it to the target. It
 * also keeps the two clickable views so unbind can detach their listeners. unbind clears those
 * references and may run only once.
 */
package com.obvetor.hst.merchant.ui.activity.other;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obvetor.hst.merchant.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.hst.merchant.widget.TitlebarView;

import skin.support.widget.SkinCompatTextView;

public class SetUpNewMobileActivity_ViewBinding implements Unbinder {
  public SetUpNewMobileActivity target;

  public View getSmsCodeView;

  public View settingPhoneView;

  public SetUpNewMobileActivity_ViewBinding(final SetUpNewMobileActivity target, View source) {
    this.target = target;

    View view;
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.ed_phone = Utils.findRequiredViewAsType(source, 2131362324, "field 'ed_phone'", EditText.class);
    target.verification_code = Utils.findRequiredViewAsType(source, 2131363727, "field 'verification_code'", EditText.class);
    view = Utils.findRequiredView(source, 2131362465, "field 'getSmsCode' and method 'OnClick'");
    target.getSmsCode = Utils.castView(view, 2131362465, "field 'getSmsCode'", TextView.class);
    getSmsCodeView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, then forwards
    // the click to the target's OnClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131362737, "field 'ly_settingphone' and method 'OnClick'");
    target.ly_settingphone = Utils.castView(view, 2131362737, "field 'ly_settingphone'", SkinCompatTextView.class);
    settingPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SetUpNewMobileActivity target = this.target;
    // A second unbind throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.ed_phone = null;
    target.verification_code = null;
    target.getSmsCode = null;
    target.ly_settingphone = null;

    // Listeners are removed from the kept views so they no longer hold a reference to the
    // activity.
    getSmsCodeView.setOnClickListener(null);
    getSmsCodeView = null;
    settingPhoneView.setOnClickListener(null);
    settingPhoneView = null;
  }
}
