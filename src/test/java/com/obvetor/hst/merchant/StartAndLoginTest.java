/*
 * Robolectric tests of the app's start. Each test either builds the launcher activity or runs a
 * login through Flows. It then checks where the user ends up by reading the next started intent
 * from the activity's shadow, the latest toast or dialog, and the values in PrefsStore. The splash
 * tests begin from the manifest's own launch intent, and the login tests begin at the login
 * screen.
 */
package com.obvetor.hst.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.obvetor.hst.merchant.ui.activity.MainActivity;
import com.obvetor.hst.merchant.ui.activity.login.LoginActivity;
import com.obvetor.hst.merchant.ui.activity.other.SplashActivity;
import com.obvetor.hst.merchant.ui.fragment.MainFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.util.PrefsStore;

/** The start as the manifest joins it: the agreement, then login with the seeded account, then the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartAndLoginTest {

    @Rule
    public final AppRun run = new AppRun();

    /**
     * Uses the intent the package manager reports as the launcher, so moving the launcher entry in
     * the manifest makes every splash test fail here. setup() then runs the splash through create,
     * start and resume, after which the agreement dialog is expected to be showing.
     */
    private static SplashActivity launch() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
    }

    @Test
    public void agreeingTheAgreementLeadsToLogin() {
        SplashActivity splash = launch();
        Dialog dialog = splash.protocolDialog;
        assertTrue(dialog.isShowing());
        assertEquals("服务协议", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());

        dialog.findViewById(R.id.tv_agree).performClick();
        // getNextStartedActivity removes the queued intent from the shadow. The click alone must
        // have started login and finished the splash.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Agreeing must have stored SP_IS_FIRST_ENTER_APP as false.
        assertTrue(!PrefsStore.getBoolean("SP_IS_FIRST_ENTER_APP", true));
    }

    @Test
    public void refusingTheAgreementEndsTheApp() {
        SplashActivity splash = launch();
        splash.protocolDialog.findViewById(R.id.tv_refuse).performClick();
        assertTrue(splash.isFinishing());
        // Null here means refusing started no other screen.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void loggingInWithPhoneAndPasswordReachesTheMainScreen() {
        LoginActivity login = Flows.typeAndLogin(Flows.MERCHANT, Flows.MERCHANT_PASSWORD);
        // peekNextStartedActivity leaves the intent in the queue, so the wait does not consume
        // what the next line reads.
        Await.until(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(PrefsStore.getBoolean("isLogin"));
        assertEquals(1, PrefsStore.getInt("userType"));

        // The main screen is built from the very intent that login sent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Await.until(() -> main.getSupportFragmentManager().findFragmentById(R.id.fl_container) != null);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof MainFragment);
    }

    @Test
    public void anEmptyPasswordIsRefused() {
        LoginActivity login = Flows.typeAndLogin(Flows.MERCHANT, "");
        // The toast carries a custom view, so its message is read from tv_toast_message_id inside
        // that view.
        TextView message = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_message_id);
        // Nothing waits before this check, unlike the wrong-password test: the empty password must
        // be caught as soon as login is pressed.
        assertEquals("请输入登录密码！", message.getText().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNotNull(login);
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndClosesTheLoadingDialog() {
        LoginActivity login = Flows.typeAndLogin(Flows.MERCHANT, "not-the-password");
        Await.until(() -> ShadowToast.getLatestToast() != null);
        TextView message = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_message_id);
        assertEquals("账号或密码错误", message.getText().toString());
        // The latest dialog is taken as the request's loading dialog, which must already be closed
        // once the error toast is up.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
