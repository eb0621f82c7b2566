/*
 * Wires EditCheckStandActivity's views for ButterKnife. The constructor looks up three text fields
 * and four clickable views in source and routes every click to target.onClick through a
 * DebouncingOnClickListener. unbind undoes this by clearing the activity fields and listeners
 * before the base binding unbinds, and it may be called only once.
 */
package com.obvetor.hst.merchant.ui.activity.other;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.ui.base.merchant.BaseMerchantActivity_ViewBinding;

public class EditCheckStandActivity_ViewBinding extends BaseMerchantActivity_ViewBinding {
  public EditCheckStandActivity target;

  /**
   * Kept only so unbind can remove its listener; the same view also fills
   * et_edit_check_stand_name.
   */
  public View nameView;

  /**
   * Holds the back_root view, which the activity uses to open the linked-device list.
   */
  public View deviceButton;

  public View saveButton;

  public View clerkButton;

  public EditCheckStandActivity_ViewBinding(final EditCheckStandActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.et_edit_check_stand_name, "field 'et_edit_check_stand_name' and method 'onClick'");
    target.et_edit_check_stand_name = Utils.castView(view, R.id.et_edit_check_stand_name, "field 'et_edit_check_stand_name'", TextView.class);
    nameView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_edit_check_stand_about_device = Utils.findRequiredViewAsType(source, R.id.tv_edit_check_stand_about_device, "field 'tv_edit_check_stand_about_device'", TextView.class);
    target.associateClerkTv = Utils.findRequiredViewAsType(source, R.id.associateClerk_tv, "field 'associateClerkTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_root, "method 'onClick'");
    deviceButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.saveButton, "method 'onClick'");
    saveButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clerkButton, "method 'onClick'");
    clerkButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    EditCheckStandActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_edit_check_stand_name = null;
    target.tv_edit_check_stand_about_device = null;
    target.associateClerkTv = null;

    nameView.setOnClickListener(null);
    nameView = null;
    deviceButton.setOnClickListener(null);
    deviceButton = null;
    saveButton.setOnClickListener(null);
    saveButton = null;
    clerkButton.setOnClickListener(null);
    clerkButton = null;

    // The base unbind runs last, after this class has released its own views.
    super.unbind();
  }
}
