/*
 * Looks up the views of a ShiftTurnOverActivity layout, stores sixteen of them in the activity's
 * fields, and attaches five click listeners that all call the activity's onClick, which then
 * dispatches on the view id. Every lookup uses a required-view helper, which throws if the id is
 * absent or, for the typed form, if the view has another class; the description string names the
 * field or method in that error. The five click views are kept in this object only so that unbind
 * can detach them. unbind clears target before the views, so it can run only once.
 */
package com.obvetor.hst.merchant.ui.activity.shiftturnover;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvetor.hst.merchant.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.hst.merchant.widget.TitlebarView;

public class ShiftTurnOverActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value marks the binding as
   * released.
   */
  public ShiftTurnOverActivity target;

  public View cashierDeskSwitchView;

  public View punchCardView;

  public View onDutyView;

  public View handoverRecordView;

  public View handoverConfirmView;

  public ShiftTurnOverActivity_ViewBinding(final ShiftTurnOverActivity target, View source) {
    this.target = target;

    // A scratch variable reused for each clickable view before it is stored in its own field.
    View view;
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    // The typed lookup casts the view to the field's class, here ImageView.
    target.headImg = Utils.findRequiredViewAsType(source, 2131362483, "field 'headImg'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, 2131362856, "field 'name'", TextView.class);
    target.cashierDesk = Utils.findRequiredViewAsType(source, 2131362117, "field 'cashierDesk'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.punchCardStatus = Utils.findRequiredViewAsType(source, 2131363031, "field 'punchCardStatus'", TextView.class);
    target.punchCardFlag = Utils.findRequiredViewAsType(source, 2131363027, "field 'punchCardFlag'", TextView.class);
    target.punchCardRootView = Utils.findRequiredViewAsType(source, 2131363030, "field 'punchCardRootView'", LinearLayout.class);
    target.beOnDutyByTurnsRootView = Utils.findRequiredViewAsType(source, 2131362012, "field 'beOnDutyByTurnsRootView'", LinearLayout.class);
    target.cashierDeskName = Utils.findRequiredViewAsType(source, 2131362120, "field 'cashierDeskName'", TextView.class);
    target.amountCollect = Utils.findRequiredViewAsType(source, 2131361958, "field 'amountCollect'", TextView.class);
    target.strokeCountCollect = Utils.findRequiredViewAsType(source, 2131363380, "field 'strokeCountCollect'", TextView.class);
    target.refoundAmountCollect = Utils.findRequiredViewAsType(source, 2131363104, "field 'refoundAmountCollect'", TextView.class);
    target.refoundStrokeCountCollect = Utils.findRequiredViewAsType(source, 2131363105, "field 'refoundStrokeCountCollect'", TextView.class);
    target.recyvlerIn = Utils.findRequiredViewAsType(source, 2131363093, "field 'recyvlerIn'", RecyclerView.class);
    target.recyclerOut = Utils.findRequiredViewAsType(source, 2131363090, "field 'recyclerOut'", RecyclerView.class);
    // Each click view is stored before its listener is attached so that unbind can find it.
    view = Utils.findRequiredView(source, 2131362119, "method 'onClick'");
    cashierDeskSwitchView = view;
    // Debouncing drops repeat clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131363029, "method 'onClick'");
    punchCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131363292, "method 'onClick'");
    onDutyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The same literal id appears in the activity's @OnClick list.
    view = Utils.findRequiredView(source, 2131363202, "method 'onClick'");
    handoverRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The fifth and last clickable view, bound in the same way as the others.
    view = Utils.findRequiredView(source, 2131362480, "method 'onClick'");
    handoverConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShiftTurnOverActivity target = this.target;
    // A second unbind throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbind.
    target.titlebarView = null;
    target.headImg = null;
    target.name = null;
    target.cashierDesk = null;
    target.time = null;
    target.punchCardStatus = null;
    target.punchCardFlag = null;
    target.punchCardRootView = null;
    target.beOnDutyByTurnsRootView = null;
    target.cashierDeskName = null;
    target.amountCollect = null;
    target.strokeCountCollect = null;
    target.refoundAmountCollect = null;
    target.refoundStrokeCountCollect = null;
    target.recyvlerIn = null;
    target.recyclerOut = null;

    // Each anonymous listener holds the final target, so removing them drops those references.
    cashierDeskSwitchView.setOnClickListener(null);
    cashierDeskSwitchView = null;
    punchCardView.setOnClickListener(null);
    punchCardView = null;
    onDutyView.setOnClickListener(null);
    onDutyView = null;
    handoverRecordView.setOnClickListener(null);
    handoverRecordView = null;
    handoverConfirmView.setOnClickListener(null);
    handoverConfirmView = null;
  }
}
