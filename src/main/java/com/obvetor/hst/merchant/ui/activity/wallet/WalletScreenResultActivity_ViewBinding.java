package com.obvetor.hst.merchant.ui.activity.wallet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.widget.StickyHeaderWhiteLayout;
import com.obvetor.hst.merchant.widget.TitlebarView;

/**
 * Butter Knife binding for WalletScreenResultActivity. The constructor looks up each required view
 * by id in source and stores it in the activity's public field, and unbind sets those fields back
 * to null.
 */
public class WalletScreenResultActivity_ViewBinding implements Unbinder {
    public WalletScreenResultActivity target;

    public WalletScreenResultActivity_ViewBinding(WalletScreenResultActivity target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field name in its message if the id is absent or the
        // view has a different type.
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.stickyLayout = Utils.findRequiredViewAsType(source, R.id.stickyLayout, "field 'stickyLayout'", StickyHeaderWhiteLayout.class);
        target.noDataLin = Utils.findRequiredViewAsType(source, R.id.noDataLin, "field 'noDataLin'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        WalletScreenResultActivity target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebarView = null;
        target.refreshLayout = null;
        target.recycler = null;
        target.stickyLayout = null;
        target.noDataLin = null;
    }
}
