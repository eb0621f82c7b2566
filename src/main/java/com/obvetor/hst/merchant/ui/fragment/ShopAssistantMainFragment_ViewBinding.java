/*
 * Connects a ShopAssistantMainFragment to the views in its layout using ButterKnife helpers. The
 * constructor looks up each required view by resource id, stores it in a field of the fragment,
 * and attaches debounced click listeners that all forward to the fragment's single onClick method.
 * The five clickable views are also kept in this object's own fields so unbind can later detach
 * their listeners. The constructor binds once, and unbind may run only once after it, since a
 * second call throws.
 */
package com.obvetor.hst.merchant.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvetor.hst.merchant.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.newcaoguo.easyrollingnumber.view.ScrollingDigitalAnimation;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.hst.merchant.widget.IconFontTextView;
import com.zhpan.bannerview.BannerViewPager;

public class ShopAssistantMainFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a repeated call.
   */
  public ShopAssistantMainFragment target;

  /**
   * Same object as target.main_receipt_code, held here so unbind can still reach it to remove the
   * listener after the fragment field is nulled.
   */
  public View receiptCodeView;

  public View scancodePaymentView;

  /**
   * This and the next two views are bound only as click sources with no fragment field, so these
   * fields are the only references unbind has for clearing their listeners.
   */
  public View firstActionView;

  public View secondActionView;

  public View thirdActionView;

  /**
   * Each lookup throws if a view with that id is absent or, for the typed lookups, not of the
   * expected class; the quoted description names the field or method in that error.
   */
  public ShopAssistantMainFragment_ViewBinding(final ShopAssistantMainFragment target,
      View source) {
    this.target = target;

    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, 2131363106, "field 'refreshLayout'", SmartRefreshLayout.class);
    // One lookup serves both the fragment field and the click listener: the raw View is cast for
    // the field and kept uncast for unbind.
    View view = Utils.findRequiredView(source, 2131362748, "field 'main_receipt_code' and method 'onClick'");
    target.main_receipt_code = Utils.castView(view, 2131362748, "field 'main_receipt_code'", LinearLayout.class);
    receiptCodeView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view routes to this same method with the clicked view, so the fragment
        // must tell sources apart by the view's id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131362749, "field 'main_scancode_payment' and method 'onClick'");
    target.main_scancode_payment = Utils.castView(view, 2131362749, "field 'main_scancode_payment'", LinearLayout.class);
    scancodePaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.numberOfCollections = Utils.findRequiredViewAsType(source, 2131362890, "field 'numberOfCollections'", IconFontTextView.class);
    target.refundAmount = Utils.findRequiredViewAsType(source, 2131363109, "field 'refundAmount'", IconFontTextView.class);
    target.numberOfRefunds = Utils.findRequiredViewAsType(source, 2131362891, "field 'numberOfRefunds'", IconFontTextView.class);
    target.collection_summary = Utils.findRequiredViewAsType(source, 2131362186, "field 'collection_summary'", ScrollingDigitalAnimation.class);
    target.recycler = Utils.findRequiredViewAsType(source, 2131363086, "field 'recycler'", RecyclerView.class);
    target.noDataLin = Utils.findRequiredViewAsType(source, 2131362875, "field 'noDataLin'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, 2131362002, "field 'banner'", BannerViewPager.class);
    target.selectCheckoutCounter = Utils.findRequiredViewAsType(source, 2131363252, "field 'selectCheckoutCounter'", TextView.class);
    target.selectCheckoutCounterImg = Utils.findRequiredViewAsType(source, 2131363253, "field 'selectCheckoutCounterImg'", ImageView.class);
    target.punchCardImg = Utils.findRequiredViewAsType(source, 2131363028, "field 'punchCardImg'", ImageView.class);
    target.punchCardTv = Utils.findRequiredViewAsType(source, 2131363033, "field 'punchCardTv'", TextView.class);
    target.punchCardTimeTv = Utils.findRequiredViewAsType(source, 2131363032, "field 'punchCardTimeTv'", TextClock.class);
    target.workStartTimeTv = Utils.findRequiredViewAsType(source, 2131363788, "field 'workStartTimeTv'", TextView.class);
    target.tranHint = Utils.findRequiredViewAsType(source, 2131363490, "field 'tranHint'", TextView.class);
    view = Utils.findRequiredView(source, 2131362824, "method 'onClick'");
    firstActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131363029, "method 'onClick'");
    secondActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131362119, "method 'onClick'");
    thirdActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling the field first makes any later call fail the check below
    // instead of clearing twice.
    ShopAssistantMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the view hierarchy, so the fragment
    // can outlive its views without keeping them in memory.
    target.titlebarView = null;
    target.refreshLayout = null;
    target.main_receipt_code = null;
    target.main_scancode_payment = null;
    target.numberOfCollections = null;
    target.refundAmount = null;
    target.numberOfRefunds = null;
    target.collection_summary = null;
    target.recycler = null;
    target.noDataLin = null;
    target.banner = null;
    target.selectCheckoutCounter = null;
    target.selectCheckoutCounterImg = null;
    target.punchCardImg = null;
    target.punchCardTv = null;
    target.punchCardTimeTv = null;
    target.workStartTimeTv = null;
    target.tranHint = null;

    // The listeners capture target, so each is removed before the reference is dropped; otherwise
    // the views would keep the fragment reachable.
    receiptCodeView.setOnClickListener(null);
    receiptCodeView = null;
    scancodePaymentView.setOnClickListener(null);
    scancodePaymentView = null;
    firstActionView.setOnClickListener(null);
    firstActionView = null;
    secondActionView.setOnClickListener(null);
    secondActionView = null;
    thirdActionView.setOnClickListener(null);
    thirdActionView = null;
  }
}
