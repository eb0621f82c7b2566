/*
 * Changes the login password. The old password (typed in ed_phone), the new one and its
 * confirmation must all be non-empty before submit is enabled. Submit checks a minimum length,
 * that the two new entries match and that the new one differs from the old, then passes all three
 * through PasswordEncryptor.encrypt to presenter.updateSettings. A "1" reply opens a
 * non-cancellable dialog with a 5-second countdown, and either tapping it or the countdown ending
 * clears the stored login, finishes all activities and opens LoginActivity. forget_password opens
 * ChangeloginMobileActivity in mode 1.
 */
package com.obvetor.hst.merchant.ui.activity.other;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import app.contract.BaseView;
import app.presenter.SettingPresenter;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.app.App;
import app.util.IntentBuilder;
import app.util.PasswordEncryptor;
import app.util.PrefsStore;
import app.util.WindowHelper;
import com.obvetor.hst.merchant.ui.activity.login.LoginActivity;
import com.obvetor.hst.merchant.ui.base.BaseActivity;
import com.obvetor.hst.merchant.utils.StatusBarUtils;
import com.obvetor.hst.merchant.utils.ToastUtils2;
import com.obvetor.hst.merchant.utils.ToastUtils2.ToastType;
import com.obvetor.hst.merchant.widget.LimitTextWatchera_Pass;
import com.obvetor.hst.merchant.widget.TitlebarView;

import skin.support.widget.SkinCompatTextView;

public class  ChangeloginPwdActivity extends BaseActivity<BaseView, SettingPresenter> implements BaseView {

    @BindView(R.id.new_password)
    public EditText newpassword;
    @BindView(R.id.agin_newPass)
    public EditText aginnewPass;
    /**
     * Despite its id, this field holds the old password. It is compared with the new one and sent
     * first to updateSettings.
     */
    @BindView(R.id.ed_phone)
    public EditText ed_phone;
    @BindView(R.id.ly_settingphone)   ///////////////////提交
    public SkinCompatTextView ly_settingphone;
    @BindView(R.id.title)
    public TitlebarView titlebarView;

    @Override
    public void showProgress() {
        dismissLoading();
    }

    @Override
    public void showMessage(String str) {

        showLoading(str);
    }


