package com.obvetor.hst.merchant;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.obvetor.hst.merchant.ui.activity.MainActivity;
import com.obvetor.hst.merchant.ui.activity.login.ForgetPassActivity;
import com.obvetor.hst.merchant.ui.activity.login.LoginActivity;

import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.util.ClickUtils;
import app.util.ClickUtils2;
import butterknife.internal.DebouncingOnClickListener;

/** Steps a person takes, shared by the tests: typing into the login screen, logging in to the main screen. */
final class Flows {
    /**
     * These must match the owner and assistant accounts in the stub server's seed.
     */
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
        if (!login.protocolChecked) { // ticked stays ticked from an earlier login
            login.findViewById(R.id.agreementImg).performClick();
            ShadowLooper.idleMainLooper();
        }
        tapGuardsReady(); // a person's taps are more than the fast-click guards apart
        login.findViewById(R.id.login).performClick();
        ShadowLooper.idleMainLooper();
        return login;
    }

    /** Logs in through the login screen and opens the main screen it starts, with its first tab loaded. */
    static MainActivity loginToMain(String phone, String password) {
        LoginActivity login = typeAndLogin(phone, password);
        // The main screen is started only after the login reply, hence the wait.
        Await.until(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The first tab is attached only once the main looper runs the fragment commit.
        Await.until(() -> main.getSupportFragmentManager().findFragmentById(R.id.fl_container) != null);
        return main;
    }

    /**
     * A person's taps are further apart than the app's fast-click guards: the app's own, and ButterKnife's, which
     * re-enables clicks from a message that a previous test's end may have dropped.
     */
    static void tapGuardsReady() {
        // Zero makes the next tap count as far apart from any earlier one.
        ClickUtils.lastClickTime = 0;
        ClickUtils2.lastClickTime = 0;
        // A static flag, so it outlives the test that left it false; set by reflection.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /** The host's part of the gallery: the person picks a photo file (of the given name) holding the given text. */
    static void pickFromGallery(String name, String text) throws java.io.IOException {
        // The file holds plain text, not image data; only its path and byte size reach the app.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
        LocalMedia media = LocalMedia.create();
        media.setPath(file.getAbsolutePath());
        media.setRealPath(file.getAbsolutePath());
        media.setSize(file.length());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // Calls the listener the app registered when it opened the gallery; if no screen has
        // opened it, there is no listener to call.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
    }

    /** What the person reads off the captcha picture the server handed out last. */
    static String captchaAnswer() {
        List<Object> captchas = StubServer.store().list("captchas");
        // The last entry is the newest captcha; with none handed out yet, the index is -1 and this
        // throws.
        return ((com.alibaba.fastjson.JSONObject) captchas.get(captchas.size() - 1)).getString("answer");
    }

    /** The SMS code the server "texted" to the phone. */
    static String smsCode(String phone) {
        // get(0) takes the first code stored for the phone, so an earlier code for the same phone
        // would be returned before a newer one.
        Await.until(() -> !StubServer.store().where("smsCodes", o -> phone.equals(o.getString("phone"))).isEmpty());
        return StubServer.store().where("smsCodes", o -> phone.equals(o.getString("phone"))).get(0).getString("code");
    }

    /** Answers the captcha dialog that the SMS request brought up. */
    static void answerCaptcha(android.app.Dialog dialog, int inputId, int confirmId) {
        ((EditText) dialog.findViewById(inputId)).setText(captchaAnswer());
        // The answer is read from the newest captcha, so this must run after the dialog has shown.
        dialog.findViewById(confirmId).performClick();
    }

    /** 忘记密码 on the login screen: the captcha, the SMS code the server sent, then the new password twice. */
    static void resetForgottenPassword(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.forgetPass);
        Await.until(() -> shadowOf(login).peekNextStartedActivity() != null);
        ForgetPassActivity forget = Robolectric.buildActivity(ForgetPassActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        forget.phone.setText(phone);
        click(forget, R.id.get_sms_code);
        // The SMS request first brings up the captcha; the code is stored only after it is
        // confirmed.
        Await.until(() -> forget.captchaDialog != null && forget.captchaDialog.isShowing());
        answerCaptcha(forget.captchaDialog, R.id.captcha_input, R.id.confirm);
        forget.smsCode.setText(smsCode(phone));
        forget.password.setText(password);
        forget.confirmPassword.setText(password);
        click(forget, R.id.submit);
        // The screen finishing is the sign that the reset went through.
        Await.until(forget::isFinishing);
    }

    /** Clicks a view, as a person would, and lets the main looper run. */
    static void click(android.app.Activity activity, int id) {
        tapGuardsReady();
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The view of that id in the newest dialog on screen that holds one (a notice the home opens meanwhile holds none). */
    static android.view.View dialogView(int id) {
        // A one-element array, since the lambda cannot assign a local.
        android.view.View[] found = new android.view.View[1];
        Await.until(() -> {
            for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                android.view.View view = dialog.isShowing() ? dialog.findViewById(id) : null;
                // Later dialogs overwrite earlier matches, so the newest showing dialog with the
                // id wins; an earlier match is kept across polls.
                found[0] = view != null ? view : found[0];
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Taps the button of the confirm dialog that reads the given word (not a notice the home opened meanwhile); the other one reads 取消. */
    static void confirmWith(String word) {
        TextView left = (TextView) dialogView(R.id.iv_cancel);
        TextView right = (TextView) dialogView(R.id.iv_submit);
        // Which side holds the word is not assumed; checking both labels catches a dialog with
        // other buttons.
        TextView button = word.equals(left.getText().toString()) ? left : right;
        org.junit.Assert.assertEquals(word, button.getText().toString());
        org.junit.Assert.assertEquals("取消", (button == left ? right : left).getText().toString());
        button.performClick();
    }
}
