package com.obvetor.hst.merchant;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.obvetor.hst.merchant.ui.activity.MainActivity;
import com.obvetor.hst.merchant.ui.activity.login.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import app.util.ClickUtils;

/** Steps a person takes, shared by the tests: typing into the login screen, logging in to the main screen. */
final class Flows {
    static final String MERCHANT = "13800000001";
    static final String MERCHANT_PASSWORD = "merchant123";
    static final String ASSISTANT = "13800000002";
    static final String ASSISTANT_PASSWORD = "assistant123";

    private Flows() {
    }

    static LoginActivity typeAndLogin(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.phone)).setText(phone);
        ((TextView) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.agreementImg).performClick();
        ShadowLooper.idleMainLooper();
        ClickUtils.lastClickTime = 0; // a person's taps are more than the fast-click guard apart
        login.findViewById(R.id.login).performClick();
        ShadowLooper.idleMainLooper();
        return login;
    }

    /** Logs in through the login screen and opens the main screen it starts, with its first tab loaded. */
    static MainActivity loginToMain(String phone, String password) {
        LoginActivity login = typeAndLogin(phone, password);
        Await.until(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Await.until(() -> main.getSupportFragmentManager().findFragmentById(R.id.fl_container) != null);
        return main;
    }

    /** Clicks a view, as a person would, and lets the main looper run. */
    static void click(android.app.Activity activity, int id) {
        ClickUtils.lastClickTime = 0;
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }
}
