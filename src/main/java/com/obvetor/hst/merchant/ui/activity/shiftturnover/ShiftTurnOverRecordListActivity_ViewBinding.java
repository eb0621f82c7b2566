/*
 * Binds the record list screen's title bar, empty view, refresh layout and recycler view from the
 * source view into the activity's fields. Binding fails at once if any of these views is missing
 * or has the wrong type. unbind clears those four fields and may run only once; a second call
 * throws because the target has already been cleared.
 */
package com.obvetor.hst.merchant.ui.activity.shiftturnover;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obvetor.hst.merchant.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.hst.merchant.widget.TitlebarView;

public class ShiftTurnOverRecordListActivity_ViewBinding implements Unbinder {
    public ShiftTurnOverRecordListActivity target;

    public ShiftTurnOverRecordListActivity_ViewBinding(ShiftTurnOverRecordListActivity target, View source) {
        this.target = target;

        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        // The empty view is looked up without a type check because its field is a plain View.
        target.noDataLin = Utils.findRequiredView(source, 2131362875, "field 'noDataLin'");
        target.refreshLayout = Utils.findRequiredViewAsType(source, 2131363106, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recycler = Utils.findRequiredViewAsType(source, 2131363086, "field 'recycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ShiftTurnOverRecordListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the fields is what makes a repeated unbind throw.
        this.target = null;

        target.titlebarView = null;
        target.noDataLin = null;
        target.refreshLayout = null;
        target.recycler = null;
    }
}
