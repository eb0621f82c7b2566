/*
 * Sets the merchant's management password. Submit is enabled only once the password field reports
 * a complete entry, and that entry is kept in password. On submit, the password is passed through
 * PasswordEncryptor and then handed to SettingPresenter2.saveSetting. A reply with action "1"
 * opens a result dialog whose text depends on the "forget" intent flag. Dismissing that dialog
 * posts "setPassSucc" on the default EventBus and closes the screen.
 */
package com.obvetor.hst.merchant.ui.activity.other;

import android.view.Gravity;
import android.view.View;

import app.presenter.SettingPresenter2;

import butterknife.BindView;
import butterknife.OnClick;
import com.obvetor.hst.merchant.R;

import app.util.PasswordEncryptor;
import app.util.WindowHelper;

import com.maning.pswedittextlibrary.MNPasswordEditText;
import com.obvetor.hst.merchant.ui.base.BaseActivity;
import com.obvetor.hst.merchant.utils.StatusBarUtils;
import com.obvetor.hst.merchant.utils.ToastUtils2;
import com.obvetor.hst.merchant.widget.TitlebarView;

import org.greenrobot.eventbus.EventBus;

import skin.support.widget.SkinCompatTextView;

import app.dialog.ConfirmDialog2;
import app.contract.BaseView;

/**
 * 设置管理密码页面
 */
public class SettingPwdActivity extends BaseActivity<BaseView, SettingPresenter2> implements BaseView {
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(2131362737)
    public SkinCompatTextView ly_settingphone;
    @BindView(2131362744)
    public MNPasswordEditText mPswEditText;
    /**
     * Read from the "forget" extra, with false when it is absent. It only selects the success
     * message.
     */
    public boolean forgetPassword;
    /**
     * Holds the last complete entry. Later partial edits leave it unchanged but disable submit.
     */
    public String password;
    public ConfirmDialog2 dialog;

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void showMessage(String message) {
        displayMessage(message);
    }

    @Override
    public void initView() {
        forgetPassword = getIntent().getBooleanExtra("forget", false);
        titlebarView.setTitleSize(16);
        titlebarView.setLeftDrawable(2131689502);
        titlebarView.setBackgroundResource(2131100460);
        titlebarView.setTitleColor(getResources().getColor(2131100452));
        titlebarView.setTitle("设置管理密码");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        // Submit stays disabled until onTextChange reports isCom true, so password is set before any
        // submit click.
        ly_settingphone.setEnabled(false);
        mPswEditText.setOnTextChangeListener(new MNPasswordEditText.OnTextChangeListener() {
            @Override
            public void onTextChange(String psw, boolean isCom) {
                // isCom is true when the entry is complete. Only then is the value stored and the
                // submit button enabled.
                if (isCom) {
                    password = psw;
                    ly_settingphone.setTextColor(getResources().getColor(2131100495));
                    ly_settingphone.setBackgroundResource(2131231158);
                    ly_settingphone.setEnabled(true);
                }else{
                    ly_settingphone.setTextColor(getResources().getColor(2131099757));
                    ly_settingphone.setBackgroundResource(2131231167);
                    ly_settingphone.setEnabled(false);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        WindowHelper.applyWindowOption(this, true);
        StatusBarUtils.setDarkStatusIcon(this, true);
        return 2131558504;
    }

    @Override
    public SettingPresenter2 createPresenter() {
        return new SettingPresenter2();
    }

    @Override
    public void getError(String error) {
        ToastUtils2.showToast(error, ToastUtils2.ToastType.POINT);
    }

    @Override
    public void showPair(String action, String instace) {
        // Any other action is ignored.
        if (action.equals("1")) showResultDialog(forgetPassword ? "密码修改成功，以当前新密码为准" : "管理密码设置成功");
    }

    public final void showResultDialog(String resultTip) {
        // The previous dialog is dismissed so repeated replies do not stack dialogs.
        if (dialog != null) {
            dialog.dismissDialog();
        }
        dialog = new ConfirmDialog2(activity, "提示", resultTip, true, false);
        dialog.setOnBtnOnClickListener(new ConfirmDialog2.ConfirmDialogListener() {
            @Override
            public void onConfirmClick(View view) {

            }

            // The button labelled "我知道了" is wired to the cancel callback, which notifies listeners
            // and closes the screen. The confirm button, labelled "取消", does nothing.
            @Override
            public void onCancelClick(View view) {
                EventBus.getDefault().post("setPassSucc");
                finish();
            }
        });
        dialog.setMessageGravity(Gravity.CENTER);
        dialog.setConfirmButtonText("取消");
        dialog.setCancelText("我知道了");
        dialog.showDialog();
    }

    @OnClick({2131362737})
    public void onClick(View v) {
        switch (v.getId()) {
            case 2131362737:
                // The button is enabled only after a complete entry, so password has been set by
                // the time this runs.
                presenter.saveSetting(PasswordEncryptor.encrypt(password));
                break;
        }
    }

}
