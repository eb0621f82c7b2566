/*
 * Binds the legal-person fragment's views to its fields and sends taps on 8 views to its
 * onClick(View), then undoes this in unbind(). The constructor assigns 13 fragment fields by id.
 * For each clickable view it keeps a reference here and attaches a debouncing listener that calls
 * target.onClick. unbind() nulls those fields, detaches the 8 listeners and may run only once.
 */
package com.obvetor.hst.merchant.ui.fragment.updataincome;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UplegalpersonFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment. It is cleared first in unbind(), and a null here marks the binding as
     * already unbound.
     */
    public UplegalpersonFragment target;
    /**
     * These hold the views given click listeners, so unbind() can detach them. Three of them
     * belong to the fragment's fields, and the other five are referenced only here.
     */
    public View view2131361939;
    public View view2131361941;
    public View view2131362106;
    public View view2131362108;
    public View view2131362198;
    public View view2131362872;
    public View view2131362794;
    public View view2131363002;

    /**
     * Every id must exist in source with a matching type, or an IllegalStateException stops the
     * constructor part-way. Fields assigned before the failure stay set on target.
     */
    public UplegalpersonFragment_ViewBinding(final UplegalpersonFragment target, View source) {
        this.target = target;
        target.cardPositive = Utils.findRequiredViewAsType(source, 2131362105, "field 'cardPositive'", ImageView.class);
        target.cardReverse = Utils.findRequiredViewAsType(source, 2131362107, "field 'cardReverse'", ImageView.class);
        target.cardName = Utils.findRequiredViewAsType(source, 2131362103, "field 'cardName'", TextView.class);
        target.cardNumber = Utils.findRequiredViewAsType(source, 2131362104, "field 'cardNumber'", TextView.class);
        target.cardsTime = Utils.findRequiredViewAsType(source, 2131362115, "field 'cardsTime'", TextView.class);
        target.cardeTime = Utils.findRequiredViewAsType(source, 2131362111, "field 'cardeTime'", TextView.class);
        // merchantName is found as a plain View so it can be both cast into the fragment's field
        // and kept here for listener removal.
        View view = Utils.findRequiredView(source, 2131362794, "field 'merchantName' and method 'onClick'");
        target.merchantName = Utils.castView(view, 2131362794, "field 'merchantName'", TextView.class);
        this.view2131362794 = view;
        // The listener captures target, so the view keeps the fragment reachable until unbind()
        // clears it. Rapid repeat taps are dropped before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All eight listeners forward to this one method, so the fragment has to tell the
                // tapped view apart by v.
                target.onClick(v);
            }
        });
        target.name = Utils.findRequiredViewAsType(source, 2131362856, "field 'name'", EditText.class);
        target.phone = Utils.findRequiredViewAsType(source, 2131362978, "field 'phone'", EditText.class);
        target.idCard = Utils.findRequiredViewAsType(source, 2131362502, "field 'idCard'", EditText.class);
        View view2 = Utils.findRequiredView(source, 2131361939, "field 'againPhoto_1' and method 'onClick'");
        target.againPhoto_1 = Utils.castView(view2, 2131361939, "field 'againPhoto_1'", LinearLayout.class);
        this.view2131361939 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view3 = Utils.findRequiredView(source, 2131361941, "field 'againPhoto_2' and method 'onClick'");
        target.againPhoto_2 = Utils.castView(view3, 2131361941, "field 'againPhoto_2'", LinearLayout.class);
        this.view2131361941 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // right1 is bound here as a field only, with no listener, so unbind() just nulls it.
        target.right1 = Utils.findRequiredViewAsType(source, 2131363143, "field 'right1'", ImageView.class);
        // The views from here on are click sources only, with no field on the fragment. This
        // binding's reference is the only one used to detach them.
        View view4 = Utils.findRequiredView(source, 2131363002, "method 'onClick'");
        this.view2131363002 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view5 = Utils.findRequiredView(source, 2131362872, "method 'onClick'");
        this.view2131362872 = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view6 = Utils.findRequiredView(source, 2131362198, "method 'onClick'");
        this.view2131362198 = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view7 = Utils.findRequiredView(source, 2131362106, "method 'onClick'");
        this.view2131362106 = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view8 = Utils.findRequiredView(source, 2131362108, "method 'onClick'");
        this.view2131362108 = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying target to a local and then nulling the field makes a repeat call fall through to
        // the throw.
        UplegalpersonFragment target = this.target;
        if (target != null) {
            this.target = null;
            target.cardPositive = null;
            target.cardReverse = null;
            target.cardName = null;
            target.cardNumber = null;
            target.cardsTime = null;
            target.cardeTime = null;
            target.merchantName = null;
            target.name = null;
            target.phone = null;
            target.idCard = null;
            target.againPhoto_1 = null;
            target.againPhoto_2 = null;
            target.right1 = null;
            // Each listener is detached before its reference is dropped, so a late tap no longer
            // reaches a fragment whose fields are null.
            this.view2131362794.setOnClickListener(null);
            this.view2131362794 = null;
            this.view2131361939.setOnClickListener(null);
            this.view2131361939 = null;
            this.view2131361941.setOnClickListener(null);
            this.view2131361941 = null;
            this.view2131363002.setOnClickListener(null);
            this.view2131363002 = null;
            this.view2131362872.setOnClickListener(null);
            this.view2131362872 = null;
            this.view2131362198.setOnClickListener(null);
            this.view2131362198 = null;
            this.view2131362106.setOnClickListener(null);
            this.view2131362106 = null;
            this.view2131362108.setOnClickListener(null);
            this.view2131362108 = null;
            return;
        }
        // Reached only when this binding was already unbound.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
