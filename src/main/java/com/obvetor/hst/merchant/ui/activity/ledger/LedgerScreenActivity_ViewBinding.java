/*
 * Connects LedgerScreenActivity's view fields to its layout. The constructor looks up every
 * required view by id in source, writes it into the activity's public fields, and attaches a
 * debouncing click listener to eleven of those views. Each of those listeners calls the same
 * target.onClick(v), so the activity has to tell the clicks apart by view id. The eleven clicked
 * views are also kept in this object's fields. unbind then clears the activity's fields, detaches
 * each listener and drops the references, and it must run at most once.
 */
package com.obvetor.hst.merchant.ui.activity.ledger;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.widget.TitlebarView;

public class LedgerScreenActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled at the start of unbind. A second unbind finds it null and
   * throws.
   */
  public LedgerScreenActivity target;

  /**
   * Each of these view fields holds a clicked view only so that unbind can remove its listener.
   * The activity's matching field is cleared separately.
   */
  public View dayThisWeekView;

  public View dayThisMonthView;

  public View dayLasterMonthView;

  public View startRelView;

  public View endRelView;

  public View policyFoldImgView;

  public View foldImgView;

  public View shopAssistanFoldImgView;

  public View equipmentFoldImgView;

  /**
   * Holds the view with raw id 2131362190. It has no activity field, so unbind detaches its
   * listener through this reference alone.
   */
  public View actionView;

  public View saveView;

  /**
   * Lookups run in a fixed order and the first missing id throws. The fields assigned up to that
   * point stay set on the activity, with no binding left to clear them.
   */
  public LedgerScreenActivity_ViewBinding(final LedgerScreenActivity target, View source) {
    this.target = target;

    View view;
    // Each of the three period checkboxes needs both a field and a click listener. Each is found
    // once, cast to CheckBox for the field, and stored for unbind.
    view = Utils.findRequiredView(source, R.id.day_thisweek, "field 'day_thisweek' and method 'onClick'");
    target.day_thisweek = Utils.castView(view, R.id.day_thisweek, "field 'day_thisweek'", CheckBox.class);
    dayThisWeekView = view;
    // A CheckBox toggles its own checked state before its click listener runs, so onClick sees the
    // new state.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.day_thismonth, "field 'day_thismonth' and method 'onClick'");
    target.day_thismonth = Utils.castView(view, R.id.day_thismonth, "field 'day_thismonth'", CheckBox.class);
    dayThisMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.day_lastermonth, "field 'day_lastermonth' and method 'onClick'");
    target.day_lastermonth = Utils.castView(view, R.id.day_lastermonth, "field 'day_lastermonth'", CheckBox.class);
    dayLasterMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The payment, collection and refund checkboxes are bound without listeners. Clicks on them
    // only toggle and never reach onClick through this binding.
    target.pay_wechat = Utils.findRequiredViewAsType(source, R.id.pay_wechat, "field 'pay_wechat'", CheckBox.class);
    target.pay_alipay = Utils.findRequiredViewAsType(source, R.id.pay_alipay, "field 'pay_alipay'", CheckBox.class);
    target.pay_cloudquickPass = Utils.findRequiredViewAsType(source, R.id.pay_cloudquickPass, "field 'pay_cloudquickPass'", CheckBox.class);
    target.pay_polystaging = Utils.findRequiredViewAsType(source, R.id.pay_polystaging, "field 'pay_polystaging'", CheckBox.class);
    target.pay_bankCard = Utils.findRequiredViewAsType(source, R.id.pay_bankCard, "field 'pay_bankCard'", CheckBox.class);
    target.collection_succ = Utils.findRequiredViewAsType(source, R.id.collection_succ, "field 'collection_succ'", CheckBox.class);
    target.collection_cancel = Utils.findRequiredViewAsType(source, R.id.collection_cancel, "field 'collection_cancel'", CheckBox.class);
    target.collection_fail = Utils.findRequiredViewAsType(source, R.id.collection_fail, "field 'collection_fail'", CheckBox.class);
    target.refund_succ = Utils.findRequiredViewAsType(source, R.id.refund_succ, "field 'refund_succ'", CheckBox.class);
    target.refund_fail = Utils.findRequiredViewAsType(source, R.id.refund_fail, "field 'refund_fail'", CheckBox.class);
    target.refund_ing = Utils.findRequiredViewAsType(source, R.id.refund_ing, "field 'refund_ing'", CheckBox.class);
    // startRel and endRel are both fields and click targets, handled the same way as the period
    // checkboxes.
    view = Utils.findRequiredView(source, R.id.startRel, "field 'startRel' and method 'onClick'");
    target.startRel = Utils.castView(view, R.id.startRel, "field 'startRel'", RelativeLayout.class);
    startRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.endRel, "field 'endRel' and method 'onClick'");
    target.endRel = Utils.castView(view, R.id.endRel, "field 'endRel'", RelativeLayout.class);
    endRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The start and end image and time text views are plain fields with no listeners.
    target.startImg = Utils.findRequiredViewAsType(source, R.id.startImg, "field 'startImg'", ImageView.class);
    target.startImg2 = Utils.findRequiredViewAsType(source, R.id.startImg2, "field 'startImg2'", ImageView.class);
    target.endImg = Utils.findRequiredViewAsType(source, R.id.endImg, "field 'endImg'", ImageView.class);
    target.endImg2 = Utils.findRequiredViewAsType(source, R.id.endImg2, "field 'endImg2'", ImageView.class);
    target.startTime_ymd = Utils.findRequiredViewAsType(source, R.id.startTime_ymd, "field 'startTime_ymd'", TextView.class);
    target.startTime_hms = Utils.findRequiredViewAsType(source, R.id.startTime_hms, "field 'startTime_hms'", TextView.class);
    target.endTime_ymd = Utils.findRequiredViewAsType(source, R.id.endTime_ymd, "field 'endTime_ymd'", TextView.class);
    target.endTime_hms = Utils.findRequiredViewAsType(source, R.id.endTime_hms, "field 'endTime_hms'", TextView.class);
    target.customLin = Utils.findRequiredViewAsType(source, R.id.customLin, "field 'customLin'", LinearLayout.class);
    target.lin5 = Utils.findRequiredViewAsType(source, R.id.lin5, "field 'lin5'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitlebarView.class);
    // The four RecyclerView fields are only stored. This binding sets no adapter or listener on
    // them.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // Each of the four fold images is both a field and a click target, and all four report to the
    // same onClick.
    view = Utils.findRequiredView(source, R.id.policyFoldImg, "field 'policyFoldImg' and method 'onClick'");
    target.policyFoldImg = Utils.castView(view, R.id.policyFoldImg, "field 'policyFoldImg'", ImageView.class);
    policyFoldImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // lin6 is bound with findRequiredView and no cast, so a view of any type passes; only its
    // presence is required.
    target.lin6 = Utils.findRequiredView(source, R.id.lin6, "field 'lin6'");
    target.shopAssistantLin = Utils.findRequiredViewAsType(source, R.id.shopAssistantLin, "field 'shopAssistantLin'", LinearLayout.class);
    target.cashierDeskRecycler = Utils.findRequiredViewAsType(source, R.id.cashierDeskRecycler, "field 'cashierDeskRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.foldImg, "field 'foldImg' and method 'onClick'");
    target.foldImg = Utils.castView(view, R.id.foldImg, "field 'foldImg'", ImageView.class);
    foldImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.shopAssistanRecycler = Utils.findRequiredViewAsType(source, R.id.shopAssistanRecycler, "field 'shopAssistanRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.shopAssistanFoldImg, "field 'shopAssistanFoldImg' and method 'onClick'");
    target.shopAssistanFoldImg = Utils.castView(view, R.id.shopAssistanFoldImg, "field 'shopAssistanFoldImg'", ImageView.class);
    shopAssistanFoldImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.equipmentRecycler = Utils.findRequiredViewAsType(source, R.id.equipmentRecycler, "field 'equipmentRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.equipmentFoldImg, "field 'equipmentFoldImg' and method 'onClick'");
    target.equipmentFoldImg = Utils.castView(view, R.id.equipmentFoldImg, "field 'equipmentFoldImg'", ImageView.class);
    equipmentFoldImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // equipmentLin is the last plain field. The two click targets below have no activity field.
    target.equipmentLin = Utils.findRequiredViewAsType(source, R.id.equipmentLin, "field 'equipmentLin'", LinearLayout.class);
    // Looked up by raw id. The description names only the method, because nothing on the activity
    // is assigned.
    view = Utils.findRequiredView(source, 2131362190, "method 'onClick'");
    actionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Reset (重置) has a listener but no field in the activity, so unbind clears only the stored saveView.
    view = Utils.findRequiredView(source, 2131363133, "method 'onClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before the field is nulled. The rest of unbind can then
    // clear the activity's fields while this binding already counts as released.
    LedgerScreenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned is nulled here, including those without listeners, so
    // the activity keeps no view references after unbind.
    target.day_thisweek = null;
    target.day_thismonth = null;
    target.day_lastermonth = null;
    target.pay_wechat = null;
    target.pay_alipay = null;
    target.pay_cloudquickPass = null;
    target.pay_polystaging = null;
    target.pay_bankCard = null;
    target.collection_succ = null;
    target.collection_cancel = null;
    target.collection_fail = null;
    target.refund_succ = null;
    target.refund_fail = null;
    target.refund_ing = null;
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
    target.customLin = null;
    target.lin5 = null;
    target.title = null;
    target.recycler = null;
    target.policyFoldImg = null;
    target.lin6 = null;
    target.shopAssistantLin = null;
    target.cashierDeskRecycler = null;
    target.foldImg = null;
    target.shopAssistanRecycler = null;
    target.shopAssistanFoldImg = null;
    target.equipmentRecycler = null;
    target.equipmentFoldImg = null;
    target.equipmentLin = null;

    // Each stored click view has its listener removed before its reference is dropped. All eleven
    // are non-null here, because the constructor's required lookups throw rather than store null.
    dayThisWeekView.setOnClickListener(null);
    dayThisWeekView = null;
    dayThisMonthView.setOnClickListener(null);
    dayThisMonthView = null;
    dayLasterMonthView.setOnClickListener(null);
    dayLasterMonthView = null;
    startRelView.setOnClickListener(null);
    startRelView = null;
    endRelView.setOnClickListener(null);
    endRelView = null;
    policyFoldImgView.setOnClickListener(null);
    policyFoldImgView = null;
    foldImgView.setOnClickListener(null);
    foldImgView = null;
    shopAssistanFoldImgView.setOnClickListener(null);
    shopAssistanFoldImgView = null;
    equipmentFoldImgView.setOnClickListener(null);
    equipmentFoldImgView = null;
    // The two raw-id views are released only through actionView and saveView, since the activity
    // holds no field for them.
    actionView.setOnClickListener(null);
    actionView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
