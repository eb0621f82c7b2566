/*
 * Butter Knife binding for WithdrawalAccountActivity. The constructor finds each required view by
 * id in source, stores most of them in the activity's fields, and routes clicks on addRel and
 * changeCard to the activity's onClick through debouncing listeners. unbind nulls the fields and
 * detaches both listeners, and it may run only once.
 */
package com.obvetor.hst.merchant.ui.activity.wallet;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.widget.TitlebarView;

import skin.support.widget.SkinCompatImageView;

public class WithdrawalAccountActivity_ViewBinding implements Unbinder {
    public WithdrawalAccountActivity target;

    /**
     * Kept so that unbind can remove the click listeners. changeCard has no field in the activity,
     * so this is the only reference to that view.
     */
    public View viewAddRel;
    public View viewChangeCard;

    public WithdrawalAccountActivity_ViewBinding(final WithdrawalAccountActivity target, View source) {
        this.target = target;

        View view;
        // addRel is looked up once and serves both as the activity's field and as a click target.
        view = Utils.findRequiredView(source, R.id.addRel, "field 'addRel' and method 'onClick'");
        target.addRel = Utils.castView(view, R.id.addRel, "field 'addRel'", RelativeLayout.class);
        viewAddRel = view;
        // Taps are forwarded to the activity's onClick, which tells the two buttons apart by view
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.updataRel = Utils.findRequiredViewAsType(source, R.id.updataRel, "field 'updataRel'", RelativeLayout.class);
        target.imgStatus = Utils.findRequiredViewAsType(source, R.id.imgStatus, "field 'imgStatus'", SkinCompatImageView.class);
        target.bank = Utils.findRequiredViewAsType(source, R.id.bank, "field 'bank'", TextView.class);
        target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", TextView.class);
        target.modleImg = Utils.findRequiredViewAsType(source, R.id.modleImg, "field 'modleImg'", SkinCompatImageView.class);
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        // changeCard is only a click target; no activity field receives it.
        view = Utils.findRequiredView(source, R.id.changeCard, "method 'onClick'");
        viewChangeCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WithdrawalAccountActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.addRel = null;
        target.updataRel = null;
        target.imgStatus = null;
        target.bank = null;
        target.account = null;
        target.modleImg = null;
        target.titlebarView = null;

        // The listeners are removed so these views no longer call into the released activity.
        viewAddRel.setOnClickListener(null);
        viewAddRel = null;
        viewChangeCard.setOnClickListener(null);
        viewChangeCard = null;
    }
}
