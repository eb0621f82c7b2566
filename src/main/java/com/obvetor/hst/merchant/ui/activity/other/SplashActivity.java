/*
 * Launch screen that decides where the app goes first. On first entry, which the
 * SP_IS_FIRST_ENTER_APP preference tracks, it shows an agreement dialog the user cannot cancel.
 * The dialog text holds two clickable links, and each one fetches an agreement link and opens it
 * in WebViewActivity. Agreeing stores consent and continues; refusing closes the screen.
 * Continuing initialises the push and analytics SDKs, then opens MainActivity or LoginActivity
 * depending on the isLogin preference. A loading dialog covers each agreement request, and the
 * EventBus message "finishSpalsh" closes the screen from elsewhere.
 */
package com.obvetor.hst.merchant.ui.activity.other;

import app.rx.disposable.Disposable;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.util.IntentBuilder;
import util.LogUtils;
import app.util.PrefsStore;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;
import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.model.GAgreementModel;
import com.obvetor.hst.merchant.ui.activity.MainActivity;
import com.obvetor.hst.merchant.ui.activity.login.LoginActivity;
import com.obvetor.hst.merchant.widget.CustomDialog;
import com.obvetor.hst.merchant.widget.NoUnderlineClickableSpan;

import cache.CacheManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import api.ApiService;

import rx.ApiObserver;
import rx.IoScheduler;
import rx.IoScheduler2;

public class SplashActivity extends AppCompatActivity {
    /**
     * Time of the last accepted link tap. Both links share it, so a tap on either one is dropped
     * if it comes within 500 ms of the last accepted tap.
     */
    public long lastClickTime = 0;
    /**
     * At most one loading dialog is held, because showLoading dismisses the previous one before
     * creating another.
     */
    public CustomDialog loadingDialog;
    public Dialog protocolDialog;

    public static boolean isFirstEnterApp() {
        // Defaults to true, so a fresh install counts as a first entry until acceptProtocol writes
        // false.
        return PrefsStore.getBoolean("SP_IS_FIRST_ENTER_APP", true);
    }

