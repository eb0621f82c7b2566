/*
 * Runs each account flow as a person would, through Robolectric-built screens talking to the stub
 * server. Most tests reach settings by logging in and opening the Me tab, then follow the chain of
 * started screens with opened, which waits for the next started intent, checks its target and
 * builds that screen from it. Password and phone changes end by logging in again with the new
 * details, which proves the server kept them; other tests read the stub store or prefs directly.
 * The fingerprint tests fake a sensor, a secured lock screen and an enrolled finger before
 * anything starts.
 */
package com.obvetor.hst.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.fingerprint.FingerprintManager;
import android.widget.TextView;

import com.obvetor.hst.merchant.ui.activity.MainActivity;
import com.obvetor.hst.merchant.ui.activity.login.FinderprintLoginActivity;
import com.obvetor.hst.merchant.ui.activity.login.LoginActivity;
import com.obvetor.hst.merchant.ui.activity.other.AboutusActivity;
import com.obvetor.hst.merchant.ui.activity.other.AccountCancelActivity;
import com.obvetor.hst.merchant.ui.activity.other.ChangeManagePwdActivity;
import com.obvetor.hst.merchant.ui.activity.other.ChangeloginMobileActivity;
import com.obvetor.hst.merchant.ui.activity.other.ChangeloginPwdActivity;
import com.obvetor.hst.merchant.ui.activity.other.ForgetAdminPwdActivity;
import com.obvetor.hst.merchant.ui.activity.other.ForgetPwd2Activity;
import com.obvetor.hst.merchant.ui.activity.other.LoginMethodActivity;
import com.obvetor.hst.merchant.ui.activity.other.SetUpActivity;
import com.obvetor.hst.merchant.ui.activity.other.SetUpNewMobileActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import app.util.PasswordEncryptor;
import app.util.PrefsStore;
import stubserver.StubServer;

