/*
 * Binds MarketingMoneyBagActivity's three amount text views and its refresh layout, and routes
 * clicks on the withdrawal and record buttons to its onClick. It builds on the base merchant
 * binding: the superclass constructor binds the inherited views first. unbind clears this class's
 * fields and listeners before handing over to the superclass. The two clickable views are held in
 * fields only so their listeners can be removed later.
 */
package com.obvetor.hst.merchant.ui.activity.other;

import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obvetor.hst.merchant.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.hst.merchant.ui.base.merchant.BaseMerchantActivity_ViewBinding;

public class MarketingMoneyBagActivity_ViewBinding extends BaseMerchantActivity_ViewBinding {

    /**
     * A separate reference to the activity, so this level can tell whether its own part has
     * already been cleared.
     */
    public MarketingMoneyBagActivity target;

    public View view2131362677;
    public View view2131362703;

    public MarketingMoneyBagActivity_ViewBinding(final MarketingMoneyBagActivity target, View source) {
        // Must run first so the base views are bound before this class's views.
        super(target, source);

        this.target = target;

        View view;
        target.tv_wallet_balance = Utils.findRequiredViewAsType(source, R.id.tv_wallet_balance, "field 'tv_wallet_balance'", TextView.class);
        target.tv_frozen_balance = Utils.findRequiredViewAsType(source, R.id.tv_frozen_balance, "field 'tv_frozen_balance'", TextView.class);
        target.tv_withdrawal_balance = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_balance, "field 'tv_withdrawal_balance'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        // The buttons are not stored on the activity; only their clicks are bound.
        view = Utils.findRequiredView(source, R.id.tv_application_withdrawal, "method 'onClick'");
        view2131362677 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_withdrawal_record, "method 'onClick'");
        view2131362703 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MarketingMoneyBagActivity target = this.target;
        // A second unbind throws here, before the superclass is reached.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_wallet_balance = null;
        target.tv_frozen_balance = null;
        target.tv_withdrawal_balance = null;
        target.refreshLayout = null;

        view2131362677.setOnClickListener(null);
        view2131362677 = null;
        view2131362703.setOnClickListener(null);
        view2131362703 = null;

        // Runs last, after this level's fields and listeners are cleared.
        super.unbind();
    }
}
