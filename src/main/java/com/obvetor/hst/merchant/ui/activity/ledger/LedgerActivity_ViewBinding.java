/*
 * Links the views in a LedgerActivity layout to its fields and clears them again on unbind. The
 * constructor looks up each of the twelve ids in source and stores the view, cast to the field's
 * type, on target. unbind sets the same twelve fields to null and drops target.
 */
package com.obvetor.hst.merchant.ui.activity.ledger;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.widget.TitlebarView;

public class LedgerActivity_ViewBinding implements Unbinder {
    public LedgerActivity target;

    /**
     * Each lookup is a required one: a missing id or a wrong view type fails here, and the quoted
     * field name appears in the error.
     */
    public LedgerActivity_ViewBinding(LedgerActivity target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.shadeView = Utils.findRequiredView(source, R.id.shadeView, "field 'shadeView'");
        target.titleView = Utils.findRequiredViewAsType(source, com.obvetor.hst.merchant.R.id.title, "field 'titleView'", TitlebarView.class);
        target.ceilingTime = Utils.findRequiredViewAsType(source, R.id.ceiling_time, "field 'ceilingTime'", TextView.class);
        target.collectionAmount = Utils.findRequiredViewAsType(source, R.id.collection_amount, "field 'collectionAmount'", TextView.class);
        target.ceilingRefundAmount = Utils.findRequiredViewAsType(source, R.id.collection_refund_amount, "field 'ceilingRefundAmount'", TextView.class);
        target.collectionStrokeCount = Utils.findRequiredViewAsType(source, R.id.collection_stroke_count, "field 'collectionStrokeCount'", TextView.class);
        target.refundStrokeCount = Utils.findRequiredViewAsType(source, R.id.refund_stroke_count, "field 'refundStrokeCount'", TextView.class);
        target.cycle = Utils.findRequiredViewAsType(source, R.id.cycle, "field 'cycle'", TextView.class);
        target.noDataTv = Utils.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
        target.ceilingLin = Utils.findRequiredViewAsType(source, R.id.ceiling_lin, "field 'ceilingLin'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        LedgerActivity target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Sets all twelve fields to null, matching the constructor, so the activity stops holding
        // these views.
        target.refreshLayout = null;
        target.recycler = null;
        target.shadeView = null;
        target.titleView = null;
        target.ceilingTime = null;
        target.collectionAmount = null;
        target.ceilingRefundAmount = null;
        target.collectionStrokeCount = null;
        target.refundStrokeCount = null;
        target.cycle = null;
        target.noDataTv = null;
        target.ceilingLin = null;
    }
}
