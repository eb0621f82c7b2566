/*
 * Binds the filter screen's text fields and two checkboxes into the activity and routes taps on
 * the shop, reset and confirm buttons to its single onClick, which tells them apart by view id.
 * Each of the three buttons is also kept in its own field so unbind can detach the listener.
 * unbind then clears every bound field and may run only once.
 */
package com.obvetor.hst.merchant.ui.activity.shopassistant;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.widget.TitlebarView;

public class ShopAssistantListScreenActivity_ViewBinding implements Unbinder {
  public ShopAssistantListScreenActivity target;

  public View viewShopName;

  public View viewReset;

  public View viewConfirm;

  public ShopAssistantListScreenActivity_ViewBinding(final ShopAssistantListScreenActivity target,
      View source) {
    this.target = target;

    View view;
    // Every lookup throws if its id is missing from source, naming the quoted field in the error;
    // the typed form also fails if the view is not of the given class.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.clerkSNameEdit = Utils.findRequiredViewAsType(source, R.id.clerk_s_name_edit, "field 'clerkSNameEdit'", EditText.class);
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'phoneEdit'", EditText.class);
    target.shopNameEdit = Utils.findRequiredViewAsType(source, R.id.shop_name_edit, "field 'shopNameEdit'", TextView.class);
    target.checkBoxOnDuty = Utils.findRequiredViewAsType(source, R.id.checkBox_on_duty, "field 'checkBoxOnDuty'", CheckBox.class);
    target.checkBoxNoCardPunched = Utils.findRequiredViewAsType(source, R.id.checkBox_no_card_punched, "field 'checkBoxNoCardPunched'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_shopassistant_screen_shop_name, "method 'onClick'");
    viewShopName = view;
    // The debouncing wrapper suppresses rapid repeated taps, so a quick double tap on the shop or
    // confirm button is delivered once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shopassistant_screen_reset, "method 'onClick'");
    viewReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shopassistant_screen_confirm, "method 'onClick'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShopAssistantListScreenActivity target = this.target;
    // Nulling target before clearing fields makes a second unbind throw instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.clerkSNameEdit = null;
    target.phoneEdit = null;
    target.shopNameEdit = null;
    target.checkBoxOnDuty = null;
    target.checkBoxNoCardPunched = null;

    viewShopName.setOnClickListener(null);
    viewShopName = null;
    viewReset.setOnClickListener(null);
    viewReset = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
