/*
 * Binds StoreFragemnt's seven view fields by id and routes debounced clicks on the updata view to
 * the fragment's onClick. unbind reverses this once and throws if it is called again.
 */
package com.obvetor.hst.merchant.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class StoreFragemnt_ViewBinding implements Unbinder {
    public StoreFragemnt target;
    public View updataView;

    public StoreFragemnt_ViewBinding(final StoreFragemnt storeFragemnt, View source) {
        this.target = storeFragemnt;
        storeFragemnt.store_name = Utils.findRequiredViewAsType(source, 2131363376, "field 'store_name'", TextView.class);
        storeFragemnt.store_type = Utils.findRequiredViewAsType(source, 2131363377, "field 'store_type'", TextView.class);
        storeFragemnt.numbering = Utils.findRequiredViewAsType(source, 2131362895, "field 'numbering'", TextView.class);
        storeFragemnt.scope = Utils.findRequiredViewAsType(source, 2131363229, "field 'scope'", TextView.class);
        storeFragemnt.address = Utils.findRequiredViewAsType(source, 2131361935, "field 'address'", TextView.class);
        // updata is both a field and a click target, so it is looked up once and then cast, with
        // the error message naming both uses.
        View updataClickView = Utils.findRequiredView(source, 2131363714, "field 'updata' and method 'onClick'");
        storeFragemnt.updata = Utils.castView(updataClickView, 2131363714, "field 'updata'", TextView.class);
        // Kept separately because unbind nulls the fragment's updata field before it detaches this
        // view's listener.
        this.updataView = updataClickView;
        updataClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                storeFragemnt.onClick(v);
            }
        });
        storeFragemnt.ly_number = Utils.findRequiredViewAsType(source, 2131362731, "field 'ly_number'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        StoreFragemnt storeFragemnt = this.target;
        if (storeFragemnt == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind throw instead of acting on views that are
        // already null.
        this.target = null;
        storeFragemnt.store_name = null;
        storeFragemnt.store_type = null;
        storeFragemnt.numbering = null;
        storeFragemnt.scope = null;
        storeFragemnt.address = null;
        storeFragemnt.updata = null;
        storeFragemnt.ly_number = null;
        this.updataView.setOnClickListener(null);
        this.updataView = null;
    }
}
