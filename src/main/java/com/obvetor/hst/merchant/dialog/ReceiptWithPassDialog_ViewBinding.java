/*
 * Connects ReceiptWithPassDialog's view fields and click handlers to its inflated layout;
 * ButterKnife.bind(this) in the dialog's onCreate creates a class with this name. The constructor
 * looks up each id under source, checks its type and stores it on the target. For the thirteen
 * clickable ids it also keeps the view and installs a DebouncingOnClickListener that forwards to
 * target.onClick. unbind reverses all of this once: it nulls the target's fields, removes each
 * stored listener and drops the references. A new field or click id in the dialog needs a matching
 * lookup here and a matching cleanup in unbind.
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
import com.obvetor.hst.merchant.widget.IconFontTextView;

public class ReceiptWithPassDialog_ViewBinding implements Unbinder {
    /**
     * unbind clears this field; a null target marks the binding as already released.
     */
    public ReceiptWithPassDialog target;

    /**
     * The clickable views are kept here so unbind can remove their listeners after the target's
     * own fields have been nulled.
     */
    public View viewBtnCollection;
    public View viewNotPass;
    public View viewPwd1;
    public View viewPwd2;
    public View viewPwd3;
    public View viewPwd4;
    public View viewPwd5;
    public View viewPwd6;
    public View viewPwd7;
    public View viewPwd8;
    public View viewPwd9;
    public View viewPwd0;
    public View viewDelete;

    /**
     * source is the root the ids are searched under. Every lookup is required: a missing id throws
     * IllegalStateException with the quoted description in its message, and a view of the wrong
     * type fails the cast check.
     */
    public ReceiptWithPassDialog_ViewBinding(final ReceiptWithPassDialog target, View source) {
        this.target = target;

        View view;
        // textView is the title view, whose text showFeeInfo sets from the dialog's title.
        target.textView = Utils.findRequiredViewAsType(source, R.id.title, "field 'textView'", TextView.class);
        target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
        target.forgetPass = Utils.findRequiredViewAsType(source, R.id.forgetPass, "field 'forgetPass'", TextView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
        target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
        target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
        target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", TextView.class);
        // btn_collection is both a field and a click target. It is found once without a type, cast
        // for the field, and reused for the listener.
        view = Utils.findRequiredView(source, R.id.btn_collection, "field 'btnCollection' and method 'onClick'");
        target.btnCollection = Utils.castView(view, R.id.btn_collection, "field 'btnCollection'", Button.class);
        viewBtnCollection = view;
        // DebouncingOnClickListener drops a click that arrives before the previous click's posted
        // re-enable has run. This state is shared across every such listener, so fast taps on two
        // keys can register as one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // not_pass is both the notPass field the dialog toggles by passMode and the no-password
        // click target.
        view = Utils.findRequiredView(source, R.id.not_pass, "field 'notPass' and method 'onClick'");
        target.notPass = Utils.castView(view, R.id.not_pass, "field 'notPass'", LinearLayout.class);
        viewNotPass = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.passLin = Utils.findRequiredViewAsType(source, R.id.pass, "field 'passLin'", LinearLayout.class);
        target.withdrawLin = Utils.findRequiredViewAsType(source, R.id.withdrawLin, "field 'withdrawLin'", LinearLayout.class);
        target.withdrawalAmount = Utils.findRequiredViewAsType(source, R.id.withdrawalAmount, "field 'withdrawalAmount'", IconFontTextView.class);
        target.withdrawalFee = Utils.findRequiredViewAsType(source, R.id.withdrawalFee, "field 'withdrawalFee'", TextView.class);
        target.handlingFeeTv = Utils.findRequiredViewAsType(source, R.id.handlingFeeTv, "field 'handlingFeeTv'", TextView.class);
        
        
        //新类型手续费
        target.ll_older_type  = Utils.findRequiredView(source, R.id.ll_older_type, "field 'll_older_type'");
        target.ll_new_type  = Utils.findRequiredView(source, R.id.ll_new_type, "field 'll_new_type'");
        target.tv_dialog_fl  = Utils.findRequiredViewAsType(source,R.id.tv_dialog_fl,"field 'tv_dialog_fl'",TextView.class);
        target.tv_dialog_sxufei  = Utils.findRequiredViewAsType(source,R.id.tv_dialog_sxufei,"field 'tv_dialog_sxufei'",TextView.class);
        target.tv_dialog_all_sxufei  = Utils.findRequiredViewAsType(source,R.id.tv_dialog_all_sxufei,"field 'tv_dialog_all_sxufei'",TextView.class);
        
        
        
        // The ten keys have no field, only a kept view and a listener. Each forwards the pressed
        // view, so target.onClick can switch on its id.
        view = Utils.findRequiredView(source, R.id.pwd_1, "method 'onClick'");
        viewPwd1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.pwd_2, "method 'onClick'");
        viewPwd2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.pwd_3, "method 'onClick'");
        viewPwd3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.pwd_4, "method 'onClick'");
        viewPwd4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.pwd_5, "method 'onClick'");
        viewPwd5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.pwd_6, "method 'onClick'");
        viewPwd6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.pwd_7, "method 'onClick'");
        viewPwd7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.pwd_8, "method 'onClick'");
        viewPwd8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.pwd_9, "method 'onClick'");
        viewPwd9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.pwd_0, "method 'onClick'");
        viewPwd0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // delete goes through the same onClick, which removes the last digit entered.
        view = Utils.findRequiredView(source, R.id.delete, "method 'onClick'");
        viewDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // target is copied to a local before the field is nulled, so the clears below still reach
        // the dialog. A second call throws because target is already null.
        ReceiptWithPassDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the dialog's bound fields are null, so its methods that touch views, such as
        // showFeeInfo or onDigitPressed, would fail if called.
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
        target.withdrawLin = null;
        target.withdrawalAmount = null;
        target.withdrawalFee = null;
        target.handlingFeeTv = null;
        
        //新类型手续费
         target.ll_older_type = null;
         target.ll_new_type = null;
         target.tv_dialog_fl = null;
         target.tv_dialog_sxufei = null;
         target.tv_dialog_all_sxufei = null;
        
        // Listeners are removed through the stored views rather than the target fields, which were
        // nulled above. The cancel and forgetPass listeners that the dialog set itself stay in
        // place.
        viewBtnCollection.setOnClickListener(null);
        viewBtnCollection = null;
        viewNotPass.setOnClickListener(null);
        viewNotPass = null;
        viewPwd1.setOnClickListener(null);
        viewPwd1 = null;
        viewPwd2.setOnClickListener(null);
        viewPwd2 = null;
        viewPwd3.setOnClickListener(null);
        viewPwd3 = null;
        viewPwd4.setOnClickListener(null);
        viewPwd4 = null;
        viewPwd5.setOnClickListener(null);
        viewPwd5 = null;
        viewPwd6.setOnClickListener(null);
        viewPwd6 = null;
        viewPwd7.setOnClickListener(null);
        viewPwd7 = null;
        viewPwd8.setOnClickListener(null);
        viewPwd8 = null;
        viewPwd9.setOnClickListener(null);
        viewPwd9 = null;
        viewPwd0.setOnClickListener(null);
        viewPwd0 = null;
        viewDelete.setOnClickListener(null);
        viewDelete = null;
    }
}
