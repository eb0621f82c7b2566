/*
 * Shows the user's bound phone number masked, sends an SMS code to it, and submits the typed code
 * through one of three presenter calls chosen by the "isUpdataPass" intent extra. Presenter
 * replies come back through showPair as a string key, and that key picks the next screen, opens
 * the image-captcha dialog, or handles the send-code result. The captcha and captchaKey fields are
 * shared by requestCode, the captcha dialog and the send result. The "info" reply must fill
 * account before requestCode will send anything. EventBus is registered in initView and
 * unregistered in onDestroy, and a "updataAdminPass" event closes the screen.
 */
package com.obvetor.hst.merchant.ui.activity.other;

import android.annotation.SuppressLint;
import android.app.Dialog;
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
import android.widget.TextView;

import app.contract.BaseView;
import app.presenter.AccountPresenter;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.obvetor.hst.merchant.R;
import app.util.DensityUtils;
import app.util.IntentBuilder;
import util.LogUtils;
import app.util.PrefsStore;
import app.util.SimpleCountDownTimer;
import app.util.WindowHelper;
import com.obvetor.hst.merchant.model.GGrophicsSmsCode;
import com.obvetor.hst.merchant.model.InfoModel;
import com.obvetor.hst.merchant.model.ResponseData;
import com.obvetor.hst.merchant.ui.base.BaseActivity;
import manager.ActivityStack;
import com.obvetor.hst.merchant.utils.StatusBarUtils;
import com.obvetor.hst.merchant.utils.ToastUtils2;
import com.obvetor.hst.merchant.utils.ToastUtils2.ToastType;
import com.obvetor.hst.merchant.widget.TitlebarView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import skin.support.widget.SkinCompatTextView;

public class ChangeloginMobileActivity extends BaseActivity<BaseView, AccountPresenter> implements BaseView {