/** The account jobs: fingerprint login switch, forgotten password, settings (passwords, phone), cancel, about us. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Rule
    public final AppRun run = new AppRun();

    /** Builds the screen that the given one started last. */
    private static <T extends Activity> T opened(Activity from, Class<T> screen) {
        // The start often follows a server reply that arrives on an io thread and then the main
        // thread, so this polls; peek leaves the intent in place while polling.
        Await.until(() -> shadowOf(from).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent, so a later call on the same screen sees the
        // start after this one.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Building from the started intent gives the new screen the extras the old one put in it.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static String toast() {
        // Reads the message view of the app's toast layout; it needs a toast to exist, which is
        // why the cancel test checks getLatestToast for null first.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_message_id)).getText().toString();
    }

    /** Logs in again on the login screen the app went back to (the agreement stays ticked from before). */
    private static void logsIn(LoginActivity login, String phone, String password) {
        login.phone.setText(phone);
        login.password.setText(password);
        Flows.click(login, R.id.login);
        // Reaching the main screen is the proof that the server took the new phone or password.
        opened(login, MainActivity.class);
    }

    /** Me tab -> settings. */
    private static SetUpActivity settings(String phone, String password) {
        MainActivity main = Flows.loginToMain(phone, password);
        Flows.click(main, R.id.ll_tab_four);
        // The Me tab's views appear only after the tab is loaded, so the settings button is
        // awaited before the click.
        Await.until(() -> main.findViewById(R.id.settings) != null);
        Flows.click(main, R.id.settings);
        return opened(main, SetUpActivity.class);
    }

    @Test
    public void forgottenPasswordIsResetWithCaptchaAndSmsCodeBeforeLogin() {
        // loginToMain waits for the main screen, so if the server kept the old password the test
        // fails by timing out.
        Flows.resetForgottenPassword(Flows.MERCHANT, "newpass88");
        Flows.loginToMain(Flows.MERCHANT, "newpass88");
    }

    @Test
    public void loginPasswordIsChangedInSettingsAndTheAppAsksToLogInAgain() {
        SetUpActivity setUp = settings(Flows.MERCHANT, Flows.MERCHANT_PASSWORD);
        Flows.click(setUp, R.id.setup_change_login_pwd);
        ChangeloginPwdActivity change = opened(setUp, ChangeloginPwdActivity.class);
        // The current password goes into the ed_phone field on this screen.
        change.ed_phone.setText(Flows.MERCHANT_PASSWORD);
        change.newpassword.setText("newpass88");
        change.aginnewPass.setText("newpass88");
        Flows.click(change, R.id.ly_settingphone);
        // The countdown dialog shows once the change is accepted; clicking its text is what moves
        // on to the login screen here.
        Await.until(() -> change.countdownDialog != null && change.countdownDialog.isShowing());
        change.countdownText.performClick();
        logsIn(opened(change, LoginActivity.class), Flows.MERCHANT, "newpass88");
    }

    /** The SMS check of the merchant's current phone: captcha, then the code the server sent. */
    private static void passSmsCheckOfTheMerchantsPhone(ChangeloginMobileActivity sms) {
        // 138****0001 is MERCHANT's 13800000001 with the middle four digits hidden; waiting for it
        // means the screen has loaded the account before the code is requested.
        Await.until(() -> sms.old_phone.getText().toString().equals("138****0001"));
        Flows.click(sms, R.id.btn_code);
        Await.until(() -> sms.captchaDialog != null && sms.captchaDialog.isShowing());
        Flows.answerCaptcha(sms.captchaDialog, R.id.content, R.id.confirm);
        // smsCode waits until the stub server has stored a code for this phone.
        sms.verification_code.setText(Flows.smsCode(Flows.MERCHANT));
        Flows.click(sms, R.id.ly_settingphone);
    }

    @Test
    public void forgottenLoginPasswordIsResetFromSettingsAfterAnSmsCheck() {
        SetUpActivity setUp = settings(Flows.MERCHANT, Flows.MERCHANT_PASSWORD);
        Flows.click(setUp, R.id.setup_change_login_pwd);
        ChangeloginPwdActivity change = opened(setUp, ChangeloginPwdActivity.class);
        Flows.click(change, R.id.forget_password);
        ChangeloginMobileActivity sms = opened(change, ChangeloginMobileActivity.class);
        passSmsCheckOfTheMerchantsPhone(sms);
        ForgetPwd2Activity reset = opened(sms, ForgetPwd2Activity.class);
        reset.newpassword.setText("newpass99");
        reset.aginnewPass.setText("newpass99");
        Flows.click(reset, R.id.ly_settingphone);
        logsIn(opened(reset, LoginActivity.class), Flows.MERCHANT, "newpass99");
    }

    @Test
    public void loginPhoneIsMovedToANewNumberAfterBothSmsChecks() {
        SetUpActivity setUp = settings(Flows.MERCHANT, Flows.MERCHANT_PASSWORD);
        Flows.click(setUp, R.id.setup_change_login_phone);
        ChangeloginMobileActivity sms = opened(setUp, ChangeloginMobileActivity.class);
        passSmsCheckOfTheMerchantsPhone(sms);
        SetUpNewMobileActivity newPhone = opened(sms, SetUpNewMobileActivity.class);
        // A number unlike both accounts Flows logs in with.
        newPhone.ed_phone.setText("13900000009");
        Flows.click(newPhone, R.id.getSmsCode);
        Await.until(() -> newPhone.dialog != null && newPhone.dialog.isShowing());
        // This screen's captcha dialog uses its own ids: the input is captchaInput and
        // countdownView confirms it.
        Flows.answerCaptcha(newPhone.dialog, R.id.captchaInput, R.id.countdownView);
        newPhone.verification_code.setText(Flows.smsCode("13900000009"));
        Flows.click(newPhone, R.id.ly_settingphone);
        // countdownView exists only after the submit goes through; clicking it continues to the
        // login screen.
        Await.until(() -> newPhone.countdownView != null);
        newPhone.countdownView.performClick();
        // New phone with the old password: the number moved but the password did not.
        logsIn(opened(newPhone, LoginActivity.class), "13900000009", Flows.MERCHANT_PASSWORD);
    }

    @Test
    public void forgottenManagementPasswordIsResetAfterAnSmsCheckThenChanged() {
        SetUpActivity setUp = settings(Flows.MERCHANT, Flows.MERCHANT_PASSWORD);
        Flows.click(setUp, R.id.setup_change_manage_pwd);
        ChangeManagePwdActivity change = opened(setUp, ChangeManagePwdActivity.class);
        Flows.click(change, R.id.refresh_password);
        ChangeloginMobileActivity sms = opened(change, ChangeloginMobileActivity.class);
        passSmsCheckOfTheMerchantsPhone(sms);
        ForgetAdminPwdActivity reset = opened(sms, ForgetAdminPwdActivity.class);
        reset.newpassword.setText("112233");
        reset.aginnewPass.setText("112233");
        // Both fields hold the same six digits, so the button is expected to show white text
        // before it is clicked.
        assertEquals(Color.WHITE, reset.ly_settingphone.getCurrentTextColor());
        Flows.click(reset, R.id.ly_settingphone);
        // The reset and SMS screens both finish, which returns to the management password screen
        // still held in change for the second half.
        Await.until(() -> reset.isFinishing() && sms.isFinishing());

        // The password just set by the reset is now the current one.
        change.ed_phone.setText("112233");
        change.newpassword.setText("246800");
        change.aginnewPass.setText("246800");
        assertEquals(Color.WHITE, change.ly_settingphone.getCurrentTextColor());
        Flows.click(change, R.id.ly_settingphone);
        Await.until(change::isFinishing);
        // The stub store keeps what the app sent, so the expected value is the encrypted form of
        // the new password, not the plain text.
        assertEquals(PasswordEncryptor.encrypt("246800"), StubServer.store().account(Flows.MERCHANT).getString("sentManagePassword"));
    }

    @Test
    public void cancellingTheAccountLogsOutAndEndsTheAccount() {
        SetUpActivity setUp = settings(Flows.MERCHANT, Flows.MERCHANT_PASSWORD);
        Flows.click(setUp, R.id.setup_account_cancel);
        AccountCancelActivity cancel = opened(setUp, AccountCancelActivity.class);
        Flows.click(cancel, R.id.id_cancel);
        // The confirm dialog's button is picked by its label, not by its position.
        Flows.confirmWith("注销");
        Await.until(() -> ShadowToast.getLatestToast() != null && toast().startsWith("您的账号已注销"));
        // Idles the main looper over three seconds so work the screen schedules that far ahead has
        // run before opened looks for the login screen.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS); // the person reads the toast
        opened(cancel, LoginActivity.class);
        assertFalse(PrefsStore.getBoolean("isLogin"));
        // The server's account status is 1 after the cancel.
        assertEquals(1, StubServer.store().account(Flows.MERCHANT).getIntValue("status"));
    }

    @Test
    public void aboutUsShowsTheOperatorsIntroductionPicture() {
        SetUpActivity setUp = settings(Flows.MERCHANT, Flows.MERCHANT_PASSWORD);
        Flows.click(setUp, R.id.setup_about_us);
        AboutusActivity about = opened(setUp, AboutusActivity.class);
        Await.until(() -> about.img.getDrawable() instanceof BitmapDrawable);
        Bitmap picture = ((BitmapDrawable) about.img.getDrawable()).getBitmap();
        // Width twice the height matches the seeded 24x12 picture, so the shown bitmap is the one
        // the server gave.
        assertEquals(2 * picture.getHeight(), picture.getWidth()); // the seeded 24x12 picture
    }

    /** The phone has a fingerprint sensor, a secured lock screen and an enrolled finger. */
    private static ShadowFingerprintManager fingerprintDevice() {
        Application app = RuntimeEnvironment.getApplication();
        // Shadow.extract gives the Robolectric shadow of the system FingerprintManager so its
        // answers can be set.
        ShadowFingerprintManager fingerprints = Shadow.extract(app.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        // One enrolled finger.
        fingerprints.setDefaultFingerprints(1);
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        device.DeviceKeyStore.install();
        return fingerprints;
    }

    @Test
    public void fingerprintLoginIsSwitchedOnInSettingsAndLogsInByFinger() {
        ShadowFingerprintManager fingerprints = fingerprintDevice();
        SetUpActivity setUp = settings(Flows.MERCHANT, Flows.MERCHANT_PASSWORD);
        Flows.click(setUp, R.id.setup_login_method);
        LoginMethodActivity method = opened(setUp, LoginMethodActivity.class);
        Flows.click(method, R.id.switch_btn);
        assertTrue(method.switchBtn.isChecked());
        // The switch must be on both on screen and in prefs.
        assertTrue(PrefsStore.getBoolean("fingerprintRecognition"));

        // The remembered password that fingerprint login relies on is kept.
        PrefsStore.clearLoginInfo(); // logged out; the remembered password stays
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The fingerprint fragment appears on its own because the pref is on; authentication is
        // simulated only once it exists.
        Await.until(() -> login.getSupportFragmentManager().findFragmentByTag("fingerprint") != null);
        fingerprints.authenticationSucceeds();
        opened(login, MainActivity.class);
        assertTrue(PrefsStore.getBoolean("isLogin"));
    }

    @Test
    public void fingerprintLoginScreenLogsInByFinger() {
        ShadowFingerprintManager fingerprints = fingerprintDevice();
        Flows.loginToMain(Flows.MERCHANT, Flows.MERCHANT_PASSWORD); // remembers phone and password
        PrefsStore.clearLoginInfo();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Flows.click(login, R.id.fingerprintLogin);
        FinderprintLoginActivity finger = opened(login, FinderprintLoginActivity.class);
        // The fingerprint screen shows the remembered phone, masked.
        assertEquals("138****0001", finger.phone.getText().toString());
        Await.until(() -> finger.getSupportFragmentManager().findFragmentByTag("fingerprint") != null);
        fingerprints.authenticationSucceeds();
        opened(finger, MainActivity.class);
    }

    @Test
    public void fingerprintLoginStaysOffOnAPhoneWithoutASensor() {
        // No fingerprintDevice call here, so the device has no sensor and the switch click must
        // leave both the switch and the pref off.
        SetUpActivity setUp = settings(Flows.MERCHANT, Flows.MERCHANT_PASSWORD);
        Flows.click(setUp, R.id.setup_login_method);
        LoginMethodActivity method = opened(setUp, LoginMethodActivity.class);
        Flows.click(method, R.id.switch_btn);
        assertFalse(method.switchBtn.isChecked());
        assertFalse(PrefsStore.getBoolean("fingerprintRecognition"));
    }
}
