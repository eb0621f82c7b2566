/*
 * Connects WithdrawalActivity to its layout. The constructor looks up each required view by id,
 * stores it in the activity's fields, and routes clicks on the submit, all-amount and bank-card
 * views to the activity's onClick. unbind undoes this by clearing those fields and click
 * listeners.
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

public class WithdrawalActivity_ViewBinding implements Unbinder {
  public WithdrawalActivity target;

  public View submitView;

  public View allAmountView;

  public View bankCardView;

  public WithdrawalActivity_ViewBinding(final WithdrawalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails, naming the quoted field, when the id is absent or has another
    // view type, so a layout mismatch shows up at binding time.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SwipeRefreshLayout.class);
    target.withdrawableBalance = Utils.findRequiredViewAsType(source, R.id.withdrawable_balance, "field 'withdrawableBalance'", IconFontTextView.class);
    target.withdrawalAmount = Utils.findRequiredViewAsType(source, R.id.withdrawal_amount, "field 'withdrawalAmount'", EditText.class);
    target.rule = Utils.findRequiredViewAsType(source, R.id.rule, "field 'rule'", TextView.class);
    target.bank = Utils.findRequiredViewAsType(source, R.id.bank, "field 'bank'", TextView.class);
    target.bankImg = Utils.findRequiredViewAsType(source, R.id.bank_img, "field 'bankImg'", ImageView.class);
    target.addImg = Utils.findRequiredViewAsType(source, R.id.add_img, "field 'addImg'", ImageView.class);
    // The three click views are kept in fields only so unbind can remove their listeners. Each
    // click goes through a debouncing listener before reaching onClick.
    view = Utils.findRequiredView(source, R.id.submit_btn, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_amount, "method 'onClick'");
    allAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bank_card, "method 'onClick'");
    bankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawalActivity target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.smartLayout = null;
    target.withdrawableBalance = null;
    target.withdrawalAmount = null;
    target.rule = null;
    target.bank = null;
    target.bankImg = null;
    target.addImg = null;

    // Listeners are removed before the view fields are dropped, so the views stop calling into the
    // activity.
    submitView.setOnClickListener(null);
    submitView = null;
    allAmountView.setOnClickListener(null);
    allAmountView = null;
    bankCardView.setOnClickListener(null);
    bankCardView = null;
  }
}
