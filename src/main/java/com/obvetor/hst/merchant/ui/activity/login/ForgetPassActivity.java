/*
 * Resets a forgotten password by phone. The user asks for an SMS code, enters it with a new
 * password typed twice, and submit checks the fields, encrypts both passwords and sends them
 * through the presenter. The presenter answers in showPair under a key: "resetPass" closes the
 * screen, "graphicsSms" carries an image captcha that opens a dialog, and any other key is the
 * result of an SMS request. captchaImage, captchaKey and needLogin are shared by requestSmsCode,
 * showPair and the captcha dialog, so a server demand for a captcha leads to a dialog whose answer
 * goes out with the next SMS request.
 */
package com.obvetor.hst.merchant.ui.activity.login;

import android.app.Dialog;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.presenter.VerifyCodePresenter;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.SimpleCountDownTimer;
import app.util.DensityUtils;
import app.util.ClickUtils2;
import app.util.TextStyleUtils;
import app.util.PasswordEncryptor;
import app.util.KeyboardUtils;
import app.util.ResUtils;
import app.util.StatusBarUtils2;

import app.contract.BaseView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.model.GGrophicsSmsCode;
import com.obvetor.hst.merchant.model.ResponseData;
import com.obvetor.hst.merchant.model.postmodel.PForgetPassModel;
import com.obvetor.hst.merchant.ui.base.BaseNotFocusActivity;
import com.obvetor.hst.merchant.utils.ToastUtils2;
import com.obvetor.hst.merchant.widget.LimitTextWatchera_Pass;
import com.obvetor.hst.merchant.widget.TitlebarView;

