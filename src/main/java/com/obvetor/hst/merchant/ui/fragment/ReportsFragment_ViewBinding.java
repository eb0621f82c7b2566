/*
 * Wires the views of a reports screen into a ReportsFragment. The constructor looks up each view
 * under a root view, stores it in the fragment's fields, and routes clicks on many of the views to
 * the fragment's single onClick method. Each view that gets a click listener is also kept in this
 * object's own fields, so unbind can later detach the listener. unbind reverses the work by
 * nulling the fragment's view fields and clearing those listeners, and it may run only once per
 * binding.
 */
package com.obvetor.hst.merchant.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obvetor.hst.merchant.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.hst.merchant.AAChartCoreLib.AAChartCreator.AAChartView;
import com.obvetor.hst.merchant.widget.IconFontTextView;

import skin.support.widget.SkinCompatTextView;

public class ReportsFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind; a null value is how a second unbind
   * call is detected.
   */
  public ReportsFragment target;

  /**
   * Each view* field keeps a view that received a click listener so unbind can reach it again. The
   * fragment itself has no field for some of these views, such as the toggles and the header bound
   * near the end of the constructor.
   */
  public View viewTitleRel;

  public View viewAllManage;

  public View viewDataDay;

  public View viewDataWeek;

  public View viewDataMonth;

  public View viewDataCustom;

  public View viewManageDay;

  public View viewManageWeek;

  public View viewManageMonth;

  public View viewTurnoverDay;

  public View viewTurnoverWeek;

  public View viewTurnoverMonth;

  public View viewPerCustomerDay;

  public View viewPerCustomerWeek;

  public View viewPerCustomerMonth;

  /**
   * These toggle views are looked up only to attach click listeners, so this binding is the only
   * place that holds them.
   */
  public View viewTransactionAmountToggle;

  public View viewTransactionFrequencyToggle;

  public View viewTurnoverAmountToggle;

  public View viewTurnoverFrequencyToggle;

  public View viewPerCustomerAmountToggle;

  public View viewPerCustomerFrequencyToggle;

  public View viewDataLabel;

  public View viewHeader;

  /**
   * source is the root view to search and target receives the views. Every lookup is required. If
   * the layout lacks any of these ids, or holds a view of another type, the constructor throws
   * before finishing and no binding object is produced.
   */
  public ReportsFragment_ViewBinding(final ReportsFragment target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view: the view is found once, cast into the
    // fragment field, saved in the matching view* field, then given a listener.
    View view;
    // The quoted description is used only in the exception message when the lookup or cast fails,
    // naming the field that could not be bound.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.downImg = Utils.findRequiredViewAsType(source, 2131362303, "field 'downImg'", ImageView.class);
    // mask is bound as a plain View, so no type check is made for it.
    target.mask = Utils.findRequiredView(source, 2131362765, "field 'mask'");
    // Found as an untyped View first, because the same object is both cast for the fragment field
    // and kept in viewTitleRel for unbind.
    view = Utils.findRequiredView(source, 2131363461, "field 'titleRel' and method 'onClick'");
    target.titleRel = Utils.castView(view, 2131363461, "field 'titleRel'", LinearLayout.class);
    viewTitleRel = view;
    // DebouncingOnClickListener ignores further clicks, on this or any other debounced view, until
    // a runnable it posts to the view has run. A burst of fast taps therefore reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor forwards to the same onClick with the clicked view,
        // so the fragment has to tell the sources apart from v itself.
        target.onClick(v);
      }
    });
    // topView must be a SkinCompatTextView in the layout; a plain TextView at that id fails the
    // cast check.
    target.topView = Utils.findRequiredViewAsType(source, 2131363481, "field 'topView'", SkinCompatTextView.class);
    target.topViewLin = Utils.findRequiredViewAsType(source, 2131363482, "field 'topViewLin'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, 2131363391, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.nestScrollview = Utils.findRequiredViewAsType(source, 2131362866, "field 'nestScrollview'", NestedScrollView.class);
    target.customerStatisticsRootLin = Utils.findRequiredViewAsType(source, 2131362236, "field 'customerStatisticsRootLin'", LinearLayout.class);
    view = Utils.findRequiredView(source, 2131361954, "field 'allManage' and method 'onClick'");
    target.allManage = Utils.castView(view, 2131361954, "field 'allManage'", LinearLayout.class);
    viewAllManage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These summary fields must be IconFontTextView instances; any other kind of TextView at these
    // ids is rejected by the cast check.
    target.totalCollection = Utils.findRequiredViewAsType(source, 2131363487, "field 'totalCollection'", IconFontTextView.class);
    target.numberOfCollections = Utils.findRequiredViewAsType(source, 2131362890, "field 'numberOfCollections'", IconFontTextView.class);
    target.refundAmount = Utils.findRequiredViewAsType(source, 2131363109, "field 'refundAmount'", IconFontTextView.class);
    target.perCustomer = Utils.findRequiredViewAsType(source, 2131362963, "field 'perCustomer'", IconFontTextView.class);
    target.newClient = Utils.findRequiredViewAsType(source, 2131362870, "field 'newClient'", IconFontTextView.class);
    target.returnedCustomer = Utils.findRequiredViewAsType(source, 2131363137, "field 'returnedCustomer'", IconFontTextView.class);
    // The three chart fields are AAChartView instances found the same way; this binding only
    // stores them and never configures them.
    target.chant = Utils.findRequiredViewAsType(source, 2131362140, "field 'chant'", AAChartView.class);
    target.turnoverChart = Utils.findRequiredViewAsType(source, 2131363509, "field 'turnoverChart'", AAChartView.class);
    target.perCustomerChart = Utils.findRequiredViewAsType(source, 2131362964, "field 'perCustomerChart'", AAChartView.class);
    // date, time, amount and content are plain TextView fields. time and content are looked up
    // through named R.id constants instead of numeric ids, and the lookup works the same either
    // way.
    target.date = Utils.findRequiredViewAsType(source, 2131362247, "field 'date'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, 2131361957, "field 'amount'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, com.obvetor.hst.merchant.R.id.content, "field 'content'", TextView.class);
    // Each transaction amount and frequency label has a companion line view; all four are bound
    // without listeners.
    target.transactionAmount = Utils.findRequiredViewAsType(source, 2131363491, "field 'transactionAmount'", TextView.class);
    target.transactionAmountLine = Utils.findRequiredViewAsType(source, 2131363493, "field 'transactionAmountLine'", TextView.class);
    target.transactionFrequency = Utils.findRequiredViewAsType(source, 2131363494, "field 'transactionFrequency'", TextView.class);
    target.transactionFrequencyLine = Utils.findRequiredViewAsType(source, 2131363496, "field 'transactionFrequencyLine'", TextView.class);
    // The day, week, month and custom views of this group each get their own listener instance,
    // all routed to the same onClick.
    view = Utils.findRequiredView(source, 2131362243, "field 'dataDay' and method 'onClick'");
    target.dataDay = Utils.castView(view, 2131362243, "field 'dataDay'", TextView.class);
    viewDataDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131362246, "field 'dataWeek' and method 'onClick'");
    target.dataWeek = Utils.castView(view, 2131362246, "field 'dataWeek'", TextView.class);
    viewDataWeek = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131362245, "field 'dataMonth' and method 'onClick'");
    target.dataMonth = Utils.castView(view, 2131362245, "field 'dataMonth'", TextView.class);
    viewDataMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131362242, "field 'dataCustom' and method 'onClick'");
    target.dataCustom = Utils.castView(view, 2131362242, "field 'dataCustom'", TextView.class);
    viewDataCustom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The manage day, week and month views follow the same sequence as the data views above: find,
    // cast, store, listen.
    view = Utils.findRequiredView(source, 2131362754, "field 'manageDay' and method 'onClick'");
    target.manageDay = Utils.castView(view, 2131362754, "field 'manageDay'", TextView.class);
    viewManageDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131362756, "field 'manageWeek' and method 'onClick'");
    target.manageWeek = Utils.castView(view, 2131362756, "field 'manageWeek'", TextView.class);
    viewManageWeek = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131362755, "field 'manageMonth' and method 'onClick'");
    target.manageMonth = Utils.castView(view, 2131362755, "field 'manageMonth'", TextView.class);
    viewManageMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131363510, "field 'turnoverDay' and method 'onClick'");
    target.turnoverDay = Utils.castView(view, 2131363510, "field 'turnoverDay'", TextView.class);
    viewTurnoverDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131363519, "field 'turnoverWeek' and method 'onClick'");
    target.turnoverWeek = Utils.castView(view, 2131363519, "field 'turnoverWeek'", TextView.class);
    viewTurnoverWeek = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131363511, "field 'turnoverMonth' and method 'onClick'");
    target.turnoverMonth = Utils.castView(view, 2131363511, "field 'turnoverMonth'", TextView.class);
    viewTurnoverMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The turnover amount and frequency labels and their line views get no listeners here. The
    // clickable parts of this section are the separate views stored in viewTurnoverAmountToggle
    // and viewTurnoverFrequencyToggle.
    target.turnoverTransactionFrequency = Utils.findRequiredViewAsType(source, 2131363515, "field 'turnoverTransactionFrequency'", TextView.class);
    target.turnoverTransactionFrequencyLine = Utils.findRequiredViewAsType(source, 2131363517, "field 'turnoverTransactionFrequencyLine'", TextView.class);
    target.turnoverTransactionAmount = Utils.findRequiredViewAsType(source, 2131363512, "field 'turnoverTransactionAmount'", TextView.class);
    target.turnoverTransactionAmountLine = Utils.findRequiredViewAsType(source, 2131363514, "field 'turnoverTransactionAmountLine'", TextView.class);
    // The per-customer period views repeat the pattern. Their amount and frequency labels below
    // again have no listeners of their own.
    view = Utils.findRequiredView(source, 2131362965, "field 'perCustomerDay' and method 'onClick'");
    target.perCustomerDay = Utils.castView(view, 2131362965, "field 'perCustomerDay'", TextView.class);
    viewPerCustomerDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131362975, "field 'perCustomerWeek' and method 'onClick'");
    target.perCustomerWeek = Utils.castView(view, 2131362975, "field 'perCustomerWeek'", TextView.class);
    viewPerCustomerWeek = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131362966, "field 'perCustomerMonth' and method 'onClick'");
    target.perCustomerMonth = Utils.castView(view, 2131362966, "field 'perCustomerMonth'", TextView.class);
    viewPerCustomerMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.perCustomerTransactionAmount = Utils.findRequiredViewAsType(source, 2131362968, "field 'perCustomerTransactionAmount'", TextView.class);
    target.perCustomerTransactionAmountLine = Utils.findRequiredViewAsType(source, 2131362970, "field 'perCustomerTransactionAmountLine'", TextView.class);
    target.perCustomerTransactionFrequency = Utils.findRequiredViewAsType(source, 2131362971, "field 'perCustomerTransactionFrequency'", TextView.class);
    target.perCustomerTransactionFrequencyLine = Utils.findRequiredViewAsType(source, 2131362973, "field 'perCustomerTransactionFrequencyLine'", TextView.class);
    // Only method 'onClick' appears in the description because no fragment field receives this
    // view; viewTransactionAmountToggle is its only reference.
    view = Utils.findRequiredView(source, 2131363492, "method 'onClick'");
    viewTransactionAmountToggle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131363495, "method 'onClick'");
    viewTransactionFrequencyToggle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131363513, "method 'onClick'");
    viewTurnoverAmountToggle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131363516, "method 'onClick'");
    viewTurnoverFrequencyToggle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131362969, "method 'onClick'");
    viewPerCustomerAmountToggle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131362972, "method 'onClick'");
    viewPerCustomerFrequencyToggle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131362244, "method 'onClick'");
    viewDataLabel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // viewHeader is the last view registered here and the last one released in unbind.
    view = Utils.findRequiredView(source, 2131362234, "method 'onClick'");
    viewHeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Must be called at most once. A second call throws IllegalStateException because target is
   * already null.
   */
  @Override
  public void unbind() {
    // Copying target into a local before clearing the field lets the rest of the method use it
    // while the binding already counts as released.
    ReportsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every fragment field the constructor set is nulled here, in the same order, so the fragment
    // stops referring to views from the layout being torn down.
    target.title = null;
    target.downImg = null;
    target.mask = null;
    target.titleRel = null;
    target.topView = null;
    target.topViewLin = null;
    target.refreshLayout = null;
    target.nestScrollview = null;
    target.customerStatisticsRootLin = null;
    target.allManage = null;
    target.totalCollection = null;
    target.numberOfCollections = null;
    target.refundAmount = null;
    target.perCustomer = null;
    target.newClient = null;
    target.returnedCustomer = null;
    target.chant = null;
    target.turnoverChart = null;
    target.perCustomerChart = null;
    target.date = null;
    target.time = null;
    target.amount = null;
    target.content = null;
    target.transactionAmount = null;
    target.transactionAmountLine = null;
    target.transactionFrequency = null;
    target.transactionFrequencyLine = null;
    target.dataDay = null;
    target.dataWeek = null;
    target.dataMonth = null;
    target.dataCustom = null;
    target.manageDay = null;
    target.manageWeek = null;
    target.manageMonth = null;
    target.turnoverDay = null;
    target.turnoverWeek = null;
    target.turnoverMonth = null;
    target.turnoverTransactionFrequency = null;
    target.turnoverTransactionFrequencyLine = null;
    target.turnoverTransactionAmount = null;
    target.turnoverTransactionAmountLine = null;
    target.perCustomerDay = null;
    target.perCustomerWeek = null;
    target.perCustomerMonth = null;
    target.perCustomerTransactionAmount = null;
    target.perCustomerTransactionAmountLine = null;
    target.perCustomerTransactionFrequency = null;
    target.perCustomerTransactionFrequencyLine = null;

    // Listeners are removed before the view references are dropped. Each anonymous listener holds
    // the fragment, so leaving it attached would keep the fragment reachable from the view. These
    // calls expect every view* field to be non-null, which holds because the constructor sets all
    // of them and this point runs only once.
    viewTitleRel.setOnClickListener(null);
    viewTitleRel = null;
    viewAllManage.setOnClickListener(null);
    viewAllManage = null;
    viewDataDay.setOnClickListener(null);
    viewDataDay = null;
    viewDataWeek.setOnClickListener(null);
    viewDataWeek = null;
    viewDataMonth.setOnClickListener(null);
    viewDataMonth = null;
    viewDataCustom.setOnClickListener(null);
    viewDataCustom = null;
    viewManageDay.setOnClickListener(null);
    viewManageDay = null;
    viewManageWeek.setOnClickListener(null);
    viewManageWeek = null;
    viewManageMonth.setOnClickListener(null);
    viewManageMonth = null;
    viewTurnoverDay.setOnClickListener(null);
    viewTurnoverDay = null;
    viewTurnoverWeek.setOnClickListener(null);
    viewTurnoverWeek = null;
    viewTurnoverMonth.setOnClickListener(null);
    viewTurnoverMonth = null;
    viewPerCustomerDay.setOnClickListener(null);
    viewPerCustomerDay = null;
    viewPerCustomerWeek.setOnClickListener(null);
    viewPerCustomerWeek = null;
    viewPerCustomerMonth.setOnClickListener(null);
    viewPerCustomerMonth = null;
    viewTransactionAmountToggle.setOnClickListener(null);
    viewTransactionAmountToggle = null;
    viewTransactionFrequencyToggle.setOnClickListener(null);
    viewTransactionFrequencyToggle = null;
    viewTurnoverAmountToggle.setOnClickListener(null);
    viewTurnoverAmountToggle = null;
    viewTurnoverFrequencyToggle.setOnClickListener(null);
    viewTurnoverFrequencyToggle = null;
    viewPerCustomerAmountToggle.setOnClickListener(null);
    viewPerCustomerAmountToggle = null;
    viewPerCustomerFrequencyToggle.setOnClickListener(null);
    viewPerCustomerFrequencyToggle = null;
    viewDataLabel.setOnClickListener(null);
    viewDataLabel = null;
    viewHeader.setOnClickListener(null);
    viewHeader = null;
  }
}
