/*
 * Resets the admin password from two EditText fields, the new password and its repeat; the submit
 * view ly_settingphone is enabled only while both hold text. On submit, OnClick checks length and
 * equality and encrypts each entry with PasswordEncryptor. Both values go into a PUpdataAdminPass
 * that fastjson serializes, and SettingPresenter.resetSettingsSecond receives the JSON. The
 * presenter answers through the BaseView callbacks: showPair with code "3" counts as success,
 * posts "updataAdminPass" on EventBus and closes the screen, while getError and showMessage only
 * show a message.
 */
package com.obvetor.hst.merchant.ui.activity.other;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import app.contract.BaseView;
import app.presenter.SettingPresenter;
import app.util.PasswordEncryptor;
import app.util.WindowHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.model.postmodel.PUpdataAdminPass;
import com.obvetor.hst.merchant.ui.base.BaseActivity;
import com.obvetor.hst.merchant.utils.StatusBarUtils;
import com.obvetor.hst.merchant.utils.ToastUtils2;
import com.obvetor.hst.merchant.widget.LimitTextWatchera_Pass;
import com.obvetor.hst.merchant.widget.TitlebarView;

import org.greenrobot.eventbus.EventBus;

import skin.support.widget.SkinCompatTextView;

public class ForgetAdminPwdActivity extends BaseActivity<BaseView, SettingPresenter> implements BaseView {
    @BindView(com.obvetor.hst.merchant.R.id.title)
    public TitlebarView titlebarView;    //标题

    @BindView(R.id.new_password)
    public EditText newpassword;

    @BindView(R.id.agin_newPass)
    public EditText aginnewPass;

    @BindView(R.id.ly_settingphone)
    public SkinCompatTextView ly_settingphone;

    @OnClick({R.id.ly_settingphone})
    public void OnClick(View view){
        if (view.getId() == R.id.ly_settingphone) {
            // This method enforces only a minimum of 6 characters; "12345" is refused, and the
            // characters themselves are not checked here.
            if (newpassword.getText().toString().length()<6){
                ToastUtils2.showToast("密码支持6位纯数字！", ToastUtils2.ToastType.POINT);
                return;
            }

            // Compares the raw texts before encryption, so the two fields must match exactly,
            // including any spaces.
            if (!newpassword.getText().toString().equals(aginnewPass.getText().toString())) {
                ToastUtils2.showToast("新密码两次输入不一致，请重新输入！", ToastUtils2.ToastType.POINT);
                return;
            }
            PUpdataAdminPass pUpdataAdminPass=new PUpdataAdminPass();
            // Each field is encrypted on its own, and only the encrypted values are put into the
            // request object.
            pUpdataAdminPass.setManagePassword(PasswordEncryptor.encrypt(newpassword.getText().toString()));
            pUpdataAdminPass.setConfirmManagePassword(PasswordEncryptor.encrypt(aginnewPass.getText().toString()));
            mPresenter.resetSettingsSecond(JSON.toJSONString(pUpdataAdminPass));

        }
    }

    @Override
    public int getLayoutId() {

        // Applies the window option and dark status-bar icons as a side effect whenever the layout
        // id is requested.
        WindowHelper.applyWindowOption(this, true);
        StatusBarUtils.setDarkStatusIcon(this, true);
        return R.layout.activity_forget_admin_pwd;
    }

    @Override
    public void initViews() {
        getIntent().getStringExtra("account");

        //标题栏初始化
        titlebarView.setTitleSize(16);
        titlebarView.setLeftDrawable(R.mipmap.head_icon_back);
        titlebarView.setBackgroundResource(R.color.setting_main_color);
        titlebarView.setTitleColor(getResources().getColor(R.color.white));
        titlebarView.setTitle("忘记管理密码");

        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
        // Submit starts disabled. The watchers in initListeners enable it once both fields are
        // non-empty.
        ly_settingphone.setEnabled(false);

        // LimitTextWatchera_Pass is attached to each field in addition to the enable watchers
        // added in initListeners.
        aginnewPass.addTextChangedListener(new LimitTextWatchera_Pass(aginnewPass));
        newpassword.addTextChangedListener(new LimitTextWatchera_Pass(newpassword));
    }

    @Override
    public void showProgress() {
        showLoading();
    }


    @Override
    public void showMessage(String msg) {
        showTip(msg);
    }

    // 两次密码都已输入时才允许提交
    @Override
    public void initListeners() {
        // Each call to initListeners adds another pair of watchers. They compute the same state, so
        // the repeats are idempotent, but they do accumulate.
        newpassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Both fields are re-read on every change, so editing either one re-evaluates the
                // pair. For example, clearing the repeat field disables submit even while the
                // first field still has text.
                if (!TextUtils.isEmpty(newpassword.getText()) && !TextUtils.isEmpty(aginnewPass.getText())) {
                    ly_settingphone.setTextColor(getResources().getColor(2131100495));
                    ly_settingphone.setBackgroundResource(2131231158);
                    ly_settingphone.setEnabled(true);
                } else {
                    ly_settingphone.setTextColor(getResources().getColor(2131099757));
                    ly_settingphone.setBackgroundResource(2131231167);
                    ly_settingphone.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }
        });
        aginnewPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (!TextUtils.isEmpty(newpassword.getText()) && !TextUtils.isEmpty(aginnewPass.getText())) {
                    ly_settingphone.setTextColor(getResources().getColor(2131100495));
                    ly_settingphone.setBackgroundResource(2131231158);
                    ly_settingphone.setEnabled(true);
                } else {
                    ly_settingphone.setTextColor(getResources().getColor(2131099757));
                    ly_settingphone.setBackgroundResource(2131231167);
                    ly_settingphone.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }
        });
    }

    @Override
    public void getError(String errorMsg) {
        ToastUtils2.showToast(errorMsg, ToastUtils2.ToastType.POINT);

    }

    @Override
    public void showPair(String errorCode, String errorMsg) {
        // Only code "3" is handled and other codes do nothing here; a null code would throw on
        // equals.
        if (errorCode.equals("3")) {
            ToastUtils2.showToast("修改成功！", ToastUtils2.ToastType.POINT);
            // Subscribers to this string on the default EventBus receive it after a successful
            // reset.
            EventBus.getDefault().post("updataAdminPass");
            finish();
        }
        return;
    }

    @Override
    public SettingPresenter createPresenter() {
        // Created with no arguments; the reset data is passed on each call as JSON.
        return new SettingPresenter();
    }
}
