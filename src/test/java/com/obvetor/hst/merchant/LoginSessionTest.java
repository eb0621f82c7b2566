/*
 * Drives merchant login and token handling end to end under Robolectric. The login helper builds a
 * PLoginModel, hands its JSON to a LoginPresenter attached to a RecordingView, and polls until
 * either callback has fired. The session tests save the returned tokens in PrefsStore and have
 * StubServer expire or replace them. They then check that a single request, or the ledger tab's
 * pair of requests, still succeeds with a new access token and posts no logout event, and that an
 * unknown token leads back to LoginActivity.
 */
package com.obvetor.hst.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.obvetor.hst.merchant.app.App;
import com.obvetor.hst.merchant.model.GLoginModel;
import com.obvetor.hst.merchant.model.InfoModel;
import com.obvetor.hst.merchant.model.postmodel.PLoginModel;
import com.obvetor.hst.merchant.ui.activity.MainActivity;
import com.obvetor.hst.merchant.ui.activity.login.LoginActivity;
import com.obvetor.hst.merchant.ui.fragment.LedgerFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import api.ApiService;
import app.contract.ResponseView;
import app.presenter.LoginPresenter;
import app.rx.disposable.Disposable;
import app.util.PasswordEncryptor;
import app.util.PrefsStore;
import rx.ApiObserver;
import rx.IoScheduler;
import rx.IoScheduler2;
import stubserver.StubServer;

/** Login through LoginPresenter -> ApiService -> the stand-in server, and the session rules of TokenInterceptor. */
@RunWith(RobolectricTestRunner.class)
public class LoginSessionTest {

    /**
     * Captures only the two outcomes the tests assert on. onSuccess keeps the raw reply JSON and
     * getError keeps the message, while the other ResponseView callbacks are ignored. Both fields
     * stay null until the presenter answers.
     */
    static class RecordingView implements ResponseView {
        String success;
        String error;

        @Override public void showResponse(Object data, Integer group) { }
        @Override public void showProgress() { }
        @Override public void showMessage(String s) { }
        @Override public void getError(String error) { this.error = error; }
        @Override public void onSuccess(String json) { this.success = json; }
    }

    @Rule
    public final AppRun run = new AppRun();

    /**
     * Sends a login the way the app does: client and osType are both 1, the phone is the username,
     * and the password goes through PasswordEncryptor before the model is serialised. It returns
     * once success or error is set, so the caller can tell which path the presenter took.
     */
    private RecordingView login(String phone, String password) {
        PLoginModel model = new PLoginModel();
        model.setClient(1);
        model.setOsType(1);
        model.setUsername(phone);
        model.setPassword(PasswordEncryptor.encrypt(password));
        RecordingView view = new RecordingView();
        LoginPresenter presenter = new LoginPresenter();
        presenter.attachView(view);
        presenter.login(JSON.toJSONString(model));
        // The presenter answers asynchronously, so the view is polled here instead of being read
        // right after login() returns.
        Await.until(() -> view.success != null || view.error != null);
        return view;
    }

    @Test
    public void seededMerchantLogsInAndGetsTokens() {
        RecordingView view = login(Flows.MERCHANT, Flows.MERCHANT_PASSWORD);
        assertNull(view.error);
        // The success path hands over raw JSON, so it is parsed into GLoginModel here to reach the
        // token values and the user type.
        GLoginModel reply = JSON.parseObject(view.success, GLoginModel.class);
        assertFalse(reply.getAccessToken().getTokenValue().isEmpty());
        assertFalse(reply.getRefreshToken().getTokenValue().isEmpty());
        // The seeded MERCHANT account is expected to come back with userType 1.
        assertEquals(1, reply.getUserType());
    }

    @Test
    public void wrongPasswordReachesTheErrorPathWithTheServersMessage() {
        RecordingView view = login(Flows.MERCHANT, "not-the-password");
        assertNull(view.success);
        // The error text must be the server's own message, passed through by the presenter
        // unchanged.
        assertEquals("账号或密码错误", view.error);
    }

