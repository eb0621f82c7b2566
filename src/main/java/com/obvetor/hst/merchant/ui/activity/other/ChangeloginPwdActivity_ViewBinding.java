/*
 * Binds the views of ChangeloginPwdActivity's layout to its fields and wires clicks, using
 * ButterKnife's helper calls. The constructor looks up each required view, stores it in the
 * activity, and attaches debounced click listeners that forward to the activity's OnClick method.
 * unbind later nulls those fields, detaches the listeners and releases the stored views. It must
 * be called once only.
 */
package com.obvetor.hst.merchant.ui.activity.other;

import android.view.View;
import android.widget.EditText;

import com.obvetor.hst.merchant.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.hst.merchant.widget.TitlebarView;

import skin.support.widget.SkinCompatTextView;

public class ChangeloginPwdActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while the binding is live; unbind sets it to null and uses that to detect a second
     * call.
     */
    public ChangeloginPwdActivity target;
    /**
     * The clicked views are kept so unbind can remove their listeners after the activity's fields
     * are cleared.
     */
    public View view2131362454;
    public View view2131362737;

    public ChangeloginPwdActivity_ViewBinding(final ChangeloginPwdActivity changeloginPwdActivity, View view) {
        this.target = changeloginPwdActivity;
        changeloginPwdActivity.titlebarView = (TitlebarView) Utils.findRequiredViewAsType(view, R.id.title, "field 'titlebarView'", TitlebarView.class);
        changeloginPwdActivity.ed_phone = (EditText) Utils.findRequiredViewAsType(view, 2131362324, "field 'ed_phone'", EditText.class);
        changeloginPwdActivity.newpassword = (EditText) Utils.findRequiredViewAsType(view, 2131362871, "field 'newpassword'", EditText.class);
        changeloginPwdActivity.aginnewPass = (EditText) Utils.findRequiredViewAsType(view, 2131361945, "field 'aginnewPass'", EditText.class);
        // One lookup feeds both the field and the click listener, so the failure message names
        // both uses.
        View findRequiredView = Utils.findRequiredView(view, 2131362737, "field 'ly_settingphone' and method 'OnClick'");
        changeloginPwdActivity.ly_settingphone = (SkinCompatTextView) Utils.castView(findRequiredView, 2131362737, "field 'ly_settingphone'", SkinCompatTextView.class);
        this.view2131362737 = findRequiredView;
        // DebouncingOnClickListener drops rapid repeat taps; both listeners forward the clicked
        // view to the same OnClick method.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                changeloginPwdActivity.OnClick(view2);
            }
        });
        // This view only needs a click handler; no activity field receives it.
        View findRequiredView2 = Utils.findRequiredView(view, 2131362454, "method 'OnClick'");
        this.view2131362454 = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                changeloginPwdActivity.OnClick(view2);
            }
        });
    }

    @Override
    public void unbind() {
        ChangeloginPwdActivity changeloginPwdActivity = this.target;
        if (changeloginPwdActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        changeloginPwdActivity.titlebarView = null;
        changeloginPwdActivity.ed_phone = null;
        changeloginPwdActivity.newpassword = null;
        changeloginPwdActivity.aginnewPass = null;
        changeloginPwdActivity.ly_settingphone = null;
        // Listeners are detached before the references are dropped, so the views no longer call
        // back into the released activity.
        this.view2131362737.setOnClickListener(null);
        this.view2131362737 = null;
        this.view2131362454.setOnClickListener(null);
        this.view2131362454 = null;
    }
}
