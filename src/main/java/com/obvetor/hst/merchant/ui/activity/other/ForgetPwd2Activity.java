/*
 * Resets a forgotten password for the account passed in through the intent. The user types the new
 * password twice, and the submit view stays disabled until both fields are non-empty. OnClick
 * checks the length and that the two entries match, encrypts both, and sends them as JSON to
 * SettingPresenter. The presenter answers through the BaseView callbacks. A showPair message of
 * "2" counts as success and sends the user back to login, and errors arrive as toasts through
 * getError or as tips through showMessage.
 */
package com.obvetor.hst.merchant.ui.activity.other;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import app.contract.BaseView;
import app.presenter.SettingPresenter;

import butterknife.BindView;
import butterknife.OnClick;
import com.obvetor.hst.merchant.R;

import app.util.IntentBuilder;
import app.util.PasswordEncryptor;
import app.util.PrefsStore;
import app.util.WindowHelper;

import com.alibaba.fastjson.JSON;
import com.obvetor.hst.merchant.app.App;
import com.obvetor.hst.merchant.model.postmodel.PForgetPassModel;
import com.obvetor.hst.merchant.ui.activity.login.LoginActivity;
import com.obvetor.hst.merchant.ui.base.BaseActivity;
import com.obvetor.hst.merchant.utils.StatusBarUtils;
import com.obvetor.hst.merchant.utils.ToastUtils2;
import com.obvetor.hst.merchant.widget.LimitTextWatchera_Pass;
import com.obvetor.hst.merchant.widget.TitlebarView;

import skin.support.widget.SkinCompatTextView;

/**
 * The activity is its own BaseView, so every SettingPresenter result for the reset request comes
 * back through the overrides in this class.
 */
public class ForgetPwd2Activity extends BaseActivity<BaseView, SettingPresenter> implements BaseView {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(2131362871)
    public EditText newpassword;
    @BindView(2131361945)
    public EditText aginnewPass;
    @BindView(2131362737)
    public SkinCompatTextView ly_settingphone;
    /**
     * This is the mobile number taken from the "account" intent extra in initView and sent as the
     * model's mobile field; it stays null if the extra is missing.
     */
    public String account;

    /**
     * Checks run in order and each failure returns early. For example, "abc12" (5 characters)
     * stops at the length check, and "abc123" against "abc124" stops at the match check. Only
     * input that passes both reaches the request.
     */
    @OnClick({2131362737})
    public void OnClick(View v) {
        if (v.getId() == 2131362737) {
            // Only a lower bound is checked here, on the raw untrimmed text, so "  1234" counts as
            // 6 characters.
            if (newpassword.getText().toString().length() < 6) {
                ToastUtils2.showToast("密码支持6-15位，单数字、单字母、字母+数字组合的形式，不区分大小写！", ToastUtils2.ToastType.POINT);
                return;
            }
            if (!newpassword.getText().toString().equals(aginnewPass.getText().toString())) {
                ToastUtils2.showToast("新密码两次输入不一致，请重新输入！", ToastUtils2.ToastType.POINT);
                return;
            }
            PForgetPassModel pForgetPassModel = new PForgetPassModel();
            pForgetPassModel.setMobile(account);
            // Each field goes through PasswordEncryptor on its own, so the model carries encrypted
            // values rather than the typed text.
            String encryptedNew = PasswordEncryptor.encrypt(newpassword.getText().toString());
            String encryptedConfirm = PasswordEncryptor.encrypt(aginnewPass.getText().toString());
            pForgetPassModel.setNewPassword(encryptedNew);
            pForgetPassModel.setConfirmPassword(encryptedConfirm);
            // The request is asynchronous; its outcome arrives later in showPair or getError, not
            // as a return value here.
            mPresenter.resetSettingsFirst(JSON.toJSONString(pForgetPassModel));
        }

    }
    /**
     * BaseView
     */

    @Override
    public void showProgress() {
        dismissLoading();
    }

    @Override
    public void showMessage(String type) {
        showErrorTip(type);
    }

    /**
     * 初始化监听
     */
    @Override
    public void initListeners() {
        /**
         * 监听输入框内容
         */
        newpassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The watcher checks both fields, not just the one it sits on, because typing in
                // either field can change whether submit is allowed. It tests only for emptiness;
                // the length and match rules are left to OnClick.
                if (TextUtils.isEmpty(newpassword.getText()) || TextUtils.isEmpty(aginnewPass.getText())) {
                    ly_settingphone.setTextColor(getResources().getColor(2131099757));
                    ly_settingphone.setBackgroundResource(2131231167);
                    ly_settingphone.setEnabled(false);
                } else {
                    ly_settingphone.setTextColor(getResources().getColor(2131100495));
                    ly_settingphone.setBackgroundResource(2131231158);
                    ly_settingphone.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        /**
         * 监听输入框内容
         */
        aginnewPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This mirrors the watcher on newpassword, so the submit state is the same
                // whichever field changed last.
                if (TextUtils.isEmpty(newpassword.getText()) || TextUtils.isEmpty(aginnewPass.getText())) {
                    ly_settingphone.setTextColor(getResources().getColor(2131099757));
                    ly_settingphone.setBackgroundResource(2131231167);
                    ly_settingphone.setEnabled(false);
                } else {
                    ly_settingphone.setTextColor(getResources().getColor(2131100495));
                    ly_settingphone.setBackgroundResource(2131231158);
                    ly_settingphone.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 初始化视图
     */
    @Override
    public void initView() {
        // The intent must carry "account"; OnClick sends this value as-is.
        account = getIntent().getStringExtra("account");
        getIntent().getStringExtra("code");
        titlebarView.setTitleSize(16);
        titlebarView.setLeftDrawable(2131689502);
        titlebarView.setBackgroundResource(2131100460);
        titlebarView.setTitleColor(getResources().getColor(2131100452));
        titlebarView.setTitle("忘记登录密码");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        // Submit starts disabled so it cannot be pressed while both fields are empty; the watchers
        // added in initListeners turn it on.
        ly_settingphone.setEnabled(false);
        // Each field also gets a LimitTextWatchera_Pass, next to the enable/disable watcher added
        // in initListeners.
        aginnewPass.addTextChangedListener(new LimitTextWatchera_Pass(aginnewPass));
        newpassword.addTextChangedListener(new LimitTextWatchera_Pass(newpassword));

    }

    /**
     * 获取布局id
     */
    @Override
    public int getLayoutId() {
        // Besides returning the layout id, this also sets a translucent status bar with dark
        // status-bar text.
        WindowHelper.setTranslucentStatus(this, true);
        StatusBarUtils.setStatusBarDarkFont(this, true);
        return 2131558458;
    }


    /**
     * 请求错误
     */
    @Override
    public void getError(String error) {
        ToastUtils2.showToast(error, ToastUtils2.ToastType.POINT);
    }

    @Override
    public void showPair(String msg, String data) {
        // Only the message "2" is handled; any other value does nothing, and the user stays on
        // this screen.
        if (msg.equals("2")) {
            ToastUtils2.showToast("密码修改成功，请重新登录。", ToastUtils2.ToastType.POINT);
            returnToLogin();
        }
    }


    @Override
    public SettingPresenter createPresenter() {
        return new SettingPresenter();
    }

    //返回登录页面
    public final void returnToLogin() {
        PrefsStore.clearLoginInfo();
        App.finishAllActivities();
        IntentBuilder.with(this).setTargetClass(LoginActivity.class).start();
        finish();
    }
}
