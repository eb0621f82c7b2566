/*
 * Attaches ChangeloginMobileActivity's view fields to views found under a given root and routes
 * clicks on btn_code and ly_settingphone to its onClick. The constructor does all lookups at once.
 * unbind reverses this by nulling the fields and removing both click listeners, and it may succeed
 * only once per instance.
 */
package com.obvetor.hst.merchant.ui.activity.other;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.widget.TitlebarView;

import skin.support.widget.SkinCompatTextView;

public class ChangeloginMobileActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind. A null target is what marks the bindings as cleared.
     */
    public ChangeloginMobileActivity target;

    /**
     * The two clickable views are kept here so that unbind can remove their listeners even after
     * it has nulled the target's fields.
     */
    public View btnCodeView;

    public View lySettingphoneView;

    public ChangeloginMobileActivity_ViewBinding(final ChangeloginMobileActivity target, View source) {
        this.target = target;


        // The required lookup throws if the id is absent or the view has the wrong type. The
        // string names the field in that error.
        target.old_phone = Utils.findRequiredViewAsType(source, R.id.old_phone, "field 'old_phone'", TextView.class);
        target.verification_code = Utils.findRequiredViewAsType(source, R.id.verification_code, "field 'verification_code'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_code, "field 'btn_code' and method 'onClick'");
        target.btn_code = Utils.castView(view, R.id.btn_code, "field 'btn_code'", TextView.class);
        btnCodeView = view;
        // Both buttons share target.onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_settingphone, "field 'ly_settingphone' and method 'onClick'");
        target.ly_settingphone = Utils.castView(view, R.id.ly_settingphone, "field 'ly_settingphone'", SkinCompatTextView.class);
        lySettingphoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    }

    @Override
    public void unbind() {
        ChangeloginMobileActivity target = this.target;
        // A second call throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.old_phone = null;
        target.verification_code = null;
        target.btn_code = null;
        target.ly_settingphone = null;

        target.hint = null;
        target.titlebarView = null;

        // Uses the stored views because target.btn_code and target.ly_settingphone are already
        // null at this point.
        btnCodeView.setOnClickListener(null);
        btnCodeView = null;
        lySettingphoneView.setOnClickListener(null);
        lySettingphoneView = null;

    }
}
