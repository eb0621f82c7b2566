/*
 * Looks up VoicebroadcastActivity's views inside the given root view, stores the typed ones on the
 * activity and sends clicks from seven views to the activity's onClick. The constructor does all
 * lookups and listener wiring at once. unbind undoes both: it clears the activity's view fields
 * and detaches every listener. The extra View fields keep the clickable views so their listeners
 * can still be removed, even where the activity has no field for them.
 */
package com.obvetor.hst.merchant.ui.activity.other;

import android.view.View;
import android.widget.LinearLayout;

import com.obvetor.hst.merchant.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.hst.merchant.widget.SwitchButton;
import com.obvetor.hst.merchant.widget.TitlebarView;

import skin.support.widget.SkinCompatImageView;

public class VoicebroadcastActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here is how a second unbind call is detected.
   */
  public VoicebroadcastActivity target;

  /**
   * Same view as target.switchBtn, kept here only so unbind can remove its click listener.
   */
  public View switchBtnView;

  public View checkImgView;

  public View checkImg2View;

  /**
   * The four option views have no field on the activity, so these references are the only way
   * unbind can reach them to clear their listeners.
   */
  public View voiceOptionView1;

  public View voiceOptionView2;

  public View voiceOptionView3;

  public View voiceOptionView4;

  public VoicebroadcastActivity_ViewBinding(final VoicebroadcastActivity target, View source) {
    this.target = target;

    View view;
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    // findRequiredView throws if the id is absent from source, and the description string is used
    // in that error message.
    view = Utils.findRequiredView(source, 2131363393, "field 'switchBtn' and method 'onClick'");
    target.switchBtn = Utils.castView(view, 2131363393, "field 'switchBtn'", SwitchButton.class);
    switchBtnView = view;
    // The debouncing listener swallows rapid repeat taps, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.voiceLin = Utils.findRequiredViewAsType(source, 2131363758, "field 'voiceLin'", LinearLayout.class);
    view = Utils.findRequiredView(source, 2131362145, "field 'checkImg' and method 'onClick'");
    target.checkImg = Utils.castView(view, 2131362145, "field 'checkImg'", SkinCompatImageView.class);
    checkImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131362146, "field 'checkImg2' and method 'onClick'");
    target.checkImg2 = Utils.castView(view, 2131362146, "field 'checkImg2'", SkinCompatImageView.class);
    checkImg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound for its click only; onClick must tell the options apart by the clicked view's id.
    view = Utils.findRequiredView(source, 2131363759, "method 'onClick'");
    voiceOptionView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131363760, "method 'onClick'");
    voiceOptionView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131363761, "method 'onClick'");
    voiceOptionView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131363762, "method 'onClick'");
    voiceOptionView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    VoicebroadcastActivity target = this.target;
    // unbind may run once per binding, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's hold on the views.
    target.titlebarView = null;
    target.switchBtn = null;
    target.voiceLin = null;
    target.checkImg = null;
    target.checkImg2 = null;

    // Each listener holds the activity, so removing it breaks the view-to-activity link.
    switchBtnView.setOnClickListener(null);
    switchBtnView = null;
    checkImgView.setOnClickListener(null);
    checkImgView = null;
    checkImg2View.setOnClickListener(null);
    checkImg2View = null;
    voiceOptionView1.setOnClickListener(null);
    voiceOptionView1 = null;
    voiceOptionView2.setOnClickListener(null);
    voiceOptionView2 = null;
    voiceOptionView3.setOnClickListener(null);
    voiceOptionView3 = null;
    voiceOptionView4.setOnClickListener(null);
    voiceOptionView4 = null;
  }
}
