/*
 * Binds MapViewActivity's views from the inflated layout and routes clicks on the cancel, delete,
 * locate and city views to its onClick. Each lookup uses Butter Knife's required-view helpers,
 * which throw with the quoted field description when an id is missing or of the wrong type. The
 * four clickable views are kept so unbind can detach their listeners. unbind nulls the activity's
 * view fields and these references, and a second call throws because target is already cleared.
 */
package com.obvetor.hst.merchant.ui.activity.merchantsettled;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.widget.TitlebarView;

public class MapViewActivity_ViewBinding implements Unbinder {
    /**
     * Doubles as the bound/unbound marker that unbind checks.
     */
    public MapViewActivity target;

    /**
     * Clickable views kept only so unbind can remove their listeners.
     */
    public View cityView;
    public View cancelView;
    public View deleteView;
    public View locateView;

    public MapViewActivity_ViewBinding(final MapViewActivity target, View source) {
        this.target = target;

        View view;
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
        target.searchEdit = Utils.findRequiredViewAsType(source, R.id.searchEdit, "field 'searchEdit'", EditText.class);
        // cancel is both a field and a click target, so it is found once and then cast, rather
        // than looked up twice.
        view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
        target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
        cancelView = view;
        // The debouncing wrapper drops rapid repeat clicks before forwarding to the activity's
        // onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.cityName = Utils.findRequiredViewAsType(source, R.id.cityName, "field 'cityName'", TextView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.recycler2 = Utils.findRequiredViewAsType(source, R.id.recycler2, "field 'recycler2'", RecyclerView.class);
        target.searchLin = Utils.findRequiredViewAsType(source, R.id.searchLin, "field 'searchLin'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onClick'");
        target.delete = Utils.castView(view, R.id.delete, "field 'delete'", ImageView.class);
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.noDataLin = Utils.findRequiredViewAsType(source, R.id.noDataLin, "field 'noDataLin'", LinearLayout.class);
        // The locate and city views are bound only for clicks and are not stored on the activity.
        view = Utils.findRequiredView(source, R.id.imageView, "method 'onClick'");
        locateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.city, "method 'onClick'");
        cityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        MapViewActivity target = this.target;
        // A cleared target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebarView = null;
        target.mapView = null;
        target.searchEdit = null;
        target.cancel = null;
        target.cityName = null;
        target.recycler = null;
        target.recycler2 = null;
        target.searchLin = null;
        target.delete = null;
        target.noDataLin = null;

        // Removing the listeners releases the closures that hold the activity.
        cancelView.setOnClickListener(null);
        cancelView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
        locateView.setOnClickListener(null);
        locateView = null;
        cityView.setOnClickListener(null);
        cityView = null;
    }
}
