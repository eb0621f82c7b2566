/*
 * Lets a merchant replace the account's phone number. The new number is typed in, an SMS code is
 * requested through PasswordPresenter, and both are submitted together with the merchant id and
 * the old account. Presenter replies arrive in showPair, which uses the action and the response
 * code to choose between starting the 60-second resend timer, asking for an image captcha, or
 * showing the final dialog. The captcha, captchaKey and codeSent fields carry state from showPair
 * through sendSmsCode and the captcha dialog. Both dialogs share one dialog field. Once the
 * "resetPass" action arrives, a 5-second countdown or a tap clears stored login data, closes every
 * activity and opens LoginActivity.
 */
package com.obvetor.hst.merchant.ui.activity.other;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.contract.BaseView;
import app.presenter.PasswordPresenter;

import butterknife.BindView;
import butterknife.OnClick;
import com.obvetor.hst.merchant.R;

import app.util.SimpleCountDownTimer;
import app.util.PrefsStore;
import app.util.WindowHelper;
import app.util.IntentBuilder;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.obvetor.hst.merchant.app.App;
import com.obvetor.hst.merchant.model.GGrophicsSmsCode;
import com.obvetor.hst.merchant.model.InfoModel;
import com.obvetor.hst.merchant.model.ResponseData;
import com.obvetor.hst.merchant.ui.activity.login.LoginActivity;
import com.obvetor.hst.merchant.ui.base.BaseActivity;
import com.obvetor.hst.merchant.utils.StatusBarUtils;
import com.obvetor.hst.merchant.utils.ToastUtils2;
import com.obvetor.hst.merchant.widget.TitlebarView;

import manager.ActivityStack;

import skin.support.widget.SkinCompatTextView;

/**
 * 设置新手机号页面
 */
public class SetUpNewMobileActivity extends BaseActivity<BaseView, PasswordPresenter> implements BaseView {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(2131362324)
    public EditText ed_phone;
    @BindView(2131362465)
    public TextView getSmsCode;
    @BindView(2131362737)
    public SkinCompatTextView ly_settingphone;
    @BindView(2131363727)
    public EditText verification_code;
    /**
     * Read from the "infoModel" intent extra in initView. Both sendSmsCode and submitNewPhone
     * dereference it for the old account, so it must be set before either button can act.
     */
    public InfoModel infoModel;

    /**
     * Drives the SMS button's 60-second cooldown. It is replaced on every successful send and is
     * not cancelled in onDestroy.
     */
    public SimpleCountDownTimer smsCodeTimer;
    /**
     * Holds whichever dialog is open, captcha or code-sent. Each show method dismisses the
     * previous one before replacing it, so only one is visible.
     */
    public Dialog dialog;
    public CountDownTimer countDownTimer;
    /**
     * Length of the code-sent dialog countdown. 5 becomes 5 * 1000 = 5000 ms in startCountDown.
     */
    public int countdownSeconds = 5;
    /**
     * Holds two things in turn: first the server's image string, whose second comma-separated part
     * is Base64 image data, then the text the user typed into the captcha dialog. Both it and
     * captchaKey are blanked after an SMS send succeeds.
     */
    public String captcha;
    public String captchaKey;
    /**
     * Set when the server answers with code 2. The next send tap then fetches an image captcha
     * instead of requesting an SMS directly.
     */
    public boolean codeSent;
    /**
     * The code-sent dialog's button label. onTick rewrites it each second, so it must be assigned
     * before startCountDown runs.
     */
    public TextView countdownView;

    @OnClick({2131362465, 2131362737})
    public void OnClick(View v) {
        // Both bound views route here and are told apart by id: one requests an SMS code, the
        // other submits the change.
        switch (v.getId()) {
            case 2131362465:
                sendSmsCode();
                break;

            case 2131362737:
                submitNewPhone();
                break;
            default:
                break;
        }
    }

    @Override
    public void showProgress() {
        showLoading();

    }

    @Override
    public void showMessage(String message) {
        displayMessage(message);
    }

