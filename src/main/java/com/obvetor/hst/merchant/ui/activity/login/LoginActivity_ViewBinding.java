/*
 * Attaches LoginActivity's views and click handling to a root view, and detaches them again. The
 * constructor looks up each required id, casts it into the matching activity field, and sets
 * debouncing click listeners on eight views. Each listener forwards to LoginActivity.onClick,
 * which picks the action by view id. The clickable views are also kept here so that unbind can
 * remove their listeners, clear the activity fields and drop its own references.
 */
package com.obvetor.hst.merchant.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.hst.merchant.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind, which uses it to detect a second call.
     */
    public LoginActivity activity;
    /**
     * Kept only so unbind can remove the listener; forgetPass, login, blankArea and
     * fingerprintLogin have no activity field and are held only here.
     */
    public View agreementImgView;
    public View passSeeView;
    public View clearView;
    public View rememberPasswordView;
    public View forgetPassView;
    public View loginView;
    public View blankAreaView;
    public View fingerprintLoginView;

    public LoginActivity_ViewBinding(LoginActivity mainActivity, View view) {
        this.activity = mainActivity;
        mainActivity.agreementTv = Utils.findRequiredViewAsType(view, R.id.agreementTv, "field 'agreementTv'", TextView.class);
        // The description string names the field and the method, so the error raised for a missing
        // view says what needed it.
        View agreementImgClick = Utils.findRequiredView(view, R.id.agreementImg, "field 'agreementImg' and method 'onClick'");
        mainActivity.agreementImg = Utils.castView(agreementImgClick, R.id.agreementImg, "field 'agreementImg'", ImageView.class);
        this.agreementImgView = agreementImgClick;
        agreementImgClick.setOnClickListener(new DebouncingOnClickListener() {
            // The debouncing listener drops clicks that arrive too close together, before onClick
            // runs.
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clicked) {
                mainActivity.onClick(clicked);
            }
        });
        mainActivity.phone = Utils.findRequiredViewAsType(view, R.id.phone, "field 'phone'", EditText.class);
        mainActivity.password = Utils.findRequiredViewAsType(view, R.id.password, "field 'password'", EditText.class);
        View passSeeClick = Utils.findRequiredView(view, R.id.passSee, "field 'passSee' and method 'onClick'");
        mainActivity.passSee = Utils.castView(passSeeClick, R.id.passSee, "field 'passSee'", ImageView.class);
        this.passSeeView = passSeeClick;
        passSeeClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clicked) {
                mainActivity.onClick(clicked);
            }
        });
        View clearClick = Utils.findRequiredView(view, R.id.clear, "field 'clear' and method 'onClick'");
        mainActivity.clear = Utils.castView(clearClick, R.id.clear, "field 'clear'", ImageView.class);
        this.clearView = clearClick;
        clearClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clicked) {
                mainActivity.onClick(clicked);
            }
        });
        mainActivity.passwordRel = Utils.findRequiredViewAsType(view, R.id.passwordRel, "field 'passwordRel'", RelativeLayout.class);
        mainActivity.phoneRel = Utils.findRequiredViewAsType(view, R.id.phoneRel, "field 'phoneRel'", RelativeLayout.class);
        View rememberPasswordClick = Utils.findRequiredView(view, R.id.rememberPasswordImg, "field 'rememberPasswordImg' and method 'onClick'");
        mainActivity.rememberPasswordImg = Utils.castView(rememberPasswordClick, R.id.rememberPasswordImg, "field 'rememberPasswordImg'", ImageView.class);
        this.rememberPasswordView = rememberPasswordClick;
        rememberPasswordClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clicked) {
                mainActivity.onClick(clicked);
            }
        });
        // Only a listener is attached here, since the activity has no field for this id.
        View forgetPassClick = Utils.findRequiredView(view, R.id.forgetPass, "method 'onClick'");
        this.forgetPassView = forgetPassClick;
        forgetPassClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clicked) {
                mainActivity.onClick(clicked);
            }
        });
        View loginClick = Utils.findRequiredView(view, R.id.login, "method 'onClick'");
        this.loginView = loginClick;
        loginClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clicked) {
                mainActivity.onClick(clicked);
            }
        });
        View blankAreaClick = Utils.findRequiredView(view, R.id.blankArea, "method 'onClick'");
        this.blankAreaView = blankAreaClick;
        blankAreaClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clicked) {
                mainActivity.onClick(clicked);
            }
        });
        // Routes to the fingerprintLogin case, which opens the fingerprint login screen.
        View fingerprintLoginClick = Utils.findRequiredView(view, R.id.fingerprintLogin, "method 'onClick'");
        this.fingerprintLoginView = fingerprintLoginClick;
        fingerprintLoginClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clicked) {
                mainActivity.onClick(clicked);
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // The activity reference is cleared before anything else, so a second unbind reaches the
        // IllegalStateException below.
        LoginActivity mainActivity = this.activity;
        if (mainActivity != null) {
            this.activity = null;
            mainActivity.agreementTv = null;
            mainActivity.agreementImg = null;
            mainActivity.phone = null;
            mainActivity.password = null;
            mainActivity.passSee = null;
            mainActivity.clear = null;
            mainActivity.passwordRel = null;
            mainActivity.phoneRel = null;
            mainActivity.rememberPasswordImg = null;
            // Listeners are removed before the references are dropped, so the views no longer
            // point back to the activity.
            this.agreementImgView.setOnClickListener(null);
            this.agreementImgView = null;
            this.passSeeView.setOnClickListener(null);
            this.passSeeView = null;
            this.clearView.setOnClickListener(null);
            this.clearView = null;
            this.rememberPasswordView.setOnClickListener(null);
            this.rememberPasswordView = null;
            this.forgetPassView.setOnClickListener(null);
            this.forgetPassView = null;
            this.loginView.setOnClickListener(null);
            this.loginView = null;
            this.blankAreaView.setOnClickListener(null);
            this.blankAreaView = null;
            this.fingerprintLoginView.setOnClickListener(null);
            this.fingerprintLoginView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