    /**
     * Requests the info endpoint through the same two scheduler transformers the app composes. The
     * reply JSON is written into slot 0 or the error message into slot 1. The two-slot array lets
     * the anonymous observer publish a result that the test thread then polls for.
     */
    private String[] getInfo() {
        String[] result = new String[2];
        ApiService.getInfo().compose(IoScheduler2.create()).compose(IoScheduler.create())
                .subscribe(new ApiObserver<InfoModel>() {
                    @Override public void onSubscribe(Disposable d) { }
                    @Override public void onNext(InfoModel info) { result[0] = JSON.toJSONString(info); }
                    @Override public void onError(String msg) { result[1] = msg; }
                    @Override public void onComplete() { }
                });
        Await.until(() -> result[0] != null || result[1] != null);
        return result;
    }

    /**
     * Saves the session under the tokenType, accessToken and refreshToken keys, as the app would
     * after logging in, so that the request made in getInfo finds these tokens.
     */
    private void keepSession(GLoginModel reply) {
        PrefsStore.putString("tokenType", reply.getTokenType());
        PrefsStore.putString("accessToken", reply.getAccessToken().getTokenValue());
        PrefsStore.putString("refreshToken", reply.getRefreshToken().getTokenValue());
    }

    @Test
    public void expiredAccessTokenIsRefreshedOnceAndTheRequestRetried() {
        keepSession(JSON.parseObject(login(Flows.MERCHANT, Flows.MERCHANT_PASSWORD).success, GLoginModel.class));
        // Kept so the test can show that the stored access token was replaced, not merely that the
        // call worked.
        String before = PrefsStore.getString("accessToken");
        // From here on the saved access token is rejected, so getInfo can only succeed if the
        // refresh token is used and the request is sent again.
        StubServer.expireAccessTokens();

        String[] result = getInfo();
        assertNull(result[1]);
        // M100001 is the seeded merchant's id, so its presence shows the retried request ran under
        // that merchant's session.
        assertTrue(result[0].contains("M100001"));
        assertNotEquals(before, PrefsStore.getString("accessToken"));
    }

    /**
     * EventBus subscriber that records the last String event posted to it. If event is still null
     * at the end, no String event was posted while it was registered.
     */
    public static class LogoutListener {
        String event;

        @Subscribe
        public void onEvent(String event) {
            this.event = event;
        }
    }

    @Test
    public void theLedgerTabsRequestsRefreshAnExpiredTokenTogetherWithoutALogout() {
        MainActivity main = Flows.loginToMain(Flows.MERCHANT, Flows.MERCHANT_PASSWORD);
        // Waiting until merchantId is saved lets the main screen's own startup requests finish
        // before the tokens expire. The ledger's requests are then the ones that meet the expired
        // token.
        Await.until(() -> !android.text.TextUtils.isEmpty(PrefsStore.getString("merchantId")));
        StubServer.expireAccessTokens();
        App.debugMode = false;
        LogoutListener listener = new LogoutListener();
        // Registered only after login, so events posted while logging in are not counted.
        EventBus.getDefault().register(listener);
        Flows.click(main, R.id.ll_tab_two); // the list and its summary go out at once
        LedgerFragment ledger = (LedgerFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        // Waits until the first group has child rows, meaning the ledger's requests came back
        // despite the expired token.
        Await.until(() -> !ledger.groupList.isEmpty() && ledger.groupList.get(0).getChildCount() > 0);
        // Two requests meeting one expired token must refresh together and must not end in a
        // logout event.
        assertNull(listener.event);
    }

    @Test
    public void anUnknownSessionAsksTheMerchantToLogInAgain() {
        MainActivity main = Flows.loginToMain(Flows.MERCHANT, Flows.MERCHANT_PASSWORD);
        Await.until(() -> !android.text.TextUtils.isEmpty(PrefsStore.getString("merchantId")));
        // Replacing the access token with one the server never issued makes the next request fail
        // as an unknown session, not as an expired one.
        PrefsStore.putString("accessToken", "no-such-token");
        App.debugMode = false;
        Flows.click(main, R.id.ll_tab_two);
        // The session dialog offers a single button with the id iv_cancel. Its label is checked
        // before it is tapped.
        TextView only = (TextView) Flows.dialogView(R.id.iv_cancel);
        assertEquals("重新登录", only.getText().toString());
        only.performClick();
        // Tapping it must start LoginActivity and clear the isLogin flag in PrefsStore.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(PrefsStore.getBoolean("isLogin"));
    }
}
