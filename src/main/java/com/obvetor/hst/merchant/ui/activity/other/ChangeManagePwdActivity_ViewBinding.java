/*
 * Wires ChangeManagePwdActivity's title bar, three EditTexts and submit view from the layout into
 * its fields. It routes clicks on the submit view and on refresh_password to the activity's
 * OnClick through debouncing listeners. Both clickable views are kept here so unbind can detach
 * their listeners and clear the activity's fields; a second unbind throws.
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

public class ChangeManagePwdActivity_ViewBinding implements Unbinder {
    public ChangeManagePwdActivity target;

    /**
     * The submit view, kept so unbind can remove its listener.
     */
    public View settingPhoneView;

    /**
     * The refresh_password view, which has no activity field, so this is its only reference.
     */
    public View refreshPasswordView;

    public ChangeManagePwdActivity_ViewBinding(final ChangeManagePwdActivity target, View source) {
        this.target = target;

        View view;
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.ed_phone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'ed_phone'", EditText.class);
        target.newpassword = Utils.findRequiredViewAsType(source, R.id.newpassword, "field 'newpassword'", EditText.class);
        target.aginnewPass = Utils.findRequiredViewAsType(source, R.id.aginnewpass, "field 'aginnewPass'", EditText.class);
        // Fetched untyped once so the same instance serves both as the SkinCompatTextView field
        // and as the listener owner.
        view = Utils.findRequiredView(source, R.id.ly_settingphone, "field 'ly_settingphone' and method 'OnClick'");
        target.ly_settingphone = Utils.castView(view, R.id.ly_settingphone, "field 'ly_settingphone'", SkinCompatTextView.class);
        settingPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.refresh_password, "method 'OnClick'");
        refreshPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ChangeManagePwdActivity target = this.target;
        // Clearing target right after this check makes any repeated unbind fail fast with
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebarView = null;
        target.ed_phone = null;
        target.newpassword = null;
        target.aginnewPass = null;
        target.ly_settingphone = null;

        settingPhoneView.setOnClickListener(null);
        settingPhoneView = null;
        refreshPasswordView.setOnClickListener(null);
        refreshPasswordView = null;
    }
}
