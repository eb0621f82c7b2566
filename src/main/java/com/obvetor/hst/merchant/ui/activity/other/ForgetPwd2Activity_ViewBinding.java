/*
 * Connects ForgetPwd2Activity's annotated fields to views found under a root view and routes
 * clicks on the submit view to OnClick. The constructor does all the lookups at once, and unbind
 * reverses them. Unbind may be called only once, because the second call throws.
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

public class ForgetPwd2Activity_ViewBinding implements Unbinder {
    public ForgetPwd2Activity activity;

    /**
     * This reference is kept so unbind can detach the click listener it attached.
     */
    public View submitView;

    public ForgetPwd2Activity_ViewBinding(final ForgetPwd2Activity activity, View source) {
        this.activity = activity;

        activity.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        activity.newpassword = Utils.findRequiredViewAsType(source, 2131362871, "field 'newpassword'", EditText.class);
        activity.aginnewPass = Utils.findRequiredViewAsType(source, 2131361945, "field 'aginnewPass'", EditText.class);
        // The view is looked up once as a plain View and then cast, so the same instance serves as
        // both the ly_settingphone field and the click target.
        submitView = Utils.findRequiredView(source, 2131362737, "field 'ly_settingphone' and method 'OnClick'");
        activity.ly_settingphone = Utils.castView(submitView, 2131362737, "field 'ly_settingphone'", SkinCompatTextView.class);
        // Butterknife's DebouncingOnClickListener drops rapid repeated clicks, so a double tap
        // does not reach OnClick twice in a row.
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.OnClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ForgetPwd2Activity target = this.activity;
        // A null activity means unbind already ran, so a second call fails fast instead of
        // clearing fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        target.titlebarView = null;
        target.newpassword = null;
        target.aginnewPass = null;
        target.ly_settingphone = null;

        // The listener is removed before the reference is dropped, so the view no longer holds a
        // listener that calls back into the activity.
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
