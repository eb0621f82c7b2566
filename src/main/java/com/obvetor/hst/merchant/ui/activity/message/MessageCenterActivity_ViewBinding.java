/*
 * Looks up the three views MessageCenterActivity declares with @BindView in the given source view
 * and assigns them to its fields. unbind clears those fields and the stored target, so it can run
 * only once.
 */
package com.obvetor.hst.merchant.ui.activity.message;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.obvetor.hst.merchant.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obvetor.hst.merchant.widget.TitlebarView;

public class MessageCenterActivity_ViewBinding implements Unbinder {
    public MessageCenterActivity target;

    public MessageCenterActivity_ViewBinding(MessageCenterActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the layout or the view has a different type,
        // so a layout change fails at bind time.
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    }

    @Override
    public void unbind() {
        MessageCenterActivity target = this.target;
        // A second unbind throws because the target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebarView = null;
        target.viewpager = null;
        target.tabLayout = null;
    }
}
