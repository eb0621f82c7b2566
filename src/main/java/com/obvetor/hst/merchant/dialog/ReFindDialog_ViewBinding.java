/*
 * ButterKnife binding for ReFindDialog. The constructor finds each required view by id inside
 * source, stores it in the dialog's fields, and gives the submit, not_pass, digit and delete views
 * a debouncing listener that calls the dialog's single onClick, which tells them apart by id. The
 * views that got listeners are kept here so unbind can detach them. unbind clears the dialog's
 * fields and those listeners and may be called only once.
 */
package com.obvetor.hst.merchant.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.hst.merchant.R;

public class ReFindDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  public ReFindDialog target;

  /**
   * This and the view fields below are kept only so unbind can remove their listeners.
   */
  public View btnCollectionView;

  public View notPassView;

  public View key1View;

  public View key2View;

  public View key3View;

  public View key4View;

  public View key5View;

  public View key6View;

  public View key7View;

  public View key8View;

  public View key9View;

  public View key0View;

  public View deleteView;

  public ReFindDialog_ViewBinding(ReFindDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type, and the quoted text names the field in that error message.
    target.textView = Utils.findRequiredViewAsType(source, R.id.title, "field 'textView'", TextView.class);
    // cancel and forget_pass get no listener here; ReFindDialog.setupListeners attaches theirs.
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    target.forgetPass = Utils.findRequiredViewAsType(source, R.id.forget_pass, "field 'forgetPass'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", TextView.class);
    View view;
    // btn_collection is both a field and a click target, so it is looked up as a plain View, cast
    // for the field, and the same view receives the listener.
    view = Utils.findRequiredView(source, R.id.btn_collection, "field 'btnCollection' and method 'onClick'");
    target.btnCollection = Utils.castView(view, R.id.btn_collection, "field 'btnCollection'", Button.class);
    btnCollectionView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has run the re-enable it posts, so a fast double tap on a key enters one digit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.not_pass, "field 'notPass' and method 'onClick'");
    target.notPass = Utils.castView(view, R.id.not_pass, "field 'notPass'", LinearLayout.class);
    notPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // passLin is only a field and gets no listener.
    target.passLin = Utils.findRequiredViewAsType(source, R.id.pass_lin, "field 'passLin'", LinearLayout.class);
    // Digit keys have no field in the dialog; only their listener is set, and every one forwards
    // to the same onClick.
    view = Utils.findRequiredView(source, R.id.btn_1, "method 'onClick'");
    key1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_2, "method 'onClick'");
    key2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_3, "method 'onClick'");
    key3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_4, "method 'onClick'");
    key4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_5, "method 'onClick'");
    key5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_6, "method 'onClick'");
    key6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_7, "method 'onClick'");
    key7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_8, "method 'onClick'");
    key8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_9, "method 'onClick'");
    key9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_0, "method 'onClick'");
    key0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // delete uses the same onClick, which handles it as its own case before the digit default.
    view = Utils.findRequiredView(source, R.id.delete, "method 'onClick'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is cleared before anything else, so a second call finds null and throws
    // IllegalStateException.
    ReFindDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the dialog from holding on to its views after unbinding.
    target.textView = null;
    target.cancel = null;
    target.forgetPass = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv6 = null;
    target.btnCollection = null;
    target.notPass = null;
    target.passLin = null;

    // Each listener is removed before its view reference is dropped, so the views no longer call
    // back into the dialog.
    btnCollectionView.setOnClickListener(null);
    btnCollectionView = null;
    notPassView.setOnClickListener(null);
    notPassView = null;
    key1View.setOnClickListener(null);
    key1View = null;
    key2View.setOnClickListener(null);
    key2View = null;
    key3View.setOnClickListener(null);
    key3View = null;
    key4View.setOnClickListener(null);
    key4View = null;
    key5View.setOnClickListener(null);
    key5View = null;
    key6View.setOnClickListener(null);
    key6View = null;
    key7View.setOnClickListener(null);
    key7View = null;
    key8View.setOnClickListener(null);
    key8View = null;
    key9View.setOnClickListener(null);
    key9View = null;
    key0View.setOnClickListener(null);
    key0View = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
