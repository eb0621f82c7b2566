/*
 * Binds the title bar and switch from the layout into LoginMethodActivity's fields and routes
 * switch clicks to its onClick; unbind reverses this and may run only once.
 */
package com.obvetor.hst.merchant.ui.activity.other;

import android.view.View;

import com.obvetor.hst.merchant.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.hst.merchant.widget.SwitchButton;
import com.obvetor.hst.merchant.widget.TitlebarView;

public class LoginMethodActivity_ViewBinding implements Unbinder {

    public LoginMethodActivity target;

    /**
     * Holds the switch view so unbind can detach its click listener after the activity's field is
     * cleared.
     */
    public View view2131363393;

    public LoginMethodActivity_ViewBinding(final LoginMethodActivity target, View source) {
        this.target = target;

        View view;
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        // The same view is both the switchBtn field and the click source, so it is looked up once
        // and then cast.
        view = Utils.findRequiredView(source, R.id.switch_btn, "field 'switchBtn' and method 'onClick'");
        target.switchBtn = Utils.castView(view, R.id.switch_btn, "field 'switchBtn'", SwitchButton.class);
        view2131363393 = view;
        // A debounced listener, so taps in quick succession are not all passed on to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LoginMethodActivity target = this.target;
        // A cleared target means unbind has already run, so a second call throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebarView = null;
        target.switchBtn = null;

        view2131363393.setOnClickListener(null);
        view2131363393 = null;
    }
}
