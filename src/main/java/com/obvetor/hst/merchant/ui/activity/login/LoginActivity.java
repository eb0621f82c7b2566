/*
 * Runs the merchant login screen: it restores saved credentials and the agreement checkbox,
 * validates input, sends an encrypted login request through the presenter, and stores the returned
 * tokens before opening the main screen. The presenter calls back into onSuccess, getError or
 * showResponse. The agreement links load a document by type and open it in a web view. When
 * fingerprint login is enabled and a password is saved, initView creates a keystore key, then a
 * cipher from it, and hands the cipher to a fingerprint dialog. autoLogin then repeats the login
 * with the stored credentials.
 */
package com.obvetor.hst.merchant.ui.activity.login;

import app.contract.ResponseView;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.presenter.LoginPresenter;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.NetworkUtils;
import com.obvetor.hst.merchant.utils.ToastUtils2;
import app.util.CommonUtils;
import app.util.TextStyleUtils;
import app.util.IntentBuilder;
import app.util.PasswordEncryptor;
import app.util.PrefsStore;
import util.LogUtils;
import app.util.StatusBarUtils2;
import app.util.ClickUtils;
import app.util.KeyboardUtils;

import com.alibaba.fastjson.JSON;
import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.app.App;
import com.obvetor.hst.merchant.model.GAgreementModel;
import com.obvetor.hst.merchant.model.GLoginModel;
import com.obvetor.hst.merchant.model.postmodel.PLoginModel;
import com.obvetor.hst.merchant.ui.activity.MainActivity;
import com.obvetor.hst.merchant.ui.activity.other.WebViewActivity;
import com.obvetor.hst.merchant.ui.base.BaseNotFocusActivity;
import com.obvetor.hst.merchant.utils.ToastUtils2.ToastType;
import com.obvetor.hst.merchant.widget.LimitTextWatchera_Pass;
import com.obvetor.hst.merchant.widget.NoUnderlineClickableSpan;

import app.dialog.FingerprintDialog;

import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

public class LoginActivity extends BaseNotFocusActivity<ResponseView, LoginPresenter> implements ResponseView {
    @BindView(R.id.agreementTv)
    public TextView agreementTv;
    @BindView(R.id.agreementImg)
    public ImageView agreementImg;
    @BindView(R.id.phone)
    public EditText phone;
    @BindView(R.id.password)
    public EditText password;
    @BindView(R.id.passSee)
    public ImageView passSee;
    @BindView(R.id.clear)
    public ImageView clear;
    @BindView(R.id.passwordRel)
    public RelativeLayout passwordRel;
    @BindView(R.id.phoneRel)
    public RelativeLayout phoneRel;
    @BindView(R.id.rememberPasswordImg)
    public ImageView rememberPasswordImg;
    /**
     * Agreement checkbox state; attemptLogin refuses to send a request while it is false, and
     * initView restores it from the isProtocolisCheck preference.
     */
    public boolean protocolChecked = false;
    /**
     * Read from isRemberPass in initView, toggled by the checkbox, and saved back only after a
     * successful login.
     */
    public boolean rememberPassword;
    /**
     * Set only by createFingerprintKey, which must run before createFingerprintCipher reads a key
     * from it.
     */
    public KeyStore keyStore;
    /**
     * Starts false, so the first toggle shows the password.
     */
    public boolean passwordVisible;
    /**
     * Shared by both agreement links, so a click on either link within 500 ms of an accepted click
     * on the other is ignored too.
     */
    public long lastClickTime = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void onSuccess(String json) {
        // The expiry is stored as an absolute time in epoch seconds: if the clock reads T seconds
        // and the token reports 7200, the stored value is T + 7200.
        GLoginModel result = JSON.parseObject(json, GLoginModel.class);
        PrefsStore.putBoolean("isLogin", true);
        PrefsStore.putString("tokenType", result.getTokenType());
        PrefsStore.putLong("expiresIn", System.currentTimeMillis() / 1000L + result.getAccessToken().getExpiresIn());
        PrefsStore.putString("accessToken", result.getAccessToken().getTokenValue());
        PrefsStore.putString("refreshToken", result.getRefreshToken().getTokenValue());
        // The name and password are saved whether or not remember-password is checked; the
        // isRemberPass flag only decides whether initView fills the password back in.
        PrefsStore.putString("remberUserName", phone.getText().toString());
        PrefsStore.putString("remberuserPass", password.getText().toString());
        PrefsStore.putBoolean("isRemberPass", rememberPassword);
        PrefsStore.putInt("userType", result.getUserType());
        PrefsStore.putString("channelCode", result.getUseChannelCode());
        ToastUtils2.showToast("登录成功！", ToastType.SUCCEED);
        IntentBuilder.with(context).setTargetClass(MainActivity.class).start();
        // Marks the agreement as accepted, so the checkbox starts checked on the next visit.
        PrefsStore.putBoolean("isProtocolisCheck", true);
        finish();
    }

