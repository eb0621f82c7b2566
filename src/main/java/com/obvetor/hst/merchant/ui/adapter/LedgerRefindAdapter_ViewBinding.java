/*
 * Wires LedgerRefindAdapter's three view fields to a row's views when ButterKnife.bind runs, and
 * nulls them again on unbind.
 */
package com.obvetor.hst.merchant.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvetor.hst.merchant.R;

public class LedgerRefindAdapter_ViewBinding implements Unbinder {
    public LedgerRefindAdapter target;

    public LedgerRefindAdapter_ViewBinding(LedgerRefindAdapter target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException, naming the quoted field, if the id is missing
        // or belongs to a view of another type.
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);

    }

    @Override
    public void unbind() {
        LedgerRefindAdapter target = this.target;
        // Calling unbind twice throws, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.content = null;
        target.time = null;
        target.icon = null;

    }
}