    @OnClick({R.id.ly_settingphone, R.id.forget_password})
    public void OnClick(View view) {
        switch (view.getId()) {

            case R.id.forget_password:
                // Mode 1 makes ChangeloginMobileActivity run its forgot-login-password path
                // (verifyCode).
                IntentBuilder.with(this).setTargetClass(ChangeloginMobileActivity.class).putInt2("isUpdataPass",1).start();
                break;
            case R.id.ly_settingphone:
                //修改密码
                if (newpassword.getText().toString().length() < 6) {
                    ToastUtils2.showToast("密码支持6-15位，单数字、单字母、字母+数字组合的形式，不区分大小写！", ToastType.POINT);
                    return;

                }
                // The match is checked before the old-password comparison, so mismatched entries
                // never reach that check.
                if (!newpassword.getText().toString().equals(aginnewPass.getText().toString())){
                    ToastUtils2.showToast("新密码两次输入不一致，请重新输入！", ToastType.POINT);
                    return;
                }
                // Compares the new password with the old password typed in ed_phone.
                if (newpassword.getText().toString().equals(ed_phone.getText().toString())){
                    ToastUtils2.showToast("新密码与旧密码一致，请重新输出新密码！", ToastType.POINT);
                    return;
                }
                // 三个参数，旧密码、新密码、确认密码
                presenter.updateSettings(PasswordEncryptor.encrypt(ed_phone.getText().toString()), PasswordEncryptor.encrypt(newpassword.getText().toString()), PasswordEncryptor.encrypt(aginnewPass.getText().toString()));
                break;
          
        }
    }
    /**
     * All three watchers call the same check, which reads every field, so the order in which the
     * user fills them does not matter.
     */
    @Override
    public void initListeners() {
        ed_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSubmitButton();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        newpassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSubmitButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        aginnewPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSubmitButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
    @Override
    public int getLayoutId() {
        WindowHelper.applyWindowOption(this, true);
        StatusBarUtils.setDarkStatusIcon(this, true);

        return R.layout.x_activity_changelogin_pwd;
    }

    @Override
    public void initView() {
        titlebarView.setTitleSize(16);
        titlebarView.setLeftDrawable(2131689502);
        titlebarView.setBackgroundResource(R.color.color_bg);
        titlebarView.setTitleColor(getResources().getColor(R.color.color_A1A4B2));
        titlebarView.setTitle("修改登录密码");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
        // Starts disabled because the watchers only run on text changes.
        ly_settingphone.setEnabled(false);
        // These are extra watchers on each field, separate from the ones added in initListeners.
        ed_phone.addTextChangedListener(new LimitTextWatchera_Pass(ed_phone));//旧密码
        aginnewPass.addTextChangedListener(new LimitTextWatchera_Pass(aginnewPass));//确认新密码
        newpassword.addTextChangedListener(new LimitTextWatchera_Pass(newpassword));//新密码
    }

    @Override
    public void getError(String msg) {
        ToastUtils2.showToast(msg, ToastType.POINT);
    }

    /**
     * Only the "1" reply acts. Any other key is ignored.
     */
    @Override
    public void showPair(String code, String data) {
        if (code.equals("1")) {
            showCountdownDialog(); // 显示倒计时弹窗
        }
    }

    /**
     * All three fields must be non-empty. Whitespace counts as content.
     */
    public final void updateSubmitButton() {
        if (!TextUtils.isEmpty(ed_phone.getText()) &&
                !TextUtils.isEmpty(newpassword.getText()) &&
                !TextUtils.isEmpty(aginnewPass.getText())) {
            ly_settingphone.setTextColor(getColor(R.color.white));
            ly_settingphone.setBackgroundResource(R.drawable.new_gradient_radius12);
            ly_settingphone.setEnabled(true);
        } else {
            ly_settingphone.setTextColor(getResources().getColor(R.color.color_A4A8B5));
            ly_settingphone.setBackgroundResource(R.drawable.gray_only_radius_12);
            ly_settingphone.setEnabled(false);
        }
    }

    @Override
    public SettingPresenter createPresenter() {
        return new SettingPresenter();
    }

    /**
     * The dialog, timer and label are shared by showCountdownDialog, startCountDown and the tap
     * handler, which cancels the timer.
     */
    public Dialog countdownDialog;
    public CountDownTimer countDownTimer;
    public TextView countdownText;
    /**
     * Given in seconds: startCountDown multiplies by 1000, so 5 becomes 5000 ms with 1000 ms
     * ticks.
     */
    public int countdownSeconds = 5; // 倒计时时间
    public final void showCountdownDialog() {
        // Dismissing the old dialog first means a repeated "1" reply leaves only one dialog on
        // screen.
        if (countdownDialog != null) countdownDialog.dismiss();
        countdownDialog = new Dialog(this, R.style.AlertDialogStyle);
        @SuppressLint("InflateParams")
        View view = View.inflate(this, R.layout.dialog_countdown, null);
        countdownDialog.setContentView(view);
        // The dialog cannot be cancelled, so it closes only by the tap or when the countdown
        // finishes; both paths lead to clearSessionAndExit.
        countdownDialog.setCancelable(false);
        Window dialogWindow = countdownDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.dialogWindowAnim);
        dialogWindow.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        countdownDialog.show();
        // Assigned before startCountDown because onTick writes to this label.
        countdownText = view.findViewById(R.id.confirm);
        // 启动倒计时
        startCountDown();
        // 点击关闭倒计时并跳转登录页
        countdownText.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                countdownDialog.dismiss();
                clearSessionAndExit();
            }
        });
    }
    public final void startCountDown() {
        // Cancels any earlier timer so that only one can finish and trigger the exit.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(countdownSeconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The cast applies before the division, so 4987 ms becomes 4987 / 1000 = 4 and the
                // label ends in "4s".
                countdownText.setText("我知道了"+(int) millisUntilFinished / 1000+"s");
            }

            @Override
            public void onFinish() {
               // Takes the same exit as a tap: close the dialog, then clear the session.
               countdownDialog.dismiss();
               // 倒计时结束后跳转登录页
                clearSessionAndExit();
            }
        };
        countDownTimer.start();
    }
    /**
     * Clears the stored login info, finishes every tracked activity and starts LoginActivity, then
     * finishes this one.
     */
    public final void clearSessionAndExit() {
        PrefsStore.clearLoginInfo();
        App.finishAllActivities();
        IntentBuilder.with(this).setTargetClass(LoginActivity.class).start();
        finish();
    }






}
