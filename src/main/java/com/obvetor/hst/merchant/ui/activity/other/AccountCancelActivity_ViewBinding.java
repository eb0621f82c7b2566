/*
 * Binds the title field and attaches a DebouncingOnClickListener to id_cancel that calls
 * target.onClick. The view is kept in cancelView so that unbind can detach the listener. A second
 * unbind throws IllegalStateException.
 */
package com.obvetor.hst.merchant.ui.activity.other;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.widget.TitlebarView;

public class AccountCancelActivity_ViewBinding implements Unbinder {
    public AccountCancelActivity target;

    public View cancelView;

    public AccountCancelActivity_ViewBinding(AccountCancelActivity target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitlebarView.class);
        View view;
        // The "method 'onClick'" text is used in the exception message if the view is missing.
        view = Utils.findRequiredView(source, R.id.id_cancel, "method 'onClick'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        AccountCancelActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.title = null;

        // Removing the listener drops its reference to the activity.
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
