/*
 * Connects HomeH5Activity's four annotated view fields to views found under a root view. No
 * listeners are attached here, since the activity sets its own clicks in initView. The constructor
 * does every lookup, and unbind clears the fields.
 */
package com.obvetor.hst.merchant.ui.activity.other;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.obvetor.hst.merchant.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvetor.hst.merchant.widget.TitlebarView;

public class HomeH5Activity_ViewBinding implements Unbinder {
    public HomeH5Activity activity;

    /**
     * Each lookup is required, so a missing view or a view of the wrong type fails here, before
     * the activity uses any of them.
     */
    public HomeH5Activity_ViewBinding(HomeH5Activity activity, View source) {
        this.activity = activity;

        activity.webview = Utils.findRequiredViewAsType(source, 2131363766, "field 'webview'", WebView.class);
        activity.pg1 = Utils.findRequiredViewAsType(source, 2131363004, "field 'pg1'", ProgressBar.class);
        activity.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        activity.next = Utils.findRequiredViewAsType(source, 2131362872, "field 'next'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        HomeH5Activity target = this.activity;
        // A null activity means unbind already ran, so a second call throws instead of clearing
        // the fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        // Only the activity's fields are nulled; the WebView itself is destroyed separately in
        // onDestroy.
        target.webview = null;
        target.pg1 = null;
        target.titlebarView = null;
        target.next = null;
    }
}
