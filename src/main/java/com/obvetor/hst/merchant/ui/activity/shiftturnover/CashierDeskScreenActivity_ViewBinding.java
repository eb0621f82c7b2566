/*
 * Binds CashierDeskScreenActivity's title bar, list, empty view and confirm bar from the given
 * root view, and sends clicks on the add and confirm views to onClick. unbind clears those fields
 * and both listeners, and may run only once.
 */
package com.obvetor.hst.merchant.ui.activity.shiftturnover;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.obvetor.hst.merchant.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.hst.merchant.widget.TitlebarView;

public class CashierDeskScreenActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a second unbind throw.
   */
  public CashierDeskScreenActivity target;

  /**
   * The add and confirm views have no field on the activity; these references exist only so unbind
   * can remove their listeners.
   */
  public View addCheckStandView;

  public View confirmView;

  public CashierDeskScreenActivity_ViewBinding(final CashierDeskScreenActivity target,
      View source) {
    this.target = target;

    View view;
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.recycler = Utils.findRequiredViewAsType(source, 2131363086, "field 'recycler'", RecyclerView.class);
    // Bound as a plain View, so no type cast is checked here.
    target.noDataLin = Utils.findRequiredView(source, 2131362876, "field 'noDataLin'");
    target.confirmLin = Utils.findRequiredViewAsType(source, 2131362191, "field 'confirmLin'", LinearLayout.class);
    // Both views go to the same onClick, which switches on the clicked view's id.
    view = Utils.findRequiredView(source, 2131362228, "method 'onClick'");
    addCheckStandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131362190, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CashierDeskScreenActivity target = this.target;
    // A second call finds the target cleared and fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.recycler = null;
    target.noDataLin = null;
    target.confirmLin = null;

    // Removing the listeners drops each view's reference to the activity.
    addCheckStandView.setOnClickListener(null);
    addCheckStandView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
