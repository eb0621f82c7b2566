/*
 * Binds the filter screen's views to its fields and routes taps on six of its views to its onClick
 * method, in the style of ButterKnife. The constructor looks up each id in the source view, casts
 * it to the field's type and, for clickable views, keeps the view so unbind can detach its
 * listener later. unbind nulls the target fields, removes every listener and may be called only
 * once.
 */
package com.obvetor.hst.merchant.ui.activity.shiftturnover;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.widget.TitlebarView;

public class ShiftTurnOverRecordScreenActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which also marks this binding as already cleared.
   */
  public ShiftTurnOverRecordScreenActivity target;

  /**
   * Stored click views exist only so that unbind can remove their listeners.
   */
  public View startRelView;

  public View endRelView;

  public View shopAssistantLinView;

  public View confirmView;

  public View resetView;

  public View checkStandView;

  public ShiftTurnOverRecordScreenActivity_ViewBinding(final ShiftTurnOverRecordScreenActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is absent from the layout, so a
    // layout missing a bound view fails as soon as the binding runs.
    view = Utils.findRequiredView(source, R.id.startRel, "field 'startRel' and method 'onClick'");
    target.startRel = Utils.castView(view, R.id.startRel, "field 'startRel'", RelativeLayout.class);
    startRelView = view;
    // ButterKnife's debouncing listener filters rapid repeat taps before forwarding the view to
    // the activity's switch on view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.endRel, "field 'endRel' and method 'onClick'");
    target.endRel = Utils.castView(view, R.id.endRel, "field 'endRel'", RelativeLayout.class);
    endRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handlers are looked up and type-checked in one step and are not kept
    // here.
    target.startImg = Utils.findRequiredViewAsType(source, R.id.startImg, "field 'startImg'", ImageView.class);
    target.startImg2 = Utils.findRequiredViewAsType(source, R.id.startImg2, "field 'startImg2'", ImageView.class);
    target.endImg = Utils.findRequiredViewAsType(source, R.id.endImg, "field 'endImg'", ImageView.class);
    target.endImg2 = Utils.findRequiredViewAsType(source, R.id.endImg2, "field 'endImg2'", ImageView.class);
    target.startTime_ymd = Utils.findRequiredViewAsType(source, R.id.startTime_ymd, "field 'startTime_ymd'", TextView.class);
    target.startTime_hms = Utils.findRequiredViewAsType(source, R.id.startTime_hms, "field 'startTime_hms'", TextView.class);
    target.endTime_ymd = Utils.findRequiredViewAsType(source, R.id.endTime_ymd, "field 'endTime_ymd'", TextView.class);
    target.endTime_hms = Utils.findRequiredViewAsType(source, R.id.endTime_hms, "field 'endTime_hms'", TextView.class);
    target.customLin = Utils.findRequiredViewAsType(source, R.id.customLin, "field 'customLin'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitlebarView.class);
    target.tv_check_stand = Utils.findRequiredViewAsType(source, R.id.tv_check_stand, "field 'tv_check_stand'", TextView.class);
    target.shopAssistant = Utils.findRequiredViewAsType(source, R.id.shopAssistant, "field 'shopAssistant'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shopAssistantLin, "field 'shopAssistantLin' and method 'onClick'");
    target.shopAssistantLin = Utils.castView(view, R.id.shopAssistantLin, "field 'shopAssistantLin'", LinearLayout.class);
    shopAssistantLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmAction, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.resetAction, "method 'onClick'");
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This literal id must match the same literal in the activity's onClick case, or taps on the
    // desk row would fall through to the default branch.
    view = Utils.findRequiredView(source, 2131362655, "method 'onClick'");
    checkStandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShiftTurnOverRecordScreenActivity target = this.target;
    // A second call throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the activity from holding on to views after unbinding.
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
    target.title = null;
    target.tv_check_stand = null;
    target.shopAssistant = null;
    target.shopAssistantLin = null;

    // Listeners are removed so the views no longer reference the activity through the anonymous
    // click callbacks.
    startRelView.setOnClickListener(null);
    startRelView = null;
    endRelView.setOnClickListener(null);
    endRelView = null;
    shopAssistantLinView.setOnClickListener(null);
    shopAssistantLinView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    resetView.setOnClickListener(null);
    resetView = null;
    checkStandView.setOnClickListener(null);
    checkStandView = null;
  }
}
