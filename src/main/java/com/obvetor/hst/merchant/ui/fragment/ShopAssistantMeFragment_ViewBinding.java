/*
 * Binds the views of ShopAssistantMeFragment's layout. The constructor looks up eight views by id
 * and stores them in the fragment's fields. It also wires seven clickable views to the fragment's
 * single onClick handler through debouncing listeners, and keeps those views so their listeners
 * can be detached later. unbind must run at most once, after the constructor, and nulls both the
 * fragment's view fields and the listeners. Every lookup is required, so a layout lacking any of
 * these ids fails at binding time rather than on first use.
 */
package com.obvetor.hst.merchant.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.hst.merchant.R;

/**
 * Created with the fragment's root view; the target field doubles as the flag that tells unbind
 * whether the bindings are still live.
 */
public class ShopAssistantMeFragment_ViewBinding implements Unbinder {
    public ShopAssistantMeFragment target;
    /**
     * Views that carry click listeners; they are kept here only so unbind can clear them, and the
     * fragment gets no field for them.
     */
    public View firstClickView;
    public View secondClickView;
    public View thirdClickView;
    public View fourthClickView;
    public View fifthClickView;
    public View sixthClickView;
    public View seventhClickView;

    /**
     * source must be the inflated root of the fragment's layout. Each findRequired call throws if
     * the id is absent, and the typed lookups also throw if the view is not of the requested
     * class; the quoted string only names the member in that error.
     */
    public ShopAssistantMeFragment_ViewBinding(final ShopAssistantMeFragment shopAssistantMeFragment, View source) {
        this.target = shopAssistantMeFragment;
        shopAssistantMeFragment.image_red = Utils.findRequiredViewAsType(source, 2131362529, "field 'image_red'", ImageView.class);
        shopAssistantMeFragment.versionName = Utils.findRequiredViewAsType(source, 2131363728, "field 'versionName'", TextView.class);
        shopAssistantMeFragment.image_jiantou = Utils.findRequiredViewAsType(source, 2131362527, "field 'image_jiantou'", ImageView.class);
        shopAssistantMeFragment.tv_name = Utils.findRequiredViewAsType(source, 2131363626, "field 'tv_name'", TextView.class);
        shopAssistantMeFragment.tv_bussionid = Utils.findRequiredViewAsType(source, 2131363578, "field 'tv_bussionid'", TextView.class);
        shopAssistantMeFragment.contactCustomerService = Utils.findRequiredViewAsType(source, 2131362196, "field 'contactCustomerService'", TextView.class);
        shopAssistantMeFragment.refreshLayout = Utils.findRequiredViewAsType(source, 2131363391, "field 'refreshLayout'", SwipeRefreshLayout.class);
        shopAssistantMeFragment.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        // All seven click views route to the same onClick(View), and the handler receives the
        // clicked view, which is how one method serves every button.
        this.firstClickView = Utils.findRequiredView(source, 2131363261, "method 'onClick'");
        // DebouncingOnClickListener swallows a click that arrives before its posted reset has run,
        // so a quick double tap calls onClick once.
        this.firstClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                shopAssistantMeFragment.onClick(v);
            }
        });
        this.secondClickView = Utils.findRequiredView(source, R.id.merchant_no, "method 'onClick'");
        this.secondClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                shopAssistantMeFragment.onClick(v);
            }
        });
        this.thirdClickView = Utils.findRequiredView(source, R.id.version_check_update, "method 'onClick'");
        this.thirdClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                shopAssistantMeFragment.onClick(v);
            }
        });
        this.fourthClickView = Utils.findRequiredView(source, 2131362716, "method 'onClick'");
        this.fourthClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                shopAssistantMeFragment.onClick(v);
            }
        });
        this.fifthClickView = Utils.findRequiredView(source, R.id.about_us, "method 'onClick'");
        this.fifthClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                shopAssistantMeFragment.onClick(v);
            }
        });
        this.sixthClickView = Utils.findRequiredView(source, 2131362197, "method 'onClick'");
        this.sixthClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                shopAssistantMeFragment.onClick(v);
            }
        });
        this.seventhClickView = Utils.findRequiredView(source, 2131363286, "method 'onClick'");
        this.seventhClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                shopAssistantMeFragment.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Nulling target first marks the binding spent, so a repeated unbind hits the exception
        // instead of dereferencing the click views it already nulled.
        ShopAssistantMeFragment shopAssistantMeFragment = this.target;
        if (shopAssistantMeFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        shopAssistantMeFragment.image_red = null;
        shopAssistantMeFragment.versionName = null;
        shopAssistantMeFragment.image_jiantou = null;
        shopAssistantMeFragment.tv_name = null;
        shopAssistantMeFragment.tv_bussionid = null;
        shopAssistantMeFragment.contactCustomerService = null;
        shopAssistantMeFragment.refreshLayout = null;
        shopAssistantMeFragment.scrollView = null;
        // Detaching each listener drops the anonymous class's captured reference to the fragment,
        // which the view would otherwise keep reachable.
        this.firstClickView.setOnClickListener(null);
        this.firstClickView = null;
        this.secondClickView.setOnClickListener(null);
        this.secondClickView = null;
        this.thirdClickView.setOnClickListener(null);
        this.thirdClickView = null;
        this.fourthClickView.setOnClickListener(null);
        this.fourthClickView = null;
        this.fifthClickView.setOnClickListener(null);
        this.fifthClickView = null;
        this.sixthClickView.setOnClickListener(null);
        this.sixthClickView = null;
        this.seventhClickView.setOnClickListener(null);
        this.seventhClickView = null;
    }
}