public class ForgetPassActivity extends BaseNotFocusActivity<BaseView, VerifyCodePresenter> implements BaseView {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.phone)
    public EditText phone;
    @BindView(R.id.smsCode)
    public EditText smsCode;
    @BindView(R.id.password)
    public EditText password;
    @BindView(R.id.confirm_password)
    public EditText confirmPassword;
    @BindView(R.id.get_sms_code)
    public TextView getSmsCode;
    @BindView(R.id.pass_see)
    public ImageView passSee;
    @BindView(R.id.pass_see2)
    public ImageView passSee2;
    @BindView(R.id.line1)
    public View line1;
    @BindView(R.id.line2)
    public View line2;
    @BindView(R.id.line3)
    public View line3;
    @BindView(R.id.line4)
    public View line4;
    /**
     * Each flag tracks one field and flips on every tap of its eye icon; false matches the hidden
     * input type the fields start with.
     */
    public boolean passwordVisible = false; // 初始状态为隐藏密码
    public boolean confirmPasswordVisible = false; // 初始状态为隐藏密码

    /**
     * Kept so that showPair and the next showCaptchaDialog can dismiss the dialog on screen.
     */
    public Dialog captchaDialog; // 图形验证码对话框

    /**
     * Null until first set; requestSmsCode sends it as it stands, and a successful send resets it
     * to empty.
     */
    public String captchaImage; // 当前验证码图片数据

    public String captchaKey; // 当前验证码Key

    /**
     * Set when the server answers code 2; the next get-code tap then fetches an image captcha
     * instead of an SMS and clears the flag.
     */
    public boolean needLogin = false; // 下次发送验证码前是否需要先获取图形验证码

    /**
     * Holds the most recently started timer.
     */
    public SimpleCountDownTimer countDownTimer; // 倒计时工具

    @Override
    public int getLayoutId() {
        return 2131558457;
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtils2.setTranslucentStatusBar(this);
        StatusBarUtils2.setDarkStatusBar(this, true, true);
        titlebarView.setTitleStyle(1);
        TextStyleUtils.applyEditTextStyle(phone, 19, 14,
                ResUtils.getColor2(2131100457), ResUtils.getColor2(2131100453));

        TextStyleUtils.applyEditTextStyle(password, 19, 14,
                ResUtils.getColor2(2131100457), ResUtils.getColor2(2131100453));

        TextStyleUtils.applyEditTextStyle(smsCode, 19, 14,
                ResUtils.getColor2(2131100457), ResUtils.getColor2(2131100453));

        TextStyleUtils.applyEditTextStyle(confirmPassword, 19, 14,
                ResUtils.getColor2(2131100457), ResUtils.getColor2(2131100453));
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
        // Each password field gets its own watcher bound to that field.
        LimitTextWatchera_Pass textWatcher = new LimitTextWatchera_Pass(password);
        LimitTextWatchera_Pass textWatcher2 = new LimitTextWatchera_Pass(confirmPassword);
        password.addTextChangedListener(textWatcher);
        confirmPassword.addTextChangedListener(textWatcher2);
        // Focus listeners are attached once all four fields and their underline views are bound.
        bindFocusListeners();

    }

    @Override
    public VerifyCodePresenter createPresenter() {
        return new VerifyCodePresenter();
    }

    @Override
    public void getError(String s) {
        ToastUtils2.showToast(s, ToastUtils2.ToastType.POINT);
    }

    @Override
    public void showPair(String str, String s) {
        // str selects which request this answer belongs to; a null str makes equals throw.
        if (str.equals("resetPass")) {
            ToastUtils2.showToast("密码修改成功，请重新登录!", ToastUtils2.ToastType.POINT);
            finish();
        } else if (str.equals("graphicsSms")) {
            // The captcha and its key are stored before the dialog opens, because the dialog reads
            // captchaImage to draw the picture.
            GGrophicsSmsCode model = JSON.parseObject(s, GGrophicsSmsCode.class);
            captchaImage = model.getCaptcha();
            captchaKey = model.getCaptchaKey();
            showCaptchaDialog();
        } else {
            ResponseData rd = JSON.parseObject(s, ResponseData.class);
            // Codes 0 and 1 mean the code was sent: the captcha is cleared, the get-code button
            // starts a 60-second countdown and any open captcha dialog closes.
            if (rd.getCode() == 0 || rd.getCode() == 1) {
                captchaImage = "";
                captchaKey = "";
                ToastUtils2.showToast("验证码发送成功,请注意查收!", ToastUtils2.ToastType.POINT);
                startCountDown(getSmsCode);
                if (captchaDialog != null) {
                    captchaDialog.dismiss();
                }
            } else if (rd.getCode() == 2) {
                captchaImage = "";
                captchaKey = "";
                needLogin = true;
                ToastUtils2.showToast("验证码发送成功,请注意查收!", ToastUtils2.ToastType.POINT);
                if (captchaDialog != null) {
                    captchaDialog.dismiss();
                }
            } else if (rd.getCode() == 5001) {
                presenter.loadGraphicsSmsCode();
            } else {
                ToastUtils2.showToast(rd.getMsg(), ToastUtils2.ToastType.POINT);
            }
        }
    }

    @Override
    public void showProgress() {
        showLoadingView();
    }

    @Override
    public void showMessage(String s) {
        showTipMessage(s);
    }

    @OnClick({R.id.get_sms_code, R.id.submit, R.id.pass_see, R.id.pass_see2, R.id.back_view})
    public void onViewClicked(View view) {
        // Fast repeat taps are dropped here, on top of the debouncing listener the binding
        // attaches.
        if (ClickUtils2.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.get_sms_code:
                // 发送验证码
                requestSmsCode();
                break;
            case R.id.submit:
                // Hiding the keyboard also clears focus from every field, so each underline
                // returns to its unfocused look.
                hideKeyboard();
                submit();
                break;
            case R.id.pass_see:
                togglePasswordVisibility(1);
                break;
            case R.id.pass_see2:
                togglePasswordVisibility(2);
                break;
            // A tap on this view only hides the keyboard and clears focus.
            case R.id.back_view:
                hideKeyboard();
                break;
        }
    }

    //绑定输入框焦点效果
    public final void bindFocusListeners() {
        phone.setOnFocusChangeListener(this::phoneFocusChanged);
        smsCode.setOnFocusChangeListener(this::smsCodeFocusChanged);
        password.setOnFocusChangeListener(this::passwordFocusChanged);
        confirmPassword.setOnFocusChangeListener(this::confirmPasswordFocusChanged);
    }

    //点击收起键盘
    public final void hideKeyboard() {
        KeyboardUtils.getInstance(context).hideKeyboard();
        // Clearing focus fires each field's focus listener, which restores its underline.
        phone.clearFocus();
        smsCode.clearFocus();
        password.clearFocus();
        confirmPassword.clearFocus();
    }

    //提交
    public final void submit() {
        if (TextUtils.isEmpty(phone.getText().toString())) {
            ToastUtils2.showToast("请输入登录手机号！", ToastUtils2.ToastType.POINT);
            return;
        }
        // Only the 11-character minimum is checked, so longer input passes on to the server.
        if (phone.getText().toString().length() < 11) {
            ToastUtils2.showToast("手机号错误，请输入11位数字手机号码！", ToastUtils2.ToastType.POINT);
            return;
        }
        if (TextUtils.isEmpty(smsCode.getText().toString())) {
            ToastUtils2.showToast("请输入短信验证码！", ToastUtils2.ToastType.POINT);
            return;
        }
        if (TextUtils.isEmpty(password.getText().toString())) {
            ToastUtils2.showToast("请输入新的登录密码！", ToastUtils2.ToastType.POINT);
            return;
        }

        if (TextUtils.isEmpty(confirmPassword.getText().toString())) {
            ToastUtils2.showToast("请确认新的登录密码！", ToastUtils2.ToastType.POINT);
            return;
        }

        // Only the 6-character minimum is checked; the confirm field is then compared to this one
        // by exact text, so it needs no length check of its own.
        if (password.getText().toString().length() < 6) {
            ToastUtils2.showToast("密码支持6-15位，单数字、单字母、字母+数字组合的形式，不区分大小写！", ToastUtils2.ToastType.POINT);
            return;
        }

        if (!confirmPassword.getText().toString().equals(password.getText().toString())) {
            ToastUtils2.showToast("新密码与确认新密码不一致，请重新输入！", ToastUtils2.ToastType.POINT);
            return;
        }
        PForgetPassModel model = new PForgetPassModel();
        model.setMobile(phone.getText().toString());
        model.setVerifyCode(smsCode.getText().toString());
        // Both passwords are encrypted and sent separately.
        String pass = PasswordEncryptor.encrypt(password.getText().toString());
        model.setNewPassword(pass);
        String confirmPass = PasswordEncryptor.encrypt(confirmPassword.getText().toString());
        model.setConfirmPassword(confirmPass);
        presenter.checkPhone(JSON.toJSONString(model));
    }

    //密码显示隐藏
    public final void togglePasswordVisibility(int type) {
        // Type 1 selects the password field; any other value selects the confirm field.
        if (type == 1) {
            passwordVisible = !passwordVisible;
            if (passwordVisible) {
                // 显示密码
                password.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                passSee.setImageResource(2131689676);
            } else {
                // 隐藏密码
                password.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                passSee.setImageResource(2131689636);
            }
            // 将光标移动到输入内容的末尾
            password.setSelection(password.getText().length());
        } else {
            confirmPasswordVisible = !confirmPasswordVisible;
            if (confirmPasswordVisible) {
                // 显示密码
                confirmPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                passSee2.setImageResource(2131689676);
            } else {
                // 隐藏密码
                confirmPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                passSee2.setImageResource(2131689636);
            }
            // 将光标移动到输入内容的末尾
            confirmPassword.setSelection(confirmPassword.getText().length());
        }
    }

    //发送验证码
    public final void requestSmsCode() {
        if (TextUtils.isEmpty(phone.getText().toString())) {
            ToastUtils2.showToast("请输入登录手机号！", ToastUtils2.ToastType.POINT);
            return;
        }
        if (phone.getText().toString().length() < 11) {
            ToastUtils2.showToast("手机号错误，请输入11位数字手机号码！", ToastUtils2.ToastType.POINT);
            return;
        }
        // A pending captcha demand takes priority: the flag is cleared and an image captcha is
        // fetched instead of sending the SMS request.
        if (needLogin) {
            needLogin = false;
            presenter.loadGraphicsSmsCode();

        } else {
            // Before any captcha both values are null; after a captcha is answered they carry the
            // dialog input and the captcha key.
            presenter.requestSmsCode(phone.getText().toString(), captchaImage, captchaKey);
        }
    }

    public void startCountDown(TextView textView) {
        // Runs for 60000 ms with a tick every 1000 ms on the given button.
        SimpleCountDownTimer timer = new SimpleCountDownTimer(textView, 60000L, 1000L);
        timer.start();
        countDownTimer = timer;
    }

    private void phoneFocusChanged(View v, boolean hasFocus) {
        // 处理焦点变化
        line1.setBackgroundResource(hasFocus ? 2131099767 : 2131099884);
    }

    private void smsCodeFocusChanged(View v, boolean hasFocus) {
        // 处理焦点变化
        line2.setBackgroundResource(hasFocus ? 2131099767 : 2131099884);
    }

    private void passwordFocusChanged(View v, boolean hasFocus) {
        // 处理焦点变化
        line3.setBackgroundResource(hasFocus ? 2131099767 : 2131099884);
    }

    private void confirmPasswordFocusChanged(View v, boolean hasFocus) {
        // 处理焦点变化
        line4.setBackgroundResource(hasFocus ? 2131099767 : 2131099884);
    }

    public final void showCaptchaDialog() {
        // A dialog already on screen is dismissed first, so this method never leaves two captcha
        // dialogs stacked.
        if (captchaDialog != null) {
            captchaDialog.dismiss();
        }
        captchaDialog = new Dialog(this, 2131951908);
        View view = View.inflate(this, 2131558578, null);
        captchaDialog.setContentView(view);
        // Not cancelable, so back and outside taps do not close it; the close icon or a successful
        // send does.
        captchaDialog.setCancelable(false);
        Window window = captchaDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(2131952708);
        // 宽度为屏幕的0.8，高度自适应内容
        window.setLayout((int) (DensityUtils.getScreenWidth(context) * 0.8), WindowManager.LayoutParams.WRAP_CONTENT);
        captchaDialog.show();

        view.findViewById(R.id.title).setVisibility(View.VISIBLE); // 显示标题
        ImageView close = view.findViewById(R.id.close);
        TextView confirm = view.findViewById(R.id.confirm);
        EditText captchaInput = view.findViewById(R.id.captcha_input);
        ImageView captchaImg = view.findViewById(R.id.captcha_img);
        // Only the text after the first comma is decoded, so "head,body" decodes body; a non-empty
        // value with no comma makes index 1 throw.
        if (!TextUtils.isEmpty(captchaImage)) {
            Glide.with(this)
                    .load(Base64.decode(captchaImage.split(",")[1], Base64.DEFAULT))
                    .into(captchaImg);
        }
        confirm.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // An empty answer does nothing and leaves the dialog open.
                if (TextUtils.isEmpty(captchaInput.getText().toString())) {
                    return;
                }
                // The typed answer replaces captchaImage, and requestSmsCode sends it together
                // with captchaKey.
                captchaImage = captchaInput.getText().toString();
                requestSmsCode();
            }
        });
        close.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Closing discards the captcha, so the next request goes out without one.
                captchaImage = "";
                captchaKey = "";
                captchaDialog.dismiss();
            }
        });
    }

}