    @Override
    public void initView() {
        super.initView();
        setupAgreementText();
        // The saved name is restored every time, but the password is restored only when the
        // remember flag is set and the saved value is not empty.
        protocolChecked = PrefsStore.getBoolean("isProtocolisCheck", false);
        TextStyleUtils.applyEditTextStyle(phone, 19, 14, getResources().getColor(R.color.oB2C2E42), getResources().getColor(R.color.oACACB0));
        TextStyleUtils.applyEditTextStyle(password, 19, 14, getResources().getColor(R.color.oB2C2E42), getResources().getColor(R.color.oACACB0));
        phone.setText(PrefsStore.getString("remberUserName"));
        String remberuserPass = PrefsStore.getString("remberuserPass");
        LogUtils.log("name=" + PrefsStore.getString("remberUserName"));
        rememberPassword = PrefsStore.getBoolean("isRemberPass", false);
        if (rememberPassword && !TextUtils.isEmpty(remberuserPass)) {
            password.setText(remberuserPass);
        }
        rememberPasswordImg.setImageResource(rememberPassword ? R.mipmap.check : R.mipmap.check_no);
        agreementImg.setImageResource(protocolChecked ? R.mipmap.check : R.mipmap.check_no);
        PrefsStore.putInt("snReceipt", 0);
        // Fingerprint setup needs all three: hardware support, a saved password, and the
        // fingerprintRecognition preference. The key must exist before the cipher is built from
        // it.
        if (CommonUtils.isFingerprintAvailable(context) && !TextUtils.isEmpty(PrefsStore.getString("remberuserPass")) && PrefsStore.getBoolean("fingerprintRecognition", false)) {
            createFingerprintKey();
            createFingerprintCipher();
        }
        setupListeners();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils2.setTranslucentStatusBar(this);
        StatusBarUtils2.setDarkStatusBar(this, true, true);
        // The watcher is attached in onCreate after super returns, not in setupListeners, which
        // only handles the phone field and the focus changes.
        password.addTextChangedListener(new LimitTextWatchera_Pass(password));
    }

    @Override
    public void getError(String message) {
        ToastUtils2.showToast(message, ToastType.POINT);
    }