    @Override
    public void initListener() {
        ed_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both fields are read directly instead of using s, so an edit to either field
                // re-evaluates the pair. Submit is enabled only when both are non-empty.
                if (TextUtils.isEmpty(verification_code.getText()) || TextUtils.isEmpty(ed_phone.getText())) {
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
        // Mirrors the phone watcher, so the submit state updates no matter which field changes.
        verification_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(verification_code.getText()) || TextUtils.isEmpty(ed_phone.getText())) {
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

    @Override
    public void initView() {
        ActivityStack.add(this);
        infoModel= (InfoModel) getIntent().getSerializableExtra("infoModel");
        titlebarView.setTitleSize(16);
        titlebarView.setLeftDrawable(2131689502);
        titlebarView.setBackgroundResource(2131100460);
        titlebarView.setTitleColor(getResources().getColor(2131100452));
        titlebarView.setTitle("设置新手机号");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
        // Submit starts disabled because both fields are empty until a watcher fires.
        ly_settingphone.setBackgroundResource(2131231167);
        ly_settingphone.setEnabled(false);

    }

    @Override
    public int getLayoutId() {
        // Window and status-bar options are applied here, alongside the layout id.
        WindowHelper.applyWindowOption(this, true);
        StatusBarUtils.setDarkStatusIcon(this, true);
        return 2131558509;

    }

    @Override
    public PasswordPresenter createPresenter() {
        return new PasswordPresenter();
    }

    @Override
    public void getError(String error) {
        ToastUtils2.showToast(error, ToastUtils2.ToastType.POINT);
    }

    @Override
    public void showPair(String action, String instance) {
        // "resetPass" leads to the logout dialog. "graphicsSms" carries a captcha image. Any other
        // action is parsed as a ResponseData to an SMS request.
        if (action.equals("resetPass")) {
            showCodeSentDialog();
        } else if (action.equals("graphicsSms")) {
            GGrophicsSmsCode loginModel = JSON.parseObject(instance, GGrophicsSmsCode.class);
            captcha = loginModel.getCaptcha();
            captchaKey = loginModel.getCaptchaKey();
            showCaptchaDialog();
        } else {
            ResponseData data = JSON.parseObject(instance, ResponseData.class);
            // Code 0 means sent: the captcha values are cleared and the 60-second cooldown starts
            // on the SMS button. Code 2 also reports sent but starts no timer and sets codeSent.
            // Code 9995 fetches an image captcha. Any other code shows the server message.
            if (data.getCode() == 0) {
                captcha = "";
                captchaKey = "";
                ToastUtils2.showToast("验证码已发送至您的手机", ToastUtils2.ToastType.POINT);
                startSmsTimer(getSmsCode);
            } else if (data.getCode() == 2) {
                captcha = "";
                captchaKey = "";
                codeSent = true;
                ToastUtils2.showToast("验证码已发送至您的手机", ToastUtils2.ToastType.POINT);
            } else if (data.getCode() == 9995) {
                presenter.loadGraphicsSmsCode();
            } else {
                ToastUtils2.showToast(data.getMsg(), ToastUtils2.ToastType.POINT);
            }

        }
    }

    @Override
    public void onDestroy() {
        // Cancelling stops onFinish from clearing login data and launching LoginActivity after
        // this screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    public final void startCountDown() {
        // Any running countdown is cancelled first so that only one timer can fire the logout.
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(countdownSeconds*1000, 1000) {
            @Override
            public void onTick(long second) {
                // Shows whole seconds left. For example, 3000 ms remaining gives "我知道了3s".
                countdownView.setText("我知道了" + String.valueOf((int) second / 1000) + "s");
            }

            @Override
            public void onFinish() {
                // Stored login data is cleared and every activity is closed before LoginActivity
                // opens, so the user must sign in again.
                PrefsStore.clearLoginInfo();
                dialog.dismiss();
                App.finishAllActivities();
                IntentBuilder.with(activity).setTargetClass(LoginActivity.class).start();
            }
        }.start();
    }


    public final void sendSmsCode() {
        if (TextUtils.isEmpty(ed_phone.getText().toString())) {
            ToastUtils2.showToast("请输入11位数字手机号码", ToastUtils2.ToastType.POINT);
            return;
        } else if (ed_phone.getText().toString().length() < 11) {
            ToastUtils2.showToast("手机号错误，请输入11位数字手机号码", ToastUtils2.ToastType.POINT);
            return;
        }  else if (infoModel.getAccount().equals(ed_phone.getText().toString())) {
            ToastUtils2.showToast("新手机号码不能与旧手机号码一致，请修改", ToastUtils2.ToastType.POINT);
            return;
        }
        // When the server previously returned code 2, the flag is consumed and a captcha is
        // loaded. After the captcha dialog is confirmed, this method runs again and takes the else
        // branch.
        if (codeSent) {
            codeSent = false;
            presenter.loadGraphicsSmsCode();
        } else {
            // Sends whatever captcha and captchaKey currently hold. These are blank on a first
            // request and filled after the captcha dialog.
            presenter.requestSmsCode(ed_phone.getText().toString(), this.captcha, this.captchaKey);
        }

    }
    public final void submitNewPhone() {
        if (TextUtils.isEmpty(ed_phone.getText().toString())) {
            ToastUtils2.showToast("请输入11位数字手机号码", ToastUtils2.ToastType.POINT);
            return;
        } else if (ed_phone.getText().toString().length() < 11) {
            ToastUtils2.showToast("手机号错误，请输入11位数字手机号码", ToastUtils2.ToastType.POINT);
            return;
        } else if (infoModel.getAccount().equals(ed_phone.getText().toString())) {
            ToastUtils2.showToast("新手机号码不能与旧手机号码一致，请修改", ToastUtils2.ToastType.POINT);
            return;
        }else if (verification_code.getText().toString().isEmpty()) {
            ToastUtils2.showToast("请输入短信验证码", ToastUtils2.ToastType.POINT);
            return;
        }
        // The argument order is merchant id, new phone, old account, SMS code. The presenter's
        // reply comes back through showPair.
        presenter.resetPassword(infoModel.getMerchantId(),ed_phone.getText().toString(),infoModel.getAccount(),verification_code.getText().toString());
    }


    public void startSmsTimer(TextView btn) {
        int timeMax = 60;
        // 60 * 1000 = 60000 ms, ticking every 1000 ms, bound to the given button.
        smsCodeTimer = new SimpleCountDownTimer(btn, timeMax * 1000, 1000);
        smsCodeTimer.start();
    }



    public final void showCaptchaDialog() {
        // The shared dialog field may still hold the code-sent dialog or an older captcha dialog.
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = new Dialog(this, 2131951908);
        View view = View.inflate(this, 2131558591, null);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        final Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(2131952708);
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();

        View title_dialog = view.findViewById(R.id.title);
        title_dialog.setVisibility(View.VISIBLE);
        View content_dialog = view.findViewById(2131363689);
        content_dialog.setVisibility(View.GONE);
        TextView cancel = (TextView) view.findViewById(2131363579);
        final TextView confirm = (TextView) view.findViewById(2131363627);
        final LinearLayout captchaLayout = (LinearLayout) view.findViewById(2131362472);
        final EditText captchaInput = (EditText) view.findViewById(2131362473);
        final ImageView captchaImage = (ImageView) view.findViewById(2131362546);
        captchaLayout.setVisibility(View.VISIBLE);
        // The image is drawn only when the server supplied captcha data. Glide loads the decoded
        // bytes straight into the ImageView.
        if (!TextUtils.isEmpty(captcha)) {
            byte[] encodeByte = Base64.decode(captcha.split(",")[1], Base64.DEFAULT);
            Glide.with(this).load(encodeByte).into(captchaImage);
        }
        confirm.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The typed answer overwrites the image data in captcha. sendSmsCode then sends it
                // with the stored captchaKey.
                captcha = captchaInput.getText().toString();
                sendSmsCode();
            }
        });
        cancel.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialog.dismiss();
            }
        });
    }

    public final void showCodeSentDialog() {
        // Any open captcha dialog is dismissed before the logout dialog replaces it.
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = new Dialog(this, 2131951908);
        View view = View.inflate(this, 2131558592, null);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        final Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(2131952708);
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        // countdownView must be set before startCountDown, because the first onTick writes to it.
        countdownView = (TextView) view.findViewById(2131363627);
        startCountDown();
        countdownView.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The timer is cancelled so its onFinish cannot repeat the logout after this tap
                // has already done it.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                PrefsStore.clearLoginInfo();
                App.finishAllActivities();
                IntentBuilder.with(activity).setTargetClass(LoginActivity.class).start();
            }
        });
    }

}