    @Override // androidx.fragment.app.FragmentActivity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getApplicationContext();
        // Registration happens before the task-root check, so an instance that finishes at once
        // still stays registered until onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // If other activities sit below this one in its task, it finishes at once and skips the
        // first-entry and navigation logic.
        if (!isTaskRoot()) {
            finish();
        } else {
            handleFirstEnterApp();
        }
    }

    @Override // androidx.appcompat.app.AppCompatActivity, androidx.fragment.app.FragmentActivity
    public void onDestroy() {
        super.onDestroy();
        // Drops the "protocol" cache entry when this screen is destroyed.
        CacheManager.getInstance().remove("protocol");
        EventBus.getDefault().unregister(this);
    }

    public final void handleFirstEnterApp() {
        boolean isFirst = isFirstEnterApp();
        LogUtils.log("handleFirstEnterApp..." + isFirst);
        if (isFirst) {
            showProtocolDialog();
        } else {
            enterApp();
        }
    }

    public final void enterApp() {
        initSdkAndNavigate();
    }

    public final void initSdkAndNavigate() {
        // initSdkAndNavigate is reached only through enterApp, so this SDK setup runs only after
        // the agreement step has been accepted or skipped; auth is granted before the JPush and
        // JAnalytics init calls.
        JCollectionAuth.setAuth(this, true);
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        JAnalyticsInterface.init(this);
        // A user not marked as logged in gets the noticeShow flag set before going to login; a
        // logged-in user goes to MainActivity, and this screen finishes.
        if (!PrefsStore.getBoolean("isLogin")) {
            PrefsStore.putBoolean("noticeShow", true);
            gotoLogin();
        } else if (PrefsStore.getBoolean("isLogin")) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    public final void gotoLogin() {
        // Finishing after starting LoginActivity keeps back navigation from the login screen from
        // returning here.
        IntentBuilder.with(this).setTargetClass(LoginActivity.class).start();
        finish();
    }

    public final void showProtocolDialog() {
        // AlertDialog sets up its own content when first shown, so show() runs before
        // window.setContentView to keep dialog_protocol from being replaced.
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        this.protocolDialog = alertDialog;
        alertDialog.show();
        // The user must press agree or refuse, because back presses and outside taps cannot
        // dismiss this dialog.
        this.protocolDialog.setCancelable(false);
        Window window = this.protocolDialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_protocol);
            window.setGravity(17);
            window.setWindowAnimations(R.style.CommonDialogStyle);
            window.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = -2;
            attributes.height = -2;
            attributes.flags = 2;
            attributes.dimAmount = 0.5f;
            window.setAttributes(attributes);
            TextView titleTv = (TextView) window.findViewById(R.id.tv_title);
            TextView contentTv = (TextView) window.findViewById(R.id.tv_content);
            TextView refuseTv = (TextView) window.findViewById(R.id.tv_refuse);
            TextView agreeTv = (TextView) window.findViewById(R.id.tv_agree);
            refuseTv.setOnClickListener(v -> onRefuse(v));
            agreeTv.setOnClickListener(v2 -> onAgree(v2));
            titleTv.setText("服务协议");
            SpannableStringBuilder spannableString = new SpannableStringBuilder("欢迎使用云帆APP，为了给您提供更优质的服务，云帆APP将会使用您的部分信息。在使用软件之前，请认真阅读云帆《用户服务协议》和《隐私政策》，您需要同意并接受全部条款后再开始我们的服务。");
            // Each link range starts at its bracketed title and ends where the next fixed phrase
            // begins, found with indexOf and lastIndexOf on the literal text. If the sentence
            // loses one of those phrases, the lookup returns -1 and setSpan throws.
            spannableString.setSpan(new NoUnderlineClickableSpan() {
                @Override // com.obvetor.hst.merchant.widget.NoUnderlineClickableSpan, android.text.style.ClickableSpan
                public void onClick(View widget) {
                    long currentTime = System.currentTimeMillis();
                    // Example: a tap accepted at time t makes a tap at t+300 ms send no request; a
                    // tap at t+600 ms sends one.
                    if (currentTime - SplashActivity.this.lastClickTime > 500) {
                        SplashActivity.this.lastClickTime = currentTime;
                        // Type 0 here and type 1 in the second link also choose the page title
                        // used in loadAgreement.
                        SplashActivity.this.loadAgreement(0);
                    }
                }
            }, spannableString.toString().indexOf("《用户服务协议》"), spannableString.toString().lastIndexOf("和《隐私政策》"), 33);
            // Colors exactly the range that the clickable span above covers.
            spannableString.setSpan(new ForegroundColorSpan(-65536), spannableString.toString().indexOf("《用户服务协议》"), spannableString.toString().lastIndexOf("和《隐私政策》"), 33);
            spannableString.setSpan(new NoUnderlineClickableSpan() {
                @Override // com.obvetor.hst.merchant.widget.NoUnderlineClickableSpan, android.text.style.ClickableSpan
                public void onClick(View widget) {
                    long currentTime = System.currentTimeMillis();
                    if (currentTime - SplashActivity.this.lastClickTime > 500) {
                        SplashActivity.this.lastClickTime = currentTime;
                        SplashActivity.this.loadAgreement(1);
                    }
                }
            }, spannableString.toString().indexOf("《隐私政策》"), spannableString.toString().lastIndexOf("，您需要同意并接受全部"), 33);
            spannableString.setSpan(new ForegroundColorSpan(-65536), spannableString.toString().indexOf("《隐私政策》"), spannableString.toString().lastIndexOf("，您需要同意并接受全部"), 33);
            // Without LinkMovementMethod, the TextView would not pass taps to the ClickableSpans.
            contentTv.setMovementMethod(LinkMovementMethod.getInstance());
            contentTv.setText(spannableString);
        }
    }

    private void onRefuse(View v) {
        refuseProtocol();
    }

    private void onAgree(View v) {
        acceptProtocol();
    }

    public final void acceptProtocol() {
        // Consent is stored, the dialog closes, and then the first-entry flag is cleared, so the
        // next launch goes straight to enterApp.
        PrefsStore.setPrivacyAgreement(true);
        this.protocolDialog.dismiss();
        PrefsStore.putBoolean("SP_IS_FIRST_ENTER_APP", false);
        enterApp();
    }

    public final void refuseProtocol() {
        this.protocolDialog.dismiss();
        // The flag stays true, so the next launch shows the dialog again.
        PrefsStore.putBoolean("SP_IS_FIRST_ENTER_APP", true);
        finish();
    }

    public final void loadAgreement(final int type) {
        // Both scheduler transformers are applied before subscribing; onSubscribe shows the
        // loading dialog and onFinish dismisses it.
        ApiService.getAgreement(type).compose(IoScheduler2.create()).compose(IoScheduler.create()).subscribe(new ApiObserver<Object>() {
            @Override // network.ApiObserver
            public void onNext(Object response) {
                GAgreementModel newBankLea;
                // The response is turned into GAgreementModel through a JSON round trip. A null
                // response, a failed parse or an empty quick link opens nothing, and onError does
                // nothing either.
                if (response == null || (newBankLea = JSON.parseObject(JSON.toJSONString(response), GAgreementModel.class)) == null || TextUtils.isEmpty(newBankLea.getQuickLink())) {
                    return;
                }
                // Type 0 gives the first title; any other type gives the second.
                WebViewActivity.start(SplashActivity.this, type == 0 ? "用户服务协议" : "隐私政策", newBankLea.getQuickLink());
            }

            @Override // network.ApiObserver
            public void onError(String msg) {
            }

            @Override // network.ApiObserver
            public void onFinish() {
                SplashActivity.this.dismissLoading();
            }

            @Override // network.ApiObserver
            public void onSubscribe(Disposable disposable) {
                SplashActivity.this.showLoading("请求中...");
            }
        });
    }

    public Dialog showLoading(String message) {
        // The previous loading dialog is dismissed first, so repeated requests don't stack
        // dialogs.
        dismissLoading();
        View rootView = View.inflate(this, R.layout.loading_layout, null);
        // A null or empty message keeps the layout's own tip text.
        if (!TextUtils.isEmpty(message)) {
            TextView titleTx = (TextView) rootView.findViewById(R.id.tipTextView);
            titleTx.setText(message);
        }
        CustomDialog customDialog = new CustomDialog(this, rootView, R.style.loadingDialogstyle);
        this.loadingDialog = customDialog;
        customDialog.show();
        // Back presses cannot close it; it goes away when dismissLoading is called.
        this.loadingDialog.setCancelable(false);
        return this.loadingDialog;
    }

    public void dismissLoading() {
        Dialog dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
            this.loadingDialog = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String message) {
        // Only the exact text "finishSpalsh" closes this screen; other String events are ignored.
        if (message.equals("finishSpalsh")) {
            finish();
        }
    }
}