    @OnClick({R.id.forgetPass, R.id.login, R.id.passSee, R.id.agreementImg, R.id.clear, R.id.blankArea, R.id.rememberPasswordImg, R.id.fingerprintLogin})
    public void onClick(View view) {
        switch (view.getId()) {
            // Hides the keyboard first, so the focus listeners reset the field backgrounds before
            // the checkbox flips.
            case R.id.agreementImg:
                hideKeyboard();
                protocolChecked = !protocolChecked;
                agreementImg.setImageResource(protocolChecked ? R.mipmap.check : R.mipmap.check_no);
                break;
            case R.id.blankArea:
                hideKeyboard();
                break;
            case R.id.passSee:
                togglePasswordVisibility();
                break;
            case R.id.forgetPass:
                hideKeyboard();
                IntentBuilder.with(context).setTargetClass(ForgetPassActivity.class).start();
                break;
            // Clears only the phone field; the text watcher then hides the clear icon because the
            // length drops to 0.
            case R.id.clear:
                phone.setText("");
                break;
            case R.id.login:
                hideKeyboard();
                // Without a connection no request is sent, and the field checks in attemptLogin
                // are skipped.
                if (NetworkUtils.isConnected(context)) {
                    attemptLogin();
                } else {
                    ToastUtils2.showToast(App.getInstance(), "请检查您的网络是否可用！");
                }
                break;
            case R.id.rememberPasswordImg:
                rememberPassword = !rememberPassword;
                rememberPasswordImg.setImageResource(rememberPassword ? R.mipmap.check : R.mipmap.check_no);
                break;
            case R.id.fingerprintLogin:
                IntentBuilder.with(context).setTargetClass(FinderprintLoginActivity.class).start();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public final void setupAgreementText() {
        // The spans are placed by searching for the bracketed titles. In this 22-character text
        // the user agreement spans indices 7 to 15 (end exclusive, stopping before 和), and the
        // privacy policy spans 16 to 22. Changing the text means the search strings must still
        // match it.
        SpannableStringBuilder builder = new SpannableStringBuilder("我已阅读并同意《用户服务协议》和《隐私政策》");
        builder.setSpan(new NoUnderlineClickableSpan() {
            @Override
            public void onClick(View textView) {
                final long nowTime = System.currentTimeMillis();
                if (nowTime - lastClickTime > 500) {
                    lastClickTime = nowTime;
                    // Type 0 comes back to showResponse, which treats 0 as the user service
                    // agreement and any other value as the privacy policy.
                    presenter.loadByType(0);
                }
            }
        }, builder.toString().indexOf("《用户服务协议》"), builder.toString().lastIndexOf("和《隐私政策》"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.RED), builder.toString().indexOf("《用户服务协议》"), builder.toString().lastIndexOf("和《隐私政策》"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new NoUnderlineClickableSpan() {
            @Override
            public void onClick(View textView) {
                final long nowTime = System.currentTimeMillis();
                if (nowTime - lastClickTime > 500) {
                    lastClickTime = nowTime;
                    presenter.loadByType(1);
                }
            }
        }, builder.toString().indexOf("《隐私政策》"), builder.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.RED), builder.toString().indexOf("《隐私政策》"), builder.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the clickable spans would be drawn but would not receive
        // taps.
        agreementTv.setMovementMethod(LinkMovementMethod.getInstance());
        agreementTv.setText(builder);
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void showResponse(Object response, Integer type) {
        if (response == null) {
            return;
        }
        // The response is serialised back to JSON and parsed as GAgreementModel. A null result or
        // an empty link ends the method silently, with no page opened.
        GAgreementModel gAgreementModel = JSON.parseObject(JSON.toJSONString(response), GAgreementModel.class);
        if (gAgreementModel == null) {
            return;
        }
        if (TextUtils.isEmpty(gAgreementModel.getQuickLink())) {
            return;
        }
        WebViewActivity.launch(LoginActivity.this, type == 0 ? "用户服务协议" : "隐私政策", gAgreementModel.getQuickLink());
    }

    public final void setupListeners() {
        phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon shows only while the phone field has text and holds focus, so
                // typing into an unfocused field never reveals it.
                if (s.length() > 0 && phone.hasFocus()) {
                    clear.setVisibility(View.VISIBLE);
                } else {
                    clear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        phone.setOnFocusChangeListener(this::onPhoneFocusChanged);
        password.setOnFocusChangeListener(this::onPasswordFocusChanged);
    }

    /**
     * Uses the same visibility rule as the text watcher, so focusing a field that already holds
     * text shows the clear icon straight away.
     */
    private void onPhoneFocusChanged(View v, boolean hasFocus) {
        phone.setCursorVisible(hasFocus);
        if (hasFocus) {
            clear.setVisibility(phone.length() > 0 && phone.hasFocus() ? View.VISIBLE : View.GONE);
            phoneRel.setBackgroundResource(R.drawable.edit_style_focus);
        } else {
            clear.setVisibility(View.GONE);
            phoneRel.setBackgroundResource(R.drawable.edit_style);
        }
    }

    private void onPasswordFocusChanged(View v, boolean hasFocus) {
        password.setCursorVisible(hasFocus);
        passwordRel.setBackgroundResource(hasFocus ? R.drawable.edit_style_focus : R.drawable.edit_style);
    }

    /**
     * Clearing focus fires both focus listeners, which hide the cursor, hide the clear icon and
     * restore the unfocused backgrounds.
     */
    public final void hideKeyboard() {
        KeyboardUtils.getInstance(context).hideKeyboard(phone);
        KeyboardUtils.getInstance(context).hideKeyboard(password);
        phone.clearFocus();
        password.clearFocus();
    }

    @Override
    public void showProgress() {
        showLoadingDialog();
    }

    @Override
    public void showMessage(String message) {
        displayMessage(message);
    }

    /**
     * 创建密钥，用于后面指纹认证用
     */
    @TargetApi(Build.VERSION_CODES.M)
    public final void createFingerprintKey() {
        //创建key
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            // The key uses a fixed alias and requires user authentication, so the cipher built
            // from it can be used only after the fingerprint dialog confirms the user. Any failure
            // is rethrown unchecked.
            keyGenerator.init(new KeyGenParameterSpec.Builder("default_key",
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build());
            keyGenerator.generateKey();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * 创建指纹识别加密对象Cipher
     */
    @TargetApi(Build.VERSION_CODES.M)
    public final void createFingerprintCipher() {

        try {
            // Reads the key under the same alias that createFingerprintKey used. If keyStore is
            // still null, the exception is rethrown as a RuntimeException.
            SecretKey key = (SecretKey) keyStore.getKey("default_key", null);
            Cipher cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_CBC + "/"
                    + KeyProperties.ENCRYPTION_PADDING_PKCS7);
            // The cipher is initialised for encryption here, before being passed to the dialog.
            cipher.init(Cipher.ENCRYPT_MODE, key);
            showFingerprintDialog(cipher);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public final void showFingerprintDialog(Cipher cipher) {
        //开始指纹认证
        FingerprintDialog fragment = new FingerprintDialog();
        fragment.setCipher(cipher);//设置Cipher对象
        // Uses the tag "fingerprint" for the dialog fragment in the support fragment manager.
        fragment.show(getSupportFragmentManager(), "fingerprint");
    }

    /**
     * 密码可视化状态
     */
    public final void togglePasswordVisibility() {
        // Changing the input type moves the caret, so the last step puts it back at the end of the
        // text.
        passwordVisible = !passwordVisible;
        if (passwordVisible) {
            password.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            passSee.setImageResource(R.mipmap.openeyes);
        } else {
            password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            passSee.setImageResource(R.mipmap.closeeyes);
        }
        password.setSelection(password.getText().length());
    }

    //登录请求
    public final void attemptLogin() {
        // Repeated taps within the ClickUtils window return before any check or toast.
        if (ClickUtils.isFastClick()) {
            return;
        }
        String phoneNumber = phone.getText().toString();
        String passWord = password.getText().toString();
        // Only the minimum length is checked: 10 characters are rejected, while 11 or more pass,
        // including non-digits if the field allows them.
        if (phoneNumber.length() < 11) {
            ToastUtils2.showToast("请输入正确的手机号码！", ToastType.POINT);
            return;
        }
        if (passWord.length() < 1) {
            ToastUtils2.showToast("请输入登录密码！", ToastType.POINT);
            return;
        }
        // Checks run in a fixed order (phone, then password, then agreement), and only the first
        // failure shows a toast.
        if (!protocolChecked) {
            ToastUtils2.showToast(context, "请勾选协议");
            return;
        }
        PLoginModel pLoginModel = new PLoginModel();
        pLoginModel.setClient(1);
        pLoginModel.setOsType(1);
        pLoginModel.setUsername(phoneNumber);
        // Only the encrypted password goes into the request; the plain text stays in the field,
        // and onSuccess later saves that plain value.
        pLoginModel.setPassword(PasswordEncryptor.encrypt(passWord));
        LogUtils.log("准备登录 " + phoneNumber);
        presenter.login(JSON.toJSONString(pLoginModel));
    }

    //指纹登陆返回
    public void autoLogin() {
        // Builds the same request as attemptLogin, with client and osType set to 1, but takes the
        // name and password from preferences. It skips the click, length, agreement and network
        // checks.
        PLoginModel pLoginModel = new PLoginModel();
        pLoginModel.setClient(1);
        pLoginModel.setOsType(1);
        LogUtils.log("onAuthenticated============");
        pLoginModel.setUsername(PrefsStore.getString("remberUserName"));
        pLoginModel.setPassword(PasswordEncryptor.encrypt(PrefsStore.getString("remberuserPass")));
        presenter.login(JSON.toJSONString(pLoginModel));
    }
}
