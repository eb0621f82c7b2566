/*
 * Connects the views of WalletScreenActivity's layout to its fields and routes clicks on six views
 * to its onClick. The constructor looks up each required view by ID in the source view, casts it
 * and stores it on the target. Clickable views are also kept in fields here so that unbind can
 * later detach their listeners. unbind clears the target reference, the target's view fields and
 * all six listeners, and may run only once.
 */
package com.obvetor.hst.merchant.ui.activity.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvetor.hst.merchant.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.hst.merchant.widget.TitlebarView;

public class WalletScreenActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, which is how a second unbind call is
   * detected.
   */
  public WalletScreenActivity target;

  /**
   * References to the clickable views, kept only so unbind can remove their listeners.
   */
  public View startRelView;
  public View endRelView;
  public View entryExitView;
  public View changeTypeView;
  public View resetView;
  public View submitView;

  public WalletScreenActivity_ViewBinding(final WalletScreenActivity target, View source) {
    this.target = target;

    target.typeOfEntryAndExit = Utils.findRequiredViewAsType(source, 2131363697, "field 'typeOfEntryAndExit'", TextView.class);
    target.typeOfChange = Utils.findRequiredViewAsType(source, 2131363696, "field 'typeOfChange'", TextView.class);
    View view;
    // startRel is both a field and a click source, so it is looked up once and then cast, instead
    // of using findRequiredViewAsType.
    view = Utils.findRequiredView(source, 2131363348, "field 'startRel' and method 'onClick'");
    target.startRel = Utils.castView(view, 2131363348, "field 'startRel'", RelativeLayout.class);
    startRelView = view;
    // DebouncingOnClickListener drops a click arriving right after another, then passes the view
    // to onClick, which switches on its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131362332, "field 'endRel' and method 'onClick'");
    target.endRel = Utils.castView(view, 2131362332, "field 'endRel'", RelativeLayout.class);
    endRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.startImg = Utils.findRequiredViewAsType(source, 2131363345, "field 'startImg'", ImageView.class);
    target.startImg2 = Utils.findRequiredViewAsType(source, 2131363346, "field 'startImg2'", ImageView.class);
    target.endImg = Utils.findRequiredViewAsType(source, 2131362330, "field 'endImg'", ImageView.class);
    target.endImg2 = Utils.findRequiredViewAsType(source, 2131362331, "field 'endImg2'", ImageView.class);
    target.startTime_ymd = Utils.findRequiredViewAsType(source, 2131363352, "field 'startTime_ymd'", TextView.class);
    target.startTime_hms = Utils.findRequiredViewAsType(source, 2131363351, "field 'startTime_hms'", TextView.class);
    target.endTime_ymd = Utils.findRequiredViewAsType(source, 2131362336, "field 'endTime_ymd'", TextView.class);
    target.endTime_hms = Utils.findRequiredViewAsType(source, 2131362335, "field 'endTime_hms'", TextView.class);
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    // These four views are click sources only and have no field on the target.
    view = Utils.findRequiredView(source, 2131362651, "method 'onClick'");
    entryExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131362653, "method 'onClick'");
    changeTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131363133, "method 'onClick'");
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131362190, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    WalletScreenActivity target = this.target;
    // Throws when the bindings were already cleared, so each binding instance can be unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields drops the activity's references to the views.
    target.typeOfEntryAndExit = null;
    target.typeOfChange = null;
    target.startRel = null;
    target.endRel = null;
    target.startImg = null;
    target.startImg2 = null;
    target.endImg = null;
    target.endImg2 = null;
    target.startTime_ymd = null;
    target.startTime_hms = null;
    target.endTime_ymd = null;
    target.endTime_hms = null;
    target.titlebarView = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    startRelView.setOnClickListener(null);
    startRelView = null;
    endRelView.setOnClickListener(null);
    endRelView = null;
    entryExitView.setOnClickListener(null);
    entryExitView = null;
    changeTypeView.setOnClickListener(null);
    changeTypeView = null;
    resetView.setOnClickListener(null);
    resetView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
