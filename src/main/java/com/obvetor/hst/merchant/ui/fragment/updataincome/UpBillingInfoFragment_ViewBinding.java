/*
 * Connects the views of a fragment layout to the fields of UpBillingInfoFragment, and routes
 * clicks on seven of those views to its onViewClicked method. The constructor looks up each view
 * by id under the source view, casts it to the field's widget type and stores it on the fragment.
 * Views that take clicks are also kept in this class's own fields so that unbind can detach their
 * listeners later. Every listener forwards the tapped view itself, so the fragment must tell the
 * controls apart by that view. unbind can succeed only once after construction; a second call
 * throws.
 */
package com.obvetor.hst.merchant.ui.fragment.updataincome;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UpBillingInfoFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled in. unbind sets this to null, and that null is how a repeated unbind
   * is detected.
   */
  public UpBillingInfoFragment target;

  /**
   * This and the following View fields hold the clickable views only so unbind can clear their
   * listeners. Each holds the same object that was stored in the matching fragment field.
   */
  public View lastStepView;

  public View submitView;

  public View bankCardView;

  public View chooseCityView;

  public View openingBranchView;

  public View imageRemakView;

  public View againPhoto1View;

  /**
   * source must contain every id used below. findRequiredView fails with a message naming the
   * field when an id is missing, and castView fails when the view is not the stated type. A layout
   * change that drops or retypes a view therefore breaks here, at bind time, rather than at first
   * use.
   */
  public UpBillingInfoFragment_ViewBinding(final UpBillingInfoFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, 2131362620, "field 'last_step' and method 'onViewClicked'");
    target.last_step = Utils.castView(view, 2131362620, "field 'last_step'", LinearLayout.class);
    lastStepView = view;
    // Any click hands the view to onViewClicked. The debouncing base class drops a repeat tap that
    // arrives before the previous one has been processed, so a quick double tap is delivered once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131363382, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, 2131363382, "field 'submit'", LinearLayout.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131361999, "field 'bankCard' and method 'onViewClicked'");
    target.bankCard = Utils.castView(view, 2131361999, "field 'bankCard'", ImageView.class);
    bankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three views are looked up and cast in one step and get no click handler, so no extra
    // reference is kept for them.
    target.cardholder = Utils.findRequiredViewAsType(source, 2131362114, "field 'cardholder'", TextView.class);
    target.account_opening = Utils.findRequiredViewAsType(source, 2131361896, "field 'account_opening'", EditText.class);
    target.depositaryBank = Utils.findRequiredViewAsType(source, 2131362263, "field 'depositaryBank'", TextView.class);
    view = Utils.findRequiredView(source, 2131362158, "field 'choose_city' and method 'onViewClicked'");
    target.choose_city = Utils.castView(view, 2131362158, "field 'choose_city'", TextView.class);
    chooseCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131362907, "field 'openingBranch' and method 'onViewClicked'");
    target.openingBranch = Utils.castView(view, 2131362907, "field 'openingBranch'", TextView.class);
    openingBranchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131362530, "field 'image_remak' and method 'onViewClicked'");
    target.image_remak = Utils.castView(view, 2131362530, "field 'image_remak'", ImageView.class);
    imageRemakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // phoneBank, image_right and image_right_1 are bound without listeners, like cardholder above.
    target.phoneBank = Utils.findRequiredViewAsType(source, 2131362979, "field 'phoneBank'", TextView.class);
    view = Utils.findRequiredView(source, 2131361939, "field 'againPhoto_1' and method 'onViewClicked'");
    target.againPhoto_1 = Utils.castView(view, 2131361939, "field 'againPhoto_1'", LinearLayout.class);
    againPhoto1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.image_right = Utils.findRequiredViewAsType(source, 2131362531, "field 'image_right'", ImageView.class);
    target.image_right_1 = Utils.findRequiredViewAsType(source, 2131362532, "field 'image_right_1'", ImageView.class);
  }

  @Override
  public void unbind() {
    UpBillingInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field that the constructor set on the fragment, so the fragment no longer
    // refers to the torn-down view tree.
    target.last_step = null;
    target.submit = null;
    target.bankCard = null;
    target.cardholder = null;
    target.account_opening = null;
    target.depositaryBank = null;
    target.choose_city = null;
    target.openingBranch = null;
    target.image_remak = null;
    target.phoneBank = null;
    target.againPhoto_1 = null;
    target.image_right = null;
    target.image_right_1 = null;

    // Each anonymous listener captures the fragment. Removing the listeners from the saved views
    // keeps those views from holding the fragment reachable after unbind.
    lastStepView.setOnClickListener(null);
    lastStepView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    bankCardView.setOnClickListener(null);
    bankCardView = null;
    chooseCityView.setOnClickListener(null);
    chooseCityView = null;
    openingBranchView.setOnClickListener(null);
    openingBranchView = null;
    imageRemakView.setOnClickListener(null);
    imageRemakView = null;
    againPhoto1View.setOnClickListener(null);
    againPhoto1View = null;
  }
}
