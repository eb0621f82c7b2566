/*
 * Connects ReceiptWalletActivity's annotated view fields to the inflated layout and sends clicks
 * on eight views to its one onClick method. The constructor resolves every id in source, casting
 * each to its field's type, and keeps each clickable view in a field of its own. unbind clears the
 * activity's fields and those listeners, and may run only once after construction.
 */
package com.obvetor.hst.merchant.ui.activity.wallet;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.widget.IconFontTextView;
import com.obvetor.hst.merchant.widget.TitlebarView;

public class ReceiptWalletActivity_ViewBinding implements Unbinder {
  public ReceiptWalletActivity target;

  /**
   * Only views with a click handler get a field here, so unbind can detach their listeners. For
   * details through share_switch this is the only reference kept, since the activity has no field
   * for them.
   */
  public View closeWalletView;

  public View detailsView;

  public View firstActionView;

  public View secondActionView;

  public View withdraw2View;

  public View withdrawRecordView;

  public View reviseDetailsView;

  public View shareSwitchView;

  public ReceiptWalletActivity_ViewBinding(final ReceiptWalletActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the field name, when the id is
    // absent or the view is of another type. So a layout without one of these ids fails at bind
    // time.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.statusRel = Utils.findRequiredViewAsType(source, R.id.statusRel, "field 'statusRel'", RelativeLayout.class);
    target.receiptRel = Utils.findRequiredViewAsType(source, R.id.receiptRel, "field 'receiptRel'", RelativeLayout.class);
    target.overage = Utils.findRequiredViewAsType(source, R.id.overage, "field 'overage'", IconFontTextView.class);
    target.frozenAmount = Utils.findRequiredViewAsType(source, R.id.frozen_amount, "field 'frozenAmount'", IconFontTextView.class);
    target.withdrawableBalance = Utils.findRequiredViewAsType(source, R.id.withdrawableBalance, "field 'withdrawableBalance'", IconFontTextView.class);
    // close_wallet is both a field and a click target. It is looked up once, and the same View is
    // cast, stored and given a listener.
    view = Utils.findRequiredView(source, R.id.close_wallet, "field 'closeWallet' and method 'onClick'");
    target.closeWallet = Utils.castView(view, R.id.close_wallet, "field 'closeWallet'", TextView.class);
    closeWalletView = view;
    // DebouncingOnClickListener drops a click that arrives while another is being dispatched. The
    // activity's onClick switches on the view id, so every listener here forwards to that same
    // method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.statusRelLS = Utils.findRequiredViewAsType(source, R.id.statusRel_LS, "field 'statusRelLS'", RelativeLayout.class);
    target.statusRelUMPAY = Utils.findRequiredViewAsType(source, R.id.statusRel_UMPAY, "field 'statusRelUMPAY'", RelativeLayout.class);
    target.tv_max_split_amount = Utils.findRequiredViewAsType(source, R.id.tv_max_split_amount, "field 'tv_max_split_amount'", IconFontTextView.class);
    // ll_receipt_wallet_2 is declared as a plain View, so no cast is needed. The activity only
    // changes its visibility.
    target.ll_receipt_wallet_2 = Utils.findRequiredView(source, R.id.ll_receipt_wallet_2, "field 'll_receipt_wallet_2'");
    // The remaining seven ids are bound for clicks only: the description names just the method,
    // and no activity field receives them.
    view = Utils.findRequiredView(source, R.id.details, "method 'onClick'");
    detailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.first_action, "method 'onClick'");
    firstActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.second_action, "method 'onClick'");
    secondActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw2, "method 'onClick'");
    withdraw2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_record, "method 'onClick'");
    withdrawRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.revise_details, "method 'onClick'");
    reviseDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_switch, "method 'onClick'");
    shareSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ReceiptWalletActivity target = this.target;
    // Nulling target first makes it the "still bound" flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all twelve activity fields set in the constructor, so the activity drops its
    // references to these views.
    target.titlebarView = null;
    target.refreshLayout = null;
    target.statusRel = null;
    target.receiptRel = null;
    target.overage = null;
    target.frozenAmount = null;
    target.withdrawableBalance = null;
    target.closeWallet = null;
    target.statusRelLS = null;
    target.statusRelUMPAY = null;
    target.tv_max_split_amount = null;
    target.ll_receipt_wallet_2 = null;

    // Each listener is an anonymous class that captures target. Removing it and nulling the held
    // View cuts the path from the views back to the activity.
    closeWalletView.setOnClickListener(null);
    closeWalletView = null;
    detailsView.setOnClickListener(null);
    detailsView = null;
    firstActionView.setOnClickListener(null);
    firstActionView = null;
    secondActionView.setOnClickListener(null);
    secondActionView = null;
    withdraw2View.setOnClickListener(null);
    withdraw2View = null;
    withdrawRecordView.setOnClickListener(null);
    withdrawRecordView = null;
    reviseDetailsView.setOnClickListener(null);
    reviseDetailsView = null;
    shareSwitchView.setOnClickListener(null);
    shareSwitchView = null;
  }
}
