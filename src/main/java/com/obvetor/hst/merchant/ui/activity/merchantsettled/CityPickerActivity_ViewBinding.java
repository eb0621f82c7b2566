/*
 * Connects CityPickerActivity's annotated fields and click handler to the views under a given
 * root. The constructor looks up each required view by id, casts it and stores it on the activity.
 * The delete and cancel views also get debounced click listeners that forward to the activity's
 * onClick. Those two views are kept here so that unbind can detach their listeners.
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

import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.widget.TitlebarView;

public class CityPickerActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets this to null, which marks the bindings as cleared.
   */
  public CityPickerActivity target;

  public View deleteView;

  public View cancelView;

  /**
   * Each lookup fails with an exception naming the field if the view is missing or has the wrong
   * type. The local view is reused for the two clickable views.
   */
  public CityPickerActivity_ViewBinding(CityPickerActivity target, View source) {
    this.target = target;

    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.recycler2 = Utils.findRequiredViewAsType(source, R.id.recycler2, "field 'recycler2'", RecyclerView.class);
    target.searchLin = Utils.findRequiredViewAsType(source, R.id.search_lin, "field 'searchLin'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onClick'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", ImageView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.noDataLin = Utils.findRequiredViewAsType(source, R.id.no_data_lin, "field 'noDataLin'", LinearLayout.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CityPickerActivity target = this.target;
    // A second unbind call throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.recycler2 = null;
    target.searchLin = null;
    target.delete = null;
    target.noDataLin = null;
    target.searchEdit = null;
    target.cancel = null;

    // Detaching the listeners drops their references to the activity.
    deleteView.setOnClickListener(null);
    deleteView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
