/*
 * Shows a fingerprint login screen for a remembered phone number. While building the view it
 * creates an AES key in the Android keystore that requires user authentication, builds an
 * encrypting cipher from that key and passes the cipher to a fingerprint dialog. createKey must
 * run before initCipher, because initCipher reads the keyStore field that createKey loads. Tapping
 * the fingerprint view builds a new cipher over the same key and opens another dialog. When the
 * login presenter reports success, onSuccess saves the login flag and tokens in preferences, opens
 * the main screen and finishes this one.
 */
package com.obvetor.hst.merchant.ui.activity.login;

import app.contract.ResponseView;

import android.annotation.TargetApi;
import android.os.Bundle;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.presenter.LoginPresenter;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.IntentBuilder;
import app.util.PasswordEncryptor;
import app.util.PrefsStore;
import app.util.StatusBarUtils2;

import app.dialog.FingerprintDialog;

import com.alibaba.fastjson.JSON;
import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.model.GLoginModel;
import com.obvetor.hst.merchant.model.postmodel.PLoginModel;
import com.obvetor.hst.merchant.ui.activity.MainActivity;
import com.obvetor.hst.merchant.ui.base.BaseNotFocusActivity;
import com.obvetor.hst.merchant.utils.ToastUtils2;
import com.obvetor.hst.merchant.widget.TitlebarView;

import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

public class FinderprintLoginActivity extends BaseNotFocusActivity<ResponseView, LoginPresenter> implements ResponseView {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.phone)
    public TextView phone;
    /**
     * Null until createKey runs; initCipher reads the key through it, so it must be loaded first.
     */
    public KeyStore keyStore;

    @Override
    public void showProgress() {
        showLoadingView();
    }

    @Override
    public void showMessage(String message) {
        showTipMessage(message);
    }

    @Override
    public int getLayoutId() {
        return 2131558455;
    }

    @Override
    public void initView() {
        super.initView();
        // The left title button closes the screen; the right one does nothing here.
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        // The remembered name is masked as an 11-character phone number, so "12345678901" shows as
        // "123****8901"; any non-empty value shorter than 11 characters makes substring throw.
        String rembername = PrefsStore.getString("remberUserName");
        if (!TextUtils.isEmpty(rembername)) {
            // 隐藏手机号中间四位
            String left = rembername.substring(0, 3);
            String right = rembername.substring(7, 11);
            phone.setText(left + "****" + right);
        }
        // Order matters: the key must exist under "default_key" before initCipher looks it up, and
        // any failure in either step is rethrown unchecked out of initView.
        createKey();
        initCipher();
    }

    @Override
    public void getError(String error) {
        ToastUtils2.showToast(error, ToastUtils2.ToastType.POINT);
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }


    @Override
    public void showResponse(Object o, Integer integer) {

    }

    @Override
    public void onSuccess(String s) {
        GLoginModel loginModel = JSON.parseObject(s, GLoginModel.class);
        PrefsStore.putBoolean("isLogin", true);
        PrefsStore.putString("tokenType", loginModel.getTokenType());
        // Expiry is stored as an absolute time in epoch seconds: if now is 1000 and the token
        // lasts 7200 seconds, 8200 is saved.
        long now = System.currentTimeMillis() / 1000;
        PrefsStore.putLong("expiresIn", now + loginModel.getAccessToken().getExpiresIn());
        PrefsStore.putString("accessToken", loginModel.getAccessToken().getTokenValue());
        PrefsStore.putString("refreshToken", loginModel.getRefreshToken().getTokenValue());
        ToastUtils2.showToast("登录成功！", ToastUtils2.ToastType.SUCCEED);
        // Finishing after starting the main screen removes this screen from the back stack.
        IntentBuilder.with(context).setTargetClass(MainActivity.class).start();
        finish();
    }

    //指纹登陆返回: logs in with the remembered phone and password, as LoginActivity.autoLogin does
    public void autoLogin() {
        PLoginModel pLoginModel = new PLoginModel();
        pLoginModel.setClient(1);
        pLoginModel.setOsType(1);
        pLoginModel.setUsername(PrefsStore.getString("remberUserName"));
        pLoginModel.setPassword(PasswordEncryptor.encrypt(PrefsStore.getString("remberuserPass")));
        presenter.login(JSON.toJSONString(pLoginModel));
    }

    @TargetApi(23)
    public final void initCipher() {
        try {
            // AndroidKeyStore entries are read with a null password; the cast relies on the alias
            // holding the AES key made by createKey.
            SecretKey key = (SecretKey) keyStore.getKey("default_key", null);
            // The transformation must match the block mode and padding the key was generated with,
            // or init rejects the key.
            Cipher cipher = Cipher.getInstance(
                    KeyProperties.KEY_ALGORITHM_AES + "/"
                            + KeyProperties.BLOCK_MODE_CBC + "/"
                            + KeyProperties.ENCRYPTION_PADDING_PKCS7);
            // Because the key requires user authentication, this cipher can only complete an
            // encryption once the user has authenticated.
            cipher.init(Cipher.ENCRYPT_MODE, key);
            showFingerprintDialog(cipher);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @TargetApi(23)
    public final void createKey() {
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            // AndroidKeyStore must be loaded with null before any entry can be read or written.
            keyStore.load(null);

            KeyGenerator keyGenerator = KeyGenerator
                    .getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");

            // Requiring user authentication without a validity period means each use of the key
            // needs a fresh authentication.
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

    public final void showFingerprintDialog(Cipher cipher) {
        FingerprintDialog dialog = new FingerprintDialog();
        dialog.setCipher(cipher);
        dialog.show(getSupportFragmentManager(), "fingerprint");
    }

    /**
     * Both bound views come here: the one given by a bare number only closes the screen, and the
     * fingerprint view rebuilds the cipher and opens another dialog.
     */
    @OnClick({2131362939, R.id.fingerprint_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case 2131362939:
                finish();
                break;
            case R.id.fingerprint_view:
                initCipher();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is set up after super.onCreate, once the window exists.
        StatusBarUtils2.setTranslucentStatusBar(this);
        StatusBarUtils2.setDarkStatusBar(this, true, true);
    }
}
