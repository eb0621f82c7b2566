/*
 * Connects AddCardActivity's view fields to the inflated layout and sends clicks on seven views to
 * its single onClick method. The constructor looks up each view in source by resource id, casts it
 * to the field's declared type and stores it on the target. For each clickable view it also keeps
 * the View in a field of its own. unbind reverses that work, so it needs the constructor to have
 * run first and may run only once.
 */
package com.obvetor.hst.merchant.ui.activity.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.widget.TitlebarView;

import skin.support.widget.SkinCompatLinearLayout;

public class AddCardActivity_ViewBinding implements Unbinder {
  public AddCardActivity target;

  /**
   * These seven references hold the clickable views only so that unbind can remove their
   * listeners. The target's typed fields are cleared separately.
   */
  public View cardPositiveImgView;

  public View cardReverseImgView;

  public View bankCardView;

  public View againPhoto1View;

  public View againPhoto2View;

  public View againPhoto3View;

  public View nextView;

  /**
   * findRequiredView throws IllegalStateException, quoting the field and method text, when an id
   * is absent from source. castView throws when the found view is not of the given class. So a
   * layout mismatch fails here at bind time instead of leaving a null field to fail later.
   */
  public AddCardActivity_ViewBinding(final AddCardActivity target, View source) {
    this.target = target;

    View view;
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    // For clickable views the lookup and the cast are split, so the same untyped View can be kept
    // in a field for unbind and also be given the listener.
    view = Utils.findRequiredView(source, R.id.cardPositiveImg, "field 'cardPositiveImg' and method 'onClick'");
    target.cardPositiveImg = Utils.castView(view, R.id.cardPositiveImg, "field 'cardPositiveImg'", ImageView.class);
    cardPositiveImgView = view;
    // DebouncingOnClickListener drops a click that arrives while another is still being
    // dispatched, then forwards to doClick. Every clickable view here calls the same
    // target.onClick, which has to tell them apart by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardReverseImg, "field 'cardReverseImg' and method 'onClick'");
    target.cardReverseImg = Utils.castView(view, R.id.cardReverseImg, "field 'cardReverseImg'", ImageView.class);
    cardReverseImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bankCard, "field 'bankCard' and method 'onClick'");
    target.bankCard = Utils.castView(view, R.id.bankCard, "field 'bankCard'", ImageView.class);
    bankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These five views are only read or filled in: they get no listener and so no field of their
    // own here.
    target.cardName = Utils.findRequiredViewAsType(source, R.id.cardName, "field 'cardName'", TextView.class);
    target.cardNumber = Utils.findRequiredViewAsType(source, R.id.cardNumber, "field 'cardNumber'", TextView.class);
    target.issuer = Utils.findRequiredViewAsType(source, R.id.issuer, "field 'issuer'", TextView.class);
    target.settlementCardNumber = Utils.findRequiredViewAsType(source, R.id.settlementCardNumber, "field 'settlementCardNumber'", EditText.class);
    target.reserveAMobileNumber = Utils.findRequiredViewAsType(source, R.id.reserveAMobileNumber, "field 'reserveAMobileNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.againPhoto_1, "field 'againPhoto_1' and method 'onClick'");
    target.againPhoto_1 = Utils.castView(view, R.id.againPhoto_1, "field 'againPhoto_1'", LinearLayout.class);
    againPhoto1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.againPhoto_2, "field 'againPhoto_2' and method 'onClick'");
    target.againPhoto_2 = Utils.castView(view, R.id.againPhoto_2, "field 'againPhoto_2'", LinearLayout.class);
    againPhoto2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.againPhoto_3, "field 'againPhoto_3' and method 'onClick'");
    target.againPhoto_3 = Utils.castView(view, R.id.againPhoto_3, "field 'againPhoto_3'", LinearLayout.class);
    againPhoto3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
    // next is cast to the skin library's SkinCompatLinearLayout, so the layout must use that
    // class, or a subclass, for this id or castView throws.
    target.next = Utils.castView(view, R.id.next, "field 'next'", SkinCompatLinearLayout.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddCardActivity target = this.target;
    // target doubles as the "still bound" flag. It is nulled before anything else, so a second
    // unbind throws instead of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the target's fields drops the activity's references to these views.
    target.titlebarView = null;
    target.cardPositiveImg = null;
    target.cardReverseImg = null;
    target.bankCard = null;
    target.cardName = null;
    target.cardNumber = null;
    target.issuer = null;
    target.settlementCardNumber = null;
    target.reserveAMobileNumber = null;
    target.againPhoto_1 = null;
    target.againPhoto_2 = null;
    target.againPhoto_3 = null;
    target.next = null;

    // Each anonymous listener captures target. Removing it and then nulling the held View cuts the
    // path from the views back to the activity.
    cardPositiveImgView.setOnClickListener(null);
    cardPositiveImgView = null;
    cardReverseImgView.setOnClickListener(null);
    cardReverseImgView = null;
    bankCardView.setOnClickListener(null);
    bankCardView = null;
    againPhoto1View.setOnClickListener(null);
    againPhoto1View = null;
    againPhoto2View.setOnClickListener(null);
    againPhoto2View = null;
    againPhoto3View.setOnClickListener(null);
    againPhoto3View = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
