/*
 * Lets a merchant change a six-digit management password, which the UI labels as such, by entering
 * the old, new and confirmation values. Text watchers keep the submit button enabled only while
 * all three fields are non-empty; clicking it runs length and equality checks and then sends the
 * three encrypted values through ProfilePresenter.updateInfo. Presenter replies arrive in showPair
 * keyed by a request code string: "1" posts an EventBus event, shows a success toast and closes
 * the screen. initView also asks the presenter for profile info, which returns under "info".
 */
package com.obvetor.hst.merchant.ui.activity.other;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import app.contract.BaseView;
import app.presenter.ProfilePresenter;
import app.util.IntentBuilder;
import app.util.PasswordEncryptor;
import app.util.WindowHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.model.InfoModel;
import com.obvetor.hst.merchant.ui.base.BaseActivity;
import com.obvetor.hst.merchant.utils.StatusBarUtils;
import com.obvetor.hst.merchant.utils.ToastUtils2;
import com.obvetor.hst.merchant.widget.TitlebarView;

import org.greenrobot.eventbus.EventBus;

import skin.support.widget.SkinCompatTextView;

/*
 * 设置管理密码
 */
public class ChangeManagePwdActivity extends BaseActivity<BaseView, ProfilePresenter> implements BaseView {

    /**
     * These fields are filled by ChangeManagePwdActivity_ViewBinding, so they are valid only
     * between bind and unbind.
     */
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.ed_phone)
    public EditText ed_phone;
    @BindView(R.id.newpassword)
    public EditText newpassword;
    @BindView(R.id.aginnewpass)
    public EditText aginnewPass;
    @BindView(R.id.ly_settingphone) //提交按钮
    public SkinCompatTextView ly_settingphone;

    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void showMessage(String strMessage) {
        showMessageDialog(strMessage);
    }

    // 三个输入框都不为空时才启用提交按钮
    @Override
    public void initListeners() {
        ed_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // All three watchers run the same check on the current text of all three fields,
                // so editing any one field re-evaluates the button from the full state.
                if (!TextUtils.isEmpty(ed_phone.getText()) && !TextUtils.isEmpty(newpassword.getText()) && !TextUtils.isEmpty(aginnewPass.getText())) {
                    // The enabled state uses white text and the new_login_button background; the
                    // disabled state uses the send-code colour and the _false background.
                    ly_settingphone.setTextColor(getResources().getColor(R.color.white));
                    ly_settingphone.setBackgroundResource(R.drawable.new_login_button);
                    ly_settingphone.setEnabled(true);
                } else {
                    ly_settingphone.setTextColor(getResources().getColor(R.color.color_tv_send_code));
                    ly_settingphone.setBackgroundResource(R.drawable.new_login_button_false);
                    ly_settingphone.setEnabled(false);
                }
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
                if (!TextUtils.isEmpty(ed_phone.getText()) && !TextUtils.isEmpty(newpassword.getText()) && !TextUtils.isEmpty(aginnewPass.getText())) {
                    ly_settingphone.setTextColor(getResources().getColor(R.color.white));
                    ly_settingphone.setBackgroundResource(R.drawable.new_login_button);
                    ly_settingphone.setEnabled(true);
                } else {
                    ly_settingphone.setTextColor(getResources().getColor(R.color.color_tv_send_code));
                    ly_settingphone.setBackgroundResource(R.drawable.new_login_button_false);
                    ly_settingphone.setEnabled(false);
                }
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
                if (!TextUtils.isEmpty(ed_phone.getText()) && !TextUtils.isEmpty(newpassword.getText()) && !TextUtils.isEmpty(aginnewPass.getText())) {
                    ly_settingphone.setTextColor(getResources().getColor(R.color.white));
                    ly_settingphone.setBackgroundResource(R.drawable.new_login_button);
                    ly_settingphone.setEnabled(true);
                } else {
                    ly_settingphone.setTextColor(getResources().getColor(R.color.color_tv_send_code));
                    ly_settingphone.setBackgroundResource(R.drawable.new_login_button_false);
                    ly_settingphone.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    @Override
    public void initView() {
        titlebarView.setTitleSize(16);
        titlebarView.setLeftDrawable(2131689502);
        titlebarView.setBackgroundResource(2131100460);
        titlebarView.setTitleColor(getResources().getColor(R.color.black));
        titlebarView.setTitle("修改管理密码");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                // The title bar's left action closes the screen; its right action does nothing.
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
        // The watchers only fire on text changes, so the button is disabled here to match the
        // initially empty fields.
        ly_settingphone.setEnabled(false);
        // The result comes back through showPair with request code "info".
        presenter.loadInfo();
    }

    @Override
    public int getLayoutId() {
        WindowHelper.applyWindowOption(this, true);
        StatusBarUtils.setDarkStatusIcon(this, true);
        return R.layout.change_managepass_phone;
    }

    @Override
    public void getError(String errorMsg) {
        ToastUtils2.showToast(errorMsg, ToastUtils2.ToastType.POINT);
    }

    @Override
    public void showPair(String requestCode, String obj) {
        // Only request codes "1" and "info" are handled; any other code is ignored.
        if (requestCode.equals("1")) {
            EventBus.getDefault().post("setPassSucc");
            ToastUtils2.showToast("管理密码修改成功", ToastUtils2.ToastType.POINT);
            finish();
        } else if (requestCode.equals("info")) {
            InfoModel model = JSON.parseObject(obj, InfoModel.class);
        }
    }

    @OnClick({R.id.ly_settingphone, R.id.refresh_password})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ly_settingphone:
                // The checks test length only: "12345" is rejected as too short, while "1234567"
                // or letters pass this step. The first failing check shows its toast and returns
                // without contacting the presenter.
                if (ed_phone.getText().toString().length() < 6) {
                    ToastUtils2.showToast("请输入6位数字的原管理密码", ToastUtils2.ToastType.POINT);
                    return;
                }
                if (newpassword.getText().toString().length() < 6) {
                    ToastUtils2.showToast("请输入6位数字的新管理密码", ToastUtils2.ToastType.POINT);
                    return;
                }
                if (aginnewPass.getText().toString().length() < 6) {
                    ToastUtils2.showToast("请输入6位数字的确认管理密码", ToastUtils2.ToastType.POINT);
                    return;
                }
                // After the length checks, the new password must differ from the old one and must
                // equal the confirmation; for old 123456, new 654321 and confirm 654320, the last
                // check rejects.
                if (ed_phone.getText().toString().equals(newpassword.getText().toString())) {
                    ToastUtils2.showToast("新密码与旧密码一致，请重新输出新密码", ToastUtils2.ToastType.POINT);
                    return;
                }
                if (!newpassword.getText().toString().equals(aginnewPass.getText().toString())) {
                    ToastUtils2.showToast("新密码两次输入不一致，请重新输入", ToastUtils2.ToastType.POINT);
                    return;
                }
                // Each of the three values is passed through PasswordEncryptor separately,
                // including the confirmation.
                presenter.updateInfo(PasswordEncryptor.encrypt(ed_phone.getText().toString()), PasswordEncryptor.encrypt(newpassword.getText().toString()), PasswordEncryptor.encrypt(aginnewPass.getText().toString()));
                break;
            case R.id.refresh_password:
                // The refresh_password action opens ChangeloginMobileActivity with int extra
                // isUpdataPass=2 and leaves this screen open underneath.
                IntentBuilder.with(this).setTargetClass(ChangeloginMobileActivity.class).putInt2("isUpdataPass", 2).start();
                break;

        }
    }

    @Override
    public ProfilePresenter createPresenter() {
        // Supplies the ProfilePresenter on which loadInfo and updateInfo are called above.
        return new ProfilePresenter();
    }


}