    @BindView(R.id.old_phone)
    public TextView old_phone;
    @BindView(R.id.verification_code)
    public EditText verification_code;
    @BindView(R.id.btn_code)
    public TextView btn_code;
    @BindView(R.id.ly_settingphone)
    public SkinCompatTextView ly_settingphone;
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.hint)
    public TextView hint;
    /**
     * Empty until the "info" reply fills it. While it is empty, requestCode only shows the
     * wrong-number toast.
     */
    public String account = "";
    /**
     * Holds one of two things: the server's image string, of which only the part after the first
     * comma is decoded as Base64, or, once the dialog is confirmed, the text the user typed. It is
     * reset to empty after a code-0 or code-2 send result and when the dialog is closed.
     */
    public String captcha;
    public String captchaKey;
    public InfoModel infoModel;
    public SimpleCountDownTimer countDownTimer;
    /**
     * Mode read from the intent. 1 and 2 change the hint and title and select verifyCode or
     * resetAdminPassword on submit. Any other value, including the default 0, keeps the
     * change-phone title and uses resetPassword.
     */
    public int isUpdataPass = 0;



    public Dialog captchaDialog;



    @Override
    public void showProgress() {
        dismissLoading();
    }

    @Override
    public void showMessage(String str) {
        showLoading(str);
    }


    @Override
    public void initListeners() {
        // The submit button is enabled only while the code field has text. Deleting the last
        // character greys it out and disables it again.
        verification_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(verification_code.getText())) {
                    ly_settingphone.setTextColor(getResources().getColor(R.color.color_A4A8B5));
                    ly_settingphone.setBackgroundResource(R.drawable.gray_only_radius_12);
                    ly_settingphone.setEnabled(false);
                } else {
                    ly_settingphone.setTextColor(getResources().getColor(R.color.white));
                    ly_settingphone.setBackgroundResource(R.drawable.new_gradient_radius12);
                    ly_settingphone.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Set by a send result with code 2. The next btn_code tap clears it and fetches a new image
     * captcha instead of sending an SMS.
     */
    public boolean needsRetry;

    @Override
    public void initView() {
        // The EventBus registration here is undone in onDestroy, so the two calls must stay
        // paired.
        ActivityStack.add(this);
        EventBus.getDefault().register(this);
        isUpdataPass = getIntent().getIntExtra("isUpdataPass", 0);
        titlebarView.setTitleSize(16);
        titlebarView.setLeftDrawable(2131689502);
        titlebarView.setBackgroundResource(R.color.color_bg);
        titlebarView.setTitleColor(getResources().getColor(R.color.color_A1A4B2));
        titlebarView.setTitle("修改登录手机号");
        // The hint text stays as it is in the layout unless the mode is 1 or 2.
        if (isUpdataPass == 1) {
            hint.setText("验证码将发送至您绑定的手机号");
            titlebarView.setTitle("忘记登录密码");
        } else if (isUpdataPass == 2) {
            hint.setText("验证码将发送至您绑定的手机号");
            titlebarView.setTitle("忘记管理密码");
        }
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {

            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
        // The request is asynchronous. Its reply arrives in showPair under "info" and sets
        // account, so btn_code taps made before then are rejected by requestCode.
        presenter.loadAccountInfo();
        // Sets the initial disabled state by hand, because the code-field watcher only runs when
        // the text changes.
        ly_settingphone.setBackgroundResource(R.drawable.gray_only_radius_12);
        ly_settingphone.setEnabled(false);
    }


    @Override
    public int getLayoutId() {
        WindowHelper.applyWindowOption(this, true);
        StatusBarUtils.setDarkStatusIcon(this,true);
        return R.layout.x_activity_changelogin_mobile;
    }


    @Override
    public void getError(String msg) {
        ToastUtils2.showToast(msg, ToastType.POINT);

    }

    @Override
    public void showPair(String code, String data) {
        if (code.equals("info")) {
            infoModel = JSON.parseObject(data, InfoModel.class);
            account = infoModel.getAccount();
            // Only for userType 3 does the staff phone replace the account, and only when staff
            // info is present. Otherwise account keeps infoModel.getAccount().
            if (PrefsStore.getInt("userType") == 3) {
                if (infoModel.getStaffInfo() != null)
                    account = infoModel.getStaffInfo().getStaffPhone();
            }
            LogUtils.debug("account=" + account);
            // An 11-character number keeps its first 3 and last 4 characters, so 12345678901
            // becomes 123****8901. Numbers of any other length are shown unmasked.
            if (account.length() == 11) {
                old_phone.setText(account.substring(0, 3) + "****" + account.substring(account.length() - 4));
            } else {
                old_phone.setText(account);
            }
        } else if (code.equals("resetAdminPass")) {
            IntentBuilder.with(this).setTargetClass(ForgetAdminPwdActivity.class).putString2("account", account).start();
        } else if (code.equals("verifycodeCheck")) {
            // The code is read from the field when the reply arrives, not when submit was tapped.
            IntentBuilder.with(this).setTargetClass(ForgetPwd2Activity.class).putString2("code", verification_code.getText().toString()).putString2("account", account).start();
        } else if (code.equals("resetPass")) {
            LogUtils.debug("data=====resetPassresetPassresetPassresetPassresetPassresetPassresetPassresetPassresetPassresetPassresetPass");
            IntentBuilder.with(this).setTargetClass(SetUpNewMobileActivity.class).putSerializable2("infoModel", infoModel).start();
        } else if (code.equals("graphicsSms")) {
            // The image and its key are kept together. requestCode later sends the typed text with
            // this key.
            GGrophicsSmsCode sGrophicsSmsCode = JSON.parseObject(data, GGrophicsSmsCode.class);
            captcha = sGrophicsSmsCode.getCaptcha();
            captchaKey = sGrophicsSmsCode.getCaptchaKey();
            showCaptchaDialog();
        } else {
            dismissLoading();
            ResponseData res = JSON.parseObject(data, ResponseData.class);
            // Code 0 means the SMS was sent. The captcha pair is cleared, a 60-second countdown
            // starts on btn_code, and the dialog closes.
            if (res.getCode() == 0) {
                captcha = "";
                captchaKey = "";
                ToastUtils2.showToast("验证码已发送至您的手机", ToastType.POINT);
                startCountDown(btn_code);
                if (captchaDialog != null) captchaDialog.dismiss();
            } else if (res.getCode() == 2) {
                captcha = "";
                captchaKey = "";
                needsRetry = true;
                ToastUtils2.showToast("验证码已发送至您的手机", ToastType.POINT);
                if (captchaDialog != null) captchaDialog.dismiss();
            } else if (res.getCode() == 5001) {
                showLoading("正在获取验证码...");
                presenter.sendGraphicsSmsCode();
            } else {
                ToastUtils2.showToast(res.getMsg(), ToastType.POINT);
            }
        }
    }


    @OnClick({R.id.ly_settingphone,R.id.btn_code})
    public void onClick(View v) {
        switch (v.getId()) {


            case R.id.ly_settingphone:
                submitVerification();
                break;
            case R.id.btn_code:
                requestCode();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. Any other string posted on the bus is ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String msg) {
        if (msg.equals("updataAdminPass")) {
            finish();
        }
    }

    @Override
    public AccountPresenter createPresenter() {
        return new AccountPresenter();
    }


    /**
     * Before any captcha round, captcha and captchaKey are still null and are sent as null.
     */
    public final void requestCode() {
        if (TextUtils.isEmpty(account)) {
            ToastUtils2.showToast("发送验证码的手机号错误", ToastType.POINT);
            return;
        }
        // The flag is cleared before the fetch, so only one tap after a code-2 result is
        // redirected.
        if (needsRetry) {
            needsRetry = false;
            presenter.sendGraphicsSmsCode();
            return;
        }
        presenter.sendSmsCode(account, captcha, captchaKey, isUpdataPass);
    }

    /**
     * Only emptiness is checked here. The mode decides which of the three presenter calls receives
     * account and the code.
     */
    public final void submitVerification() {
        if(verification_code.getText().toString().isEmpty()){
            ToastUtils2.showToast("请输入短信验证码",ToastType.POINT);
            return;
        }
        if (isUpdataPass == 1){
            // 忘记登录密码
            presenter.verifyCode(account,verification_code.getText().toString());
        } else if (isUpdataPass == 2){
            // 忘记管理密码
            presenter.resetAdminPassword(account,verification_code.getText().toString());

        } else {
            // 修改登录手机号
            presenter.resetPassword(account,verification_code.getText().toString());
        }


    }

    /**
     * Each call creates a new timer: 60000 ms in total with 1000 ms ticks, driving the given
     * TextView.
     */
    public void startCountDown(TextView textView) {
        //总时长 60秒 间隔时长 1秒
        countDownTimer  = new SimpleCountDownTimer(textView, 60000, 1000);
        countDownTimer.start();
    }

    /**
     * 显示图形验证码弹窗
     */
    public final void showCaptchaDialog() {
        // Dismissing the old dialog first means a repeated "graphicsSms" reply leaves only one
        // dialog on screen.
        if (captchaDialog != null) captchaDialog.dismiss();

        captchaDialog = new Dialog(this, R.style.AlertDialogStyle);
        @SuppressLint("InflateParams")
        View view = View.inflate(this, R.layout.dialog_captcha, null);
        captchaDialog.setContentView(view);
        // The dialog cannot be cancelled, so it closes only through the close button or a send
        // result of 0 or 2.
        captchaDialog.setCancelable(false);

        Window dialogWindow = captchaDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.dialogWindowAnim);
        // The width is 80% of the screen width, truncated to int; for example, a 1080 px screen
        // gives 864 px.
        dialogWindow.setLayout((int) (DensityUtils.getScreenWidth(context) * 0.8), WindowManager.LayoutParams.WRAP_CONTENT);
        captchaDialog.show();

        view.findViewById(R.id.title).setVisibility(View.VISIBLE);

        ImageView closeBtn = view.findViewById(R.id.close);
        TextView confirmBtn = view.findViewById(R.id.confirm);
        EditText codeTxt = view.findViewById(R.id.content);
        ImageView codeImage = view.findViewById(R.id.img_graphical_code);

        // captcha is empty after a close or a successful send. In that case no image is loaded.
        if (!TextUtils.isEmpty(captcha)) {
            byte[] bytes = Base64.decode(captcha.split(",")[1], Base64.DEFAULT);
            Glide.with(this).load(bytes).into(codeImage);
        }

        confirmBtn.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Empty input is ignored. Otherwise the typed text replaces the image string and
                // is sent with captchaKey, and the dialog stays open until the send result
                // dismisses it.
                if (TextUtils.isEmpty(codeTxt.getText().toString())) return;
                captcha = codeTxt.getText().toString();
                requestCode();
            }
        });

        closeBtn.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Closing discards the pair, so the next requestCode sends without a captcha.
                captcha = "";
                captchaKey = "";
                captchaDialog.dismiss();
            }
        });
    }


}
