/*
 * Butter Knife view binding for the withdrawal record list. The constructor finds the title bar,
 * the empty-state view, the refresh layout and the list in the given root view and stores them in
 * the activity's fields. unbind clears those fields again.
 */
package com.obvetor.hst.merchant.ui.activity.wallet;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.widget.TitlebarView;

public class ReceiptWithdrawalRecordActivity_ViewBinding implements Unbinder {
    public ReceiptWithdrawalRecordActivity target;

    public ReceiptWithdrawalRecordActivity_ViewBinding(ReceiptWithdrawalRecordActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if a view is missing or has another type, so the layout
        // must contain all four ids.
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.noDataLin = Utils.findRequiredViewAsType(source, R.id.noDataLin, "field 'noDataLin'", ConstraintLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ReceiptWithdrawalRecordActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebarView = null;
        target.noDataLin = null;
        target.refreshLayout = null;
        target.recycler = null;
    }
}
