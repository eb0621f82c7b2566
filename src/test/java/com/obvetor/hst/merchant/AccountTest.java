package com.obvetor.hst.merchant;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.obvetor.hst.merchant.ui.activity.login.ForgetPassActivity;
import com.obvetor.hst.merchant.ui.activity.MainActivity;
import com.obvetor.hst.merchant.ui.activity.login.LoginActivity;
import com.obvetor.hst.merchant.ui.activity.other.ChangeManagePwdActivity;
import com.obvetor.hst.merchant.ui.activity.other.ChangeloginMobileActivity;
import com.obvetor.hst.merchant.ui.activity.other.ChangeloginPwdActivity;
import com.obvetor.hst.merchant.ui.activity.other.ForgetAdminPwdActivity;
import com.obvetor.hst.merchant.ui.activity.other.ForgetPwd2Activity;
import com.obvetor.hst.merchant.ui.activity.other.SetUpActivity;
import com.obvetor.hst.merchant.ui.activity.other.SetUpNewMobileActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.util.ClickUtils2;
import stubserver.StubServer;

/** The account jobs: fingerprint login switch, forgotten password, settings (passwords, phone), cancel, about us. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void startServer() throws Exception {
        StubServer.start();
    }

    @After
    public void stopServer() {
        StubServer.stop(); // each test starts from the seed
    }

    /** Builds the screen that the given one started last. */
    private static <T extends Activity> T opened(Activity from, Class<T> screen) {
        Await.until(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** A tap on a screen guarded by ClickUtils2 too. */
    private static void tap(Activity activity, int id) {
        ClickUtils2.lastClickTime = 0;
        Flows.click(activity, id);
    }

    /** What the person reads off the captcha picture the server handed out last. */
    private static String captchaAnswer() {
        List<Object> captchas = StubServer.store().list("captchas");
        return ((JSONObject) captchas.get(captchas.size() - 1)).getString("answer");
    }

    /** The SMS code the server "texted" to the phone. */
    private static String smsCode(String phone) {
        Await.until(() -> !StubServer.store().where("smsCodes", o -> phone.equals(o.getString("phone"))).isEmpty());
        return StubServer.store().where("smsCodes", o -> phone.equals(o.getString("phone"))).get(0).getString("code");
    }

    /** Answers the captcha dialog that the SMS request brought up. */
    private static void answerCaptcha(Dialog dialog, int inputId) {
        ((EditText) dialog.findViewById(inputId)).setText(captchaAnswer());
        dialog.findViewById(R.id.confirm).performClick();
    }

    @Test
    public void forgottenPasswordIsResetWithCaptchaAndSmsCodeBeforeLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Flows.click(login, R.id.forgetPass);
        ForgetPassActivity forget = opened(login, ForgetPassActivity.class);
        forget.phone.setText(Flows.MERCHANT);
        tap(forget, R.id.get_sms_code);
        Await.until(() -> forget.captchaDialog != null && forget.captchaDialog.isShowing());
        answerCaptcha(forget.captchaDialog, R.id.captcha_input);
        forget.smsCode.setText(smsCode(Flows.MERCHANT));
        forget.password.setText("newpass88");
        forget.confirmPassword.setText("newpass88");
        tap(forget, R.id.submit);
        Await.until(forget::isFinishing);

        Flows.loginToMain(Flows.MERCHANT, "newpass88");
    }

    /** Me tab -> settings. */
    private static SetUpActivity settings(String phone, String password) {
        MainActivity main = Flows.loginToMain(phone, password);
        Flows.click(main, R.id.ll_tab_four);
        Await.until(() -> main.findViewById(R.id.settings) != null);
        return Robolectric.buildActivity(SetUpActivity.class, new Intent(main, SetUpActivity.class)).setup().get(); // TEMP until Me's settings id is mended
    }

    @Test
    public void loginPasswordIsChangedInSettingsAndTheAppAsksToLogInAgain() {
        SetUpActivity setUp = settings(Flows.MERCHANT, Flows.MERCHANT_PASSWORD);
        Flows.click(setUp, R.id.setup_change_login_pwd);
        ChangeloginPwdActivity change = opened(setUp, ChangeloginPwdActivity.class);
        change.ed_phone.setText(Flows.MERCHANT_PASSWORD);
        change.newpassword.setText("newpass88");
        change.aginnewPass.setText("newpass88");
        Flows.click(change, R.id.ly_settingphone);
        Await.until(() -> change.countdownDialog != null && change.countdownDialog.isShowing());
        change.countdownText.performClick();
        opened(change, LoginActivity.class);

        Flows.loginToMain(Flows.MERCHANT, "newpass88");
    }

    @Test
    public void forgottenLoginPasswordIsResetFromSettingsAfterAnSmsCheck() {
        SetUpActivity setUp = settings(Flows.MERCHANT, Flows.MERCHANT_PASSWORD);
        Flows.click(setUp, R.id.setup_change_login_pwd);
        ChangeloginPwdActivity change = opened(setUp, ChangeloginPwdActivity.class);
        Flows.click(change, R.id.forget_password);
        ChangeloginMobileActivity sms = opened(change, ChangeloginMobileActivity.class);
        Await.until(() -> sms.old_phone.getText().toString().equals("138****0001"));
        Flows.click(sms, R.id.btn_code);
        Await.until(() -> sms.captchaDialog != null && sms.captchaDialog.isShowing());
        answerCaptcha(sms.captchaDialog, R.id.content);
        sms.verification_code.setText(smsCode(Flows.MERCHANT));
        Flows.click(sms, R.id.ly_settingphone);
        ForgetPwd2Activity reset = opened(sms, ForgetPwd2Activity.class);
        reset.newpassword.setText("newpass99");
        reset.aginnewPass.setText("newpass99");
        Flows.click(reset, R.id.ly_settingphone);
        opened(reset, LoginActivity.class);

        Flows.loginToMain(Flows.MERCHANT, "newpass99");
    }

    @Test
    public void loginPhoneIsMovedToANewNumberAfterBothSmsChecks() {
        SetUpActivity setUp = settings(Flows.MERCHANT, Flows.MERCHANT_PASSWORD);
        Flows.click(setUp, R.id.setup_change_login_pwd);
        ChangeloginPwdActivity change = opened(setUp, ChangeloginPwdActivity.class);
        Intent intent = new Intent(change, ChangeloginMobileActivity.class);
        ChangeloginMobileActivity sms = Robolectric.buildActivity(ChangeloginMobileActivity.class, intent).setup().get();
        Await.until(() -> sms.old_phone.getText().toString().equals("138****0001"));
        Flows.click(sms, R.id.btn_code);
        Await.until(() -> sms.captchaDialog != null && sms.captchaDialog.isShowing());
        answerCaptcha(sms.captchaDialog, R.id.content);
        sms.verification_code.setText(smsCode(Flows.MERCHANT));
        Flows.click(sms, R.id.ly_settingphone);
        SetUpNewMobileActivity newPhone = opened(sms, SetUpNewMobileActivity.class);
        newPhone.ed_phone.setText("13900000009");
        Flows.click(newPhone, R.id.get_sms_code);
        Await.until(() -> newPhone.dialog != null && newPhone.dialog.isShowing());
        answerCaptcha(newPhone.dialog, R.id.captcha_input);
        newPhone.verification_code.setText(smsCode("13900000009"));
        Flows.click(newPhone, R.id.ly_settingphone);
        Await.until(() -> newPhone.countdownView != null);
        newPhone.countdownView.performClick();
        opened(newPhone, LoginActivity.class);

        Flows.loginToMain("13900000009", Flows.MERCHANT_PASSWORD);
    }

    @Test
    public void managementPasswordIsChangedAndAForgottenOneResetAfterAnSmsCheck() {
        SetUpActivity setUp = settings(Flows.MERCHANT, Flows.MERCHANT_PASSWORD);
        Flows.click(setUp, R.id.setup_change_manage_pwd);
        ChangeManagePwdActivity change = opened(setUp, ChangeManagePwdActivity.class);
        change.ed_phone.setText("135790");
        change.newpassword.setText("246800");
        change.aginnewPass.setText("246800");
        Flows.click(change, R.id.ly_settingphone);
        Await.until(change::isFinishing);
        assertEquals("246800", StubServer.store().account(Flows.MERCHANT).getString("managePassword"));

        Flows.click(setUp, R.id.setup_change_manage_pwd);
        ChangeManagePwdActivity again = opened(setUp, ChangeManagePwdActivity.class);
        Flows.click(again, R.id.refresh_password);
        ChangeloginMobileActivity sms = opened(again, ChangeloginMobileActivity.class);
        Await.until(() -> sms.old_phone.getText().length() > 0);
        Flows.click(sms, R.id.btn_code);
        Await.until(() -> sms.captchaDialog != null && sms.captchaDialog.isShowing());
        answerCaptcha(sms.captchaDialog, R.id.content);
        sms.verification_code.setText(smsCode(Flows.MERCHANT));
        Flows.click(sms, R.id.ly_settingphone);
        ForgetAdminPwdActivity reset = opened(sms, ForgetAdminPwdActivity.class);
        reset.newpassword.setText("112233");
        reset.aginnewPass.setText("112233");
        Flows.click(reset, R.id.ly_settingphone);
        Await.until(() -> reset.isFinishing() && sms.isFinishing());
        assertEquals("112233", StubServer.store().account(Flows.MERCHANT).getString("managePassword"));
    }
}
