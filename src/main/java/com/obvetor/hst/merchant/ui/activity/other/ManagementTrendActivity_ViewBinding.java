/*
 * Binds ManagementTrendActivity's title bar, chart and four tab text views from the layout and
 * routes clicks on the amount and count tab containers to its onClick. The two container views are
 * kept in fields here because the activity holds no reference to them, and unbind needs them to
 * detach the listeners. unbind clears the activity's fields and the listeners once; calling it
 * again throws.
 */
package com.obvetor.hst.merchant.ui.activity.other;

import android.view.View;
import android.widget.TextView;

import com.obvetor.hst.merchant.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.hst.merchant.AAChartCoreLib.AAChartCreator.AAChartView;
import com.obvetor.hst.merchant.widget.TitlebarView;

public class ManagementTrendActivity_ViewBinding implements Unbinder {

    public ManagementTrendActivity target;

    /**
     * Amount tab container, kept only so unbind can remove its listener.
     */
    public View view2131363492;
    /**
     * Count tab container, kept for the same reason.
     */
    public View view2131363495;

    public ManagementTrendActivity_ViewBinding(final ManagementTrendActivity target, View source) {
        this.target = target;

        View view;
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.chant = Utils.findRequiredViewAsType(source, R.id.chant, "field 'chant'", AAChartView.class);
        target.transactionAmount = Utils.findRequiredViewAsType(source, R.id.transaction_amount, "field 'transactionAmount'", TextView.class);
        target.transactionAmountLine = Utils.findRequiredViewAsType(source, R.id.transaction_amount_line, "field 'transactionAmountLine'", TextView.class);
        target.transactionFrequency = Utils.findRequiredViewAsType(source, R.id.transaction_frequency, "field 'transactionFrequency'", TextView.class);
        target.transactionFrequencyLine = Utils.findRequiredViewAsType(source, R.id.transaction_frequency_line, "field 'transactionFrequencyLine'", TextView.class);
        // The tab containers are not stored on the activity; only their clicks are bound.
        view = Utils.findRequiredView(source, R.id.transaction_amount_layout, "method 'onClick'");
        view2131363492 = view;
        // Debounced, so taps in quick succession are not all passed on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.transaction_frequency_layout, "method 'onClick'");
        view2131363495 = view;
        // Both containers share one handler, and onClick tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ManagementTrendActivity target = this.target;
        // Guards against a second unbind.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebarView = null;
        target.chant = null;
        target.transactionAmount = null;
        target.transactionAmountLine = null;
        target.transactionFrequency = null;
        target.transactionFrequencyLine = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the activity.
        view2131363492.setOnClickListener(null);
        view2131363492 = null;
        view2131363495.setOnClickListener(null);
        view2131363495 = null;
    }
}
