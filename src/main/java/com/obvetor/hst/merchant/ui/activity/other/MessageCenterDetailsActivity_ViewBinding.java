/*
 * Binds MessageCenterDetailsActivity's title bar and WebView from the layout; with no click
 * handlers bound, unbind only clears the two fields and throws if called a second time.
 */
package com.obvetor.hst.merchant.ui.activity.other;

import android.view.View;
import android.webkit.WebView;

import com.obvetor.hst.merchant.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvetor.hst.merchant.widget.TitlebarView;

public class MessageCenterDetailsActivity_ViewBinding implements Unbinder {

    public MessageCenterDetailsActivity target;

    public MessageCenterDetailsActivity_ViewBinding(MessageCenterDetailsActivity target, View source) {
        this.target = target;

        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    }

    @Override
    public void unbind() {
        MessageCenterDetailsActivity target = this.target;
        // Guards against a repeated unbind.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebarView = null;
        target.webview = null;
    }
}
