/*
 * Connects RelevanceShopAssistantListActivity's fields to views in its layout and routes taps on
 * the add button to the activity's onClick. The parent binding is set up first and torn down last.
 * unbind clears every field set here, plus the click listener, and may run only once.
 */
package com.obvetor.hst.merchant.ui.activity.shopassistant;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.ui.base.merchant.BaseMerchantActivity_ViewBinding;
import com.obvetor.hst.merchant.widget.TitlebarView;

public class RelevanceShopAssistantListActivity_ViewBinding extends BaseMerchantActivity_ViewBinding {
    /**
     * Kept only so unbind can clear the fields; becoming null marks the binding as cleared.
     */
    public RelevanceShopAssistantListActivity target;

    /**
     * Held apart from target.tv_relevanceAdd so unbind can still detach the listener after it has
     * nulled that field.
     */
    public View relevanceAddView;

    public RelevanceShopAssistantListActivity_ViewBinding(RelevanceShopAssistantListActivity target, View source) {
        super(target, source);

        this.target = target;

        // If an id is missing from the layout, the lookup fails with a message naming the quoted
        // field.
        target.rl_shop_list_noData = Utils.findRequiredView(source, R.id.rl_shop_list_noData, "field 'rl_shop_list_noData'");
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        // The message names both the field and the method because this one view feeds both.
        View view = Utils.findRequiredView(source, R.id.tv_relevanceAdd, "field 'tv_relevanceAdd' and method 'onClick'");
        target.tv_relevanceAdd = Utils.castView(view, R.id.tv_relevanceAdd, "field 'tv_relevanceAdd'", TextView.class);
        relevanceAddView = view;
        // DebouncingOnClickListener drops taps that follow too closely, so a quick double tap
        // reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
        target.relevanceAddRel = Utils.findRequiredViewAsType(source, R.id.relevanceAddRel, "field 'relevanceAddRel'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        RelevanceShopAssistantListActivity target = this.target;
        // A second unbind throws here instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_shop_list_noData = null;
        target.refreshLayout = null;
        target.titlebarView = null;
        target.recycler = null;
        target.tv_relevanceAdd = null;
        target.hint = null;
        target.relevanceAddRel = null;

        relevanceAddView.setOnClickListener(null);
        relevanceAddView = null;

        // The parent's bindings are cleared last, after this class's own fields.
        super.unbind();
    }
}
