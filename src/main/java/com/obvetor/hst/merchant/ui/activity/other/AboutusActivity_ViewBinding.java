/*
 * Binds titlebarView and img into AboutusActivity by id and clears them on unbind. A second unbind
 * throws IllegalStateException because target has already been set to null.
 */
package com.obvetor.hst.merchant.ui.activity.other;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.widget.TitlebarView;

public class AboutusActivity_ViewBinding implements Unbinder {
    public AboutusActivity target;

    public AboutusActivity_ViewBinding(AboutusActivity target, View source) {
        this.target = target;

        // The field titlebarView is bound to the view with id R.id.title.
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    }

    @Override
    public void unbind() {
        AboutusActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titlebarView = null;
        target.img = null;
    }
}
