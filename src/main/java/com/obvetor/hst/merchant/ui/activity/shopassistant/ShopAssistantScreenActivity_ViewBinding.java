/*
 * Binds the clerk picker's title bar, list and empty view into the activity, and uses the confirm
 * row both as the confirmLin field and as the tap target routed to onClick. unbind clears those
 * fields and the confirm listener, and throws if called a second time.
 */
package com.obvetor.hst.merchant.ui.activity.shopassistant;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.widget.TitlebarView;

public class ShopAssistantScreenActivity_ViewBinding implements Unbinder {
  public ShopAssistantScreenActivity target;

  public View viewConfirmLin;

  public ShopAssistantScreenActivity_ViewBinding(final ShopAssistantScreenActivity target,
      View source) {
    this.target = target;

    View view;
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.noDataLin = Utils.findRequiredView(source, R.id.no_data_lin, "field 'noDataLin'");
    // One lookup serves both roles: findRequiredView fetches the view, then castView checks that
    // it is a LinearLayout before it is stored. The uncast reference keeps the listener for
    // unbind.
    view = Utils.findRequiredView(source, R.id.confirm_lin, "field 'confirmLin' and method 'onClick'");
    target.confirmLin = Utils.castView(view, R.id.confirm_lin, "field 'confirmLin'", LinearLayout.class);
    viewConfirmLin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShopAssistantScreenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.recycler = null;
    target.noDataLin = null;
    target.confirmLin = null;

    viewConfirmLin.setOnClickListener(null);
    viewConfirmLin = null;
  }
}
