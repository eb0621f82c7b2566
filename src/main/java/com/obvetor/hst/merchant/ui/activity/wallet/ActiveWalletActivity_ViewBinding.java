/*
 * Binds the views and click handlers of ActiveWalletActivity from an inflated view tree, and
 * releases them again. The constructor looks up each required view by id and stores it in the
 * activity's fields. It then wraps the three button views in DebouncingOnClickListener instances
 * that forward to target.onClick. unbind clears the same fields and listeners and may run only
 * once.
 */
package com.obvetor.hst.merchant.ui.activity.wallet;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.hst.merchant.widget.IconFontTextView;
import com.obvetor.hst.merchant.widget.TitlebarView;
import com.obvetor.hst.merchant.R;

public class ActiveWalletActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    public ActiveWalletActivity target;
    /**
     * Kept so unbind can detach the listener it installed.
     */
    public View btOkView;
    public View withdrawalRecordView;
    public View withdrawalAccountView;

    public ActiveWalletActivity_ViewBinding(ActiveWalletActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent or the view has another type, and the
        // description string names the field in that error.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.overage = Utils.findRequiredViewAsType(source, R.id.overage, "field 'overage'", IconFontTextView.class);
        target.titlebarView = Utils.findRequiredViewAsType(source, com.obvetor.hst.merchant.R.id.title, "field 'titlebarView'", TitlebarView.class);
        btOkView = Utils.findRequiredView(source, R.id.bt_ok, "method 'onClick'");
        // The debouncing listener ignores clicks that come before it re-enables itself, so a
        // double tap does not start two screens.
        btOkView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        withdrawalRecordView = Utils.findRequiredView(source, R.id.withdrawal_record, "method 'onClick'");
        withdrawalRecordView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        withdrawalAccountView = Utils.findRequiredView(source, R.id.withdrawal_account, "method 'onClick'");
        withdrawalAccountView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target into a local so its fields can still be cleared after this.target is
        // nulled.
        ActiveWalletActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.scrollView = null;
        target.overage = null;
        target.titlebarView = null;

        // Listeners are removed before the references are dropped, so these views no longer call
        // into the activity.
        btOkView.setOnClickListener(null);
        btOkView = null;
        withdrawalRecordView.setOnClickListener(null);
        withdrawalRecordView = null;
        withdrawalAccountView.setOnClickListener(null);
        withdrawalAccountView = null;

    }
}
