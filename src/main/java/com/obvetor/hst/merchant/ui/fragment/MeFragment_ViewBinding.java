/*
 * Connects the "me" screen's widgets to a MeFragment and sends their clicks to the fragment's
 * single onClick handler. The constructor finds each required view under the given root, stores it
 * in the fragment's field, and keeps clickable views in this object so their listeners can be
 * removed later. unbind must come after construction and may run only once. It clears the
 * fragment's fields, then detaches every listener and drops the stored views.
 */
package com.obvetor.hst.merchant.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.hst.merchant.widget.IconFontTextView;
import com.obvetor.hst.merchant.R;

/**
 * Holds the bound fragment plus one reference per clickable view, so unbind can detach listeners
 * from views that have no field on the fragment.
 */
public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value here is how a second unbind call is detected.
   */
  public MeFragment fragment;

  public View certificationView;

  public View authAlipayView;

  public View branchView;

  public View receiptWalletDredgeView;

  public View checkStandView;

  public View marketingWalletView;

  /**
   * Views named clickTargetH to clickTargetQ only receive a click listener and are not assigned to
   * any fragment field, so this object is the only place they are held.
   */
  public View clickTargetH;

  public View clickTargetI;

  public View clickTargetJ;

  public View clickTargetK;

  public View clickTargetL;

  public View clickTargetM;

  public View clickTargetN;

  public View clickTargetO;

  public View clickTargetP;

  public View clickTargetQ;

  /**
   * Lookups run in a fixed sequence, so a missing view stops binding partway and leaves some
   * fragment fields already set and others still unset.
   */
  public MeFragment_ViewBinding(final MeFragment fragment, View source) {
    this.fragment = fragment;
    // Reused for each clickable view so the same reference can be stored, cast and given a
    // listener.
    View view;

    // findRequiredViewAsType throws when no view with that id exists under source or when it has
    // the wrong class; the quoted text names the member in that error.
    fragment.image_red = Utils.findRequiredViewAsType(source, 2131362529, "field 'image_red'", ImageView.class);
    fragment.versionName = Utils.findRequiredViewAsType(source, 2131363728, "field 'versionName'", TextView.class);
    fragment.image_jiantou = Utils.findRequiredViewAsType(source, 2131362527, "field 'image_jiantou'", ImageView.class);
    fragment.rl_wxAuth = Utils.findRequiredViewAsType(source, 2131363185, "field 'rl_wxAuth'", RelativeLayout.class);
    fragment.tv_name = Utils.findRequiredViewAsType(source, 2131363626, "field 'tv_name'", TextView.class);
    fragment.tvTip = Utils.findRequiredViewAsType(source, 2131363551, "field 'tvTip'", TextView.class);
    // For views that are both a field and a click target, the view is first found untyped so the
    // raw reference can be kept for unbind; the description mentions both uses for the error
    // message.
    view = Utils.findRequiredView(source, 2131362134, "field 'certification' and method 'onClick'");
    // castView fails if the found view is not the requested class, so a change to the layout's
    // widget type must be matched in the fragment.
    fragment.certification = Utils.castView(view, 2131362134, "field 'certification'", TextView.class);
    certificationView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // then forwards to fragment.onClick with the clicked view, so onClick has to tell sources
    // apart by the view it gets.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131362718, "field 'ly_authAlipay' and method 'onClick'");
    fragment.ly_authAlipay = Utils.castView(view, 2131362718, "field 'ly_authAlipay'", TextView.class);
    authAlipayView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    fragment.tv_bussionid = Utils.findRequiredViewAsType(source, 2131363578, "field 'tv_bussionid'", TextView.class);
    view = Utils.findRequiredView(source, 2131362724, "field 'ly_branch' and method 'onClick'");
    fragment.ly_branch = Utils.castView(view, 2131362724, "field 'ly_branch'", RelativeLayout.class);
    branchView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    fragment.overage = Utils.findRequiredViewAsType(source, 2131362920, "field 'overage'", IconFontTextView.class);
    fragment.receiptWallet = Utils.findRequiredViewAsType(source, 2131363079, "field 'receiptWallet'", IconFontTextView.class);
    view = Utils.findRequiredView(source, 2131363080, "field 'receiptWalletDredge' and method 'onClick'");
    fragment.receiptWalletDredge = Utils.castView(view, 2131363080, "field 'receiptWalletDredge'", TextView.class);
    receiptWalletDredgeView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    fragment.contactCustomerService = Utils.findRequiredViewAsType(source, 2131362196, "field 'contactCustomerService'", TextView.class);
    fragment.approvalStatus = Utils.findRequiredViewAsType(source, 2131361973, "field 'approvalStatus'", TextView.class);
    fragment.refreshLayout = Utils.findRequiredViewAsType(source, 2131363391, "field 'refreshLayout'", SwipeRefreshLayout.class);
    fragment.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, 2131363166, "field 'rl_checkStand' and method 'onClick'");
    // Kept as a plain View with no cast, so any widget type in the layout is accepted here.
    fragment.rl_checkStand = view;
    checkStandView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    fragment.tv_marketing_wallet_amount = Utils.findRequiredViewAsType(source, 2131363619, "field 'tv_marketing_wallet_amount'", TextView.class);
    view = Utils.findRequiredView(source, 2131363173, "field 'rl_marketing_wallet' and method 'onClick'");
    fragment.rl_marketing_wallet = view;
    marketingWalletView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    // Bound only for its click; the fragment gets no reference to this view and sees it only as
    // the argument to onClick.
    view = Utils.findRequiredView(source, 2131363261, "method 'onClick'");
    clickTargetH = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131362061, "method 'onClick'");
    clickTargetI = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131362725, "method 'onClick'");
    clickTargetJ = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131362743, "method 'onClick'");
    clickTargetK = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131362742, "method 'onClick'");
    clickTargetL = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131361921, "method 'onClick'");
    clickTargetM = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131363081, "method 'onClick'");
    clickTargetN = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131362197, "method 'onClick'");
    clickTargetO = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    // Looked up by symbolic resource constants instead of literal ids, but otherwise bound the
    // same way as the other click-only views.
    view = Utils.findRequiredView(source, R.id.tv_shop_assistant, "method 'onClick'");
    clickTargetP = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shift_Turnover, "method 'onClick'");
    clickTargetQ = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
  }

  /**
   * Clears every reference set in the constructor so the fragment and views no longer hold each
   * other after teardown.
   */
  @Override
  public void unbind() {
    // Copied to a local so the field can be nulled before the fragment's fields are cleared.
    MeFragment target = fragment;
    // Guards against a second call, which would otherwise try to clear fields through a null
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    fragment = null;

    // Fragment fields are nulled before listeners are removed; any code reading these fields after
    // unbind will see null.
    target.image_red = null;
    target.versionName = null;
    target.image_jiantou = null;
    target.rl_wxAuth = null;
    target.tv_name = null;
    target.tvTip = null;
    target.certification = null;
    target.ly_authAlipay = null;
    target.tv_bussionid = null;
    target.ly_branch = null;
    target.overage = null;
    target.receiptWallet = null;
    target.receiptWalletDredge = null;
    target.contactCustomerService = null;
    target.approvalStatus = null;
    target.refreshLayout = null;
    target.scrollView = null;
    target.rl_checkStand = null;
    target.tv_marketing_wallet_amount = null;
    target.rl_marketing_wallet = null;

    // Each listener is detached before its reference is dropped, so the anonymous listener no
    // longer keeps the fragment reachable through the view.
    certificationView.setOnClickListener(null);
    certificationView = null;
    authAlipayView.setOnClickListener(null);
    authAlipayView = null;
    branchView.setOnClickListener(null);
    branchView = null;
    receiptWalletDredgeView.setOnClickListener(null);
    receiptWalletDredgeView = null;
    checkStandView.setOnClickListener(null);
    checkStandView = null;
    marketingWalletView.setOnClickListener(null);
    marketingWalletView = null;
    clickTargetH.setOnClickListener(null);
    clickTargetH = null;
    clickTargetI.setOnClickListener(null);
    clickTargetI = null;
    clickTargetJ.setOnClickListener(null);
    clickTargetJ = null;
    clickTargetK.setOnClickListener(null);
    clickTargetK = null;
    clickTargetL.setOnClickListener(null);
    clickTargetL = null;
    clickTargetM.setOnClickListener(null);
    clickTargetM = null;
    clickTargetN.setOnClickListener(null);
    clickTargetN = null;
    clickTargetO.setOnClickListener(null);
    clickTargetO = null;
    clickTargetP.setOnClickListener(null);
    clickTargetP = null;
    clickTargetQ.setOnClickListener(null);
    clickTargetQ = null;
  }
}
