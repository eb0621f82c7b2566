/*
 * Binds NotifyFragment's three view fields by id from the inflated root, with
 * findRequiredViewAsType failing when a view is missing or of the wrong type. unbind clears those
 * fields and the target reference, so a second unbind throws IllegalStateException.
 */
package com.obvetor.hst.merchant.ui.activity.message;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.hst.merchant.R;

public class NotifyFragment_ViewBinding implements Unbinder {
    public NotifyFragment target;

    public NotifyFragment_ViewBinding(NotifyFragment target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.noDataLin = Utils.findRequiredViewAsType(source, R.id.no_data_lin, "field 'noDataLin'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        NotifyFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields is what makes a repeated unbind hit the check above.
        this.target = null;

        target.refreshLayout = null;
        target.recycler = null;
        target.noDataLin = null;
    }
}
