/*
 * Connects the withdrawal screen's views. The constructor looks up each required view in the given
 * root, stores it in the activity's fields, and gives the withdraw and max-amount buttons
 * debounced listeners that call the activity's onClick. unbind reverses all of this and may run
 * only once.
 */
package com.obvetor.hst.merchant.ui.activity.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obvetor.hst.merchant.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.hst.merchant.widget.IconFontTextView;
import com.obvetor.hst.merchant.widget.TitlebarView;

public class ReceiptWithdrawalActivity_ViewBinding implements Unbinder {
  public ReceiptWithdrawalActivity target;

  public View withdrawView;

  public View maxAmountView;

  /**
   * The target must have its layout already inflated in source, because each lookup fails when a
   * required view is absent and names the field or method in the error.
   */
  public ReceiptWithdrawalActivity_ViewBinding(final ReceiptWithdrawalActivity target,
      View source) {
    this.target = target;

    View view;
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.id_smart_layout, "field 'smartLayout'", SwipeRefreshLayout.class);
    target.withdrawableBalance = Utils.findRequiredViewAsType(source, R.id.id_tv_availability, "field 'withdrawableBalance'", IconFontTextView.class);
    target.withdrawalAmount = Utils.findRequiredViewAsType(source, R.id.id_et_amount, "field 'withdrawalAmount'", EditText.class);
    target.bank = Utils.findRequiredViewAsType(source, R.id.bank, "field 'bank'", TextView.class);
    target.bankImg = Utils.findRequiredViewAsType(source, R.id.bank_img, "field 'bankImg'", ImageView.class);
    target.addImg = Utils.findRequiredViewAsType(source, R.id.add_img, "field 'addImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.id_tv_withdraw, "method 'onClick'");
    withdrawView = view;
    // The debounced listener drops rapid repeat taps, so one burst of clicks reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_max_amount, "method 'onClick'");
    maxAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ReceiptWithdrawalActivity target = this.target;
    // A second unbind throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.smartLayout = null;
    target.withdrawableBalance = null;
    target.withdrawalAmount = null;
    target.bank = null;
    target.bankImg = null;
    target.addImg = null;

    // Clearing the listeners drops the views' references to the activity, so they no longer keep
    // it alive.
    withdrawView.setOnClickListener(null);
    withdrawView = null;
    maxAmountView.setOnClickListener(null);
    maxAmountView = null;
  }
}
