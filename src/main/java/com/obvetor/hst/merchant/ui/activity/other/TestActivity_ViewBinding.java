/*
 * Binds TestActivity's three view fields and routes clicks on the back button to onClick; unbind
 * undoes all of this. clickView is kept so that unbind can remove its listener.
 */
package com.obvetor.hst.merchant.ui.activity.other;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.hst.merchant.R;

public class TestActivity_ViewBinding implements Unbinder {
    public TestActivity target;

    public View clickView;

    public TestActivity_ViewBinding(final TestActivity target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout,
                "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'",
                RecyclerView.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootView'",
                RelativeLayout.class);
        clickView = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        // Butter Knife's debouncing listener drops repeat taps that arrive before the first one
        // has been handled.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }


    @Override
    public void unbind() {
        TestActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.refreshLayout = null;
        target.recycler = null;
        target.rootView = null;

        // Removing the listener stops the back button from calling into the activity after unbind.
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
