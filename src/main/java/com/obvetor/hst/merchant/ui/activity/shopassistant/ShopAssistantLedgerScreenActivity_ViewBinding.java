/*
 * Binds ShopAssistantLedgerScreenActivity's title bar, list and empty view to its layout, and
 * sends save-button taps to its onClick, debounced against rapid repeats. The save button is wired
 * for clicks but not stored on the activity, so this class keeps the reference itself. unbind
 * clears the three fields and the listener; a second call throws.
 */
package com.obvetor.hst.merchant.ui.activity.shopassistant;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.widget.TitlebarView;

public class ShopAssistantLedgerScreenActivity_ViewBinding implements Unbinder {
    public ShopAssistantLedgerScreenActivity target;

    /**
     * The only reference to the save button, used by unbind to remove its listener.
     */
    public View saveBtnView;

    public ShopAssistantLedgerScreenActivity_ViewBinding(ShopAssistantLedgerScreenActivity target, View source) {
        this.target = target;

        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.noDataLin = Utils.findRequiredView(source, R.id.noDataLin, "field 'noDataLin'");
        View view = Utils.findRequiredView(source, R.id.saveBtn, "method 'onClick'");
        saveBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ShopAssistantLedgerScreenActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebarView = null;
        target.recycler = null;
        target.noDataLin = null;

        saveBtnView.setOnClickListener(null);
        saveBtnView = null;
    }
}
