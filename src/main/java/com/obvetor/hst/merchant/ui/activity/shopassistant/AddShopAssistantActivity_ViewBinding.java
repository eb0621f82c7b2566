/*
 * Connects AddShopAssistantActivity's view fields and its onClick handler to a view tree. The
 * constructor looks up each required id, assigns views to the activity's fields, and for seven
 * clickable views installs a DebouncingOnClickListener that forwards to target.onClick, keeping
 * each view in a field. unbind reverses this: it clears the fields and listeners and nulls target,
 * so a second unbind throws IllegalStateException.
 */
package com.obvetor.hst.merchant.ui.activity.shopassistant;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.widget.TitlebarView;

public class AddShopAssistantActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which is how a repeated unbind is detected.
   */
  public AddShopAssistantActivity target;

  /**
   * Each view field holds one clickable view so unbind can remove its listener.
   */
  public View view2131362465;

  public View view2131362119;

  public View view2131363296;

  public View view2131363298;

  public View view2131363292;

  public View view2131363202;

  public View view2131362488;

  public AddShopAssistantActivity_ViewBinding(final AddShopAssistantActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups: the layout given as source must contain each id with a matching view type.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.clerkSName = Utils.findRequiredViewAsType(source, R.id.clerk_s_name, "field 'clerkSName'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.smsCode = Utils.findRequiredViewAsType(source, R.id.sms_code, "field 'smsCode'", EditText.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    // get_sms_code is both a field and a click target, so it is found once, cast into the field,
    // and then given a listener.
    view = Utils.findRequiredView(source, R.id.get_sms_code, "field 'getSmsCode' and method 'onClick'");
    target.getSmsCode = Utils.castView(view, R.id.get_sms_code, "field 'getSmsCode'", TextView.class);
    view2131362465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cashierDesk = Utils.findRequiredViewAsType(source, R.id.cashier_desk, "field 'cashierDesk'", TextView.class);
    target.shopManagerImg = Utils.findRequiredViewAsType(source, R.id.shop_manager_img, "field 'shopManagerImg'", ImageView.class);
    target.shopAssistantImg = Utils.findRequiredViewAsType(source, R.id.shop_assistant_img, "field 'shopAssistantImg'", ImageView.class);
    // This raw id matches the literal in the activity's @OnClick list and switch, so clicks on it
    // reach the cashier-desk branch.
    view = Utils.findRequiredView(source, 2131362119, "method 'onClick'");
    view2131362119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_select, "method 'onClick'");
    view2131363296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_manager, "method 'onClick'");
    view2131363298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_assistant, "method 'onClick'");
    view2131363292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
    view2131363202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.role_help, "method 'onClick'");
    view2131362488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddShopAssistantActivity target = this.target;
    // Guards against a second unbind, after which the fields below are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view references so they are not held after unbinding.
    target.titlebarView = null;
    target.clerkSName = null;
    target.phone = null;
    target.smsCode = null;
    target.shopName = null;
    target.getSmsCode = null;
    target.cashierDesk = null;
    target.shopManagerImg = null;
    target.shopAssistantImg = null;

    // Each listener is removed before its view reference is dropped, so the views no longer call
    // into the activity.
    view2131362465.setOnClickListener(null);
    view2131362465 = null;
    view2131362119.setOnClickListener(null);
    view2131362119 = null;
    view2131363296.setOnClickListener(null);
    view2131363296 = null;
    view2131363298.setOnClickListener(null);
    view2131363298 = null;
    view2131363292.setOnClickListener(null);
    view2131363292 = null;
    view2131363202.setOnClickListener(null);
    view2131363202 = null;
    view2131362488.setOnClickListener(null);
    view2131362488 = null;
  }
}
