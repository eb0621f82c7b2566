/*
 * Each row opens one settings screen with no extras. The logout row asks for confirmation first
 * and only then calls the presenter. The presenter's reply arrives in showEmpty, which ends the
 * session locally. showInfo belongs to the view contract and does nothing here.
 */
package com.obvetor.hst.merchant.ui.activity.other;

import android.content.Intent;
import android.view.View;

import app.contract.InfoView;
import app.dialog.ConfirmDialog2;
import app.presenter.UserPresenter;
import app.util.IntentBuilder;
import app.util.PrefsStore;
import app.util.StatusBarUtils2;

import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.app.App;
import com.obvetor.hst.merchant.model.InfoModel;
import com.obvetor.hst.merchant.ui.activity.login.LoginActivity;
import com.obvetor.hst.merchant.ui.base.BaseActivity;
import com.obvetor.hst.merchant.widget.TitlebarView;

/**
 * 设置: the settings hub opened from the Me tabs. Leads to the login password, login phone, management password,
 * login method, about and account cancel screens, and logs out (UserPresenter.logout, then the
 * login data is cleared and the login screen opens in a fresh task).
 */
public class SetUpActivity extends BaseActivity<InfoView, UserPresenter> implements InfoView {

    public TitlebarView titlebarView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_up;
    }

    @Override
    public UserPresenter createPresenter() {
        return new UserPresenter();
    }

    @Override
    public void initView() {
        StatusBarUtils2.setTranslucentStatusBar(this);
        StatusBarUtils2.setDarkStatusBar(this, true, true);
        titlebarView = initBackTitlebar("设置");
        // None of these rows passes extras to the screen it opens.
        findViewById(R.id.setup_change_login_pwd).setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                IntentBuilder.with(activity).setTargetClass(ChangeloginPwdActivity.class).start();
            }
        });
        findViewById(R.id.setup_change_login_phone).setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                IntentBuilder.with(activity).setTargetClass(ChangeloginMobileActivity.class).start();
            }
        });
        findViewById(R.id.setup_change_manage_pwd).setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                IntentBuilder.with(activity).setTargetClass(ChangeManagePwdActivity.class).start();
            }
        });
        findViewById(R.id.setup_login_method).setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                IntentBuilder.with(activity).setTargetClass(LoginMethodActivity.class).start();
            }
        });
        findViewById(R.id.setup_about_us).setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                IntentBuilder.with(activity).setTargetClass(AboutusActivity.class).start();
            }
        });
        findViewById(R.id.setup_account_cancel).setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                IntentBuilder.with(activity).setTargetClass(AccountCancelActivity.class).start();
            }
        });
        findViewById(R.id.setup_logout).setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                showLogoutConfirm();
            }
        });
    }

    public final void showLogoutConfirm() {
        // Nothing is sent until the user confirms; cancel does nothing here.
        ConfirmDialog2 dialog = new ConfirmDialog2(this, "退出登录", "确认退出当前账号？");
        dialog.setOnBtnOnClickListener(new ConfirmDialog2.ConfirmDialogListener() {
            @Override
            public void onCancelClick(View v) {
            }

            @Override
            public void onConfirmClick(View v) {
                // Stored login data is not touched here; clearing waits for showEmpty.
                presenter.logout();
            }
        });
        dialog.showDialog();
    }

    @Override
    public void showInfo(InfoModel data) {
    }

    /**
     * The logout request is over: the stored login is cleared, every screen is closed and the
     * login screen starts in a new task.
     */
    @Override
    public void showEmpty() {
        // The stored login is cleared before the login screen starts, so that screen opens without
        // the previous session's data.
        PrefsStore.clearLoginInfo();
        App.finishAllActivities();
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK makes LoginActivity the root of a fresh task, so Back
        // cannot return to the logged-in screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
