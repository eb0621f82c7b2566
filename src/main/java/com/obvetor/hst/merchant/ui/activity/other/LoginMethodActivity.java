/*
 * Lets the user turn fingerprint login on or off and stores the choice as the boolean preference
 * "fingerprintRecognition". initView reads the stored value into fingerprintEnabled and the
 * switch. onClick flips that flag first, then either asks for confirmation before switching off or
 * checks that the device is ready for fingerprints before saving an enable. fingerprintEnabled and
 * tipDialog are shared by the click handler and the dialog callbacks, so the flag can hold an
 * unsaved value until a dialog button is pressed.
 */
package com.obvetor.hst.merchant.ui.activity.other;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;
import com.obvetor.hst.merchant.R;

import util.LogUtils;
import app.util.PrefsStore;
import app.util.WindowHelper;

import com.obvetor.hst.merchant.ui.base.BaseActivity;
import com.obvetor.hst.merchant.utils.StatusBarUtils;
import com.obvetor.hst.merchant.widget.SwitchButton;
import com.obvetor.hst.merchant.widget.TitlebarView;

import app.dialog.ConfirmDialog2;

import dialog.ViewPresenter;

public class LoginMethodActivity extends BaseActivity {
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.switch_btn)
    public SwitchButton switchBtn;

    /**
     * In-memory copy of the stored preference; it reaches storage only through
     * saveFingerprintSetting.
     */
    public boolean fingerprintEnabled = false; // 是否启用指纹登录
    /**
     * Only one dialog is kept at a time; each show method dismisses the previous one before
     * replacing it.
     */
    public ConfirmDialog2 tipDialog;

    @Override
    public int getLayoutId() {
        WindowHelper.applyWindowOption(this, true);
        StatusBarUtils.setDarkStatusIcon(this, true);
        return 2131558467;
    }

    @Override
    public ViewPresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        // 读取指纹登录开关状态
        fingerprintEnabled = PrefsStore.getBoolean("fingerprintRecognition", false);
        // Puts the stored value on the switch; when nothing was saved the default is off.
        switchBtn.setChecked(fingerprintEnabled);
    }


    @OnClick({R.id.switch_btn})
    public void onClick(View v) {
        // The flag is flipped before any check, so each branch below sees the requested new state.
        fingerprintEnabled = !fingerprintEnabled;
        // Turning off is not saved here; the flag now reads false and the dialog callbacks decide
        // what is stored.
        if (!fingerprintEnabled) {
            showConfirmDialog("请确认是否关闭指纹登录方式？");
            return;
        }
        if (!checkFingerprintAvailable(context)) {  // 检查指纹功能是否可用
            // Undoes the flip and pushes the old state back to the switch, so view and stored
            // value agree when the device cannot use fingerprints.
            fingerprintEnabled = !fingerprintEnabled;  // 恢复原状态
            switchBtn.setChecked(fingerprintEnabled);
            return;
        }
        // Reached only when enabling and every device check has passed.
        saveFingerprintSetting();
    }

    /**
     * Persists whatever fingerprintEnabled holds right now, so callers must set the flag before
     * calling.
     */
    public final void saveFingerprintSetting() {
        // 保存指纹设置
        LogUtils.log("touthEnable=" + fingerprintEnabled);
        PrefsStore.putBoolean("fingerprintRecognition", fingerprintEnabled);
    }

    // 显示确认弹框
    public final void showConfirmDialog(String message) {
        if (tipDialog != null) {
            tipDialog.dismissDialog();
        }
        tipDialog = new ConfirmDialog2(context, "提示", message, Gravity.CENTER, false, false);
        tipDialog.setOnBtnOnClickListener(new ConfirmDialog2.ConfirmDialogListener() {
            @Override
            public void onConfirmClick(View view) {

                // The confirm callback sits on the button labelled "取消" (cancel) below, so this
                // path keeps fingerprint login on: the flag, false after onClick, flips back to
                // true and is then shown and saved.
                fingerprintEnabled = !fingerprintEnabled;
                switchBtn.setChecked(fingerprintEnabled);
                saveFingerprintSetting();

            }

            @Override
            public void onCancelClick(View v) {
                // The cancel callback sits on the button labelled "确认" (confirm), so this path
                // stores the switch-off.
                fingerprintEnabled = false;
                saveFingerprintSetting();
            }
        });

        tipDialog.setMessageGravity(Gravity.CENTER);
        // The confirm slot is given the cancel text and the cancel slot the confirm text, which
        // matches the callback behaviour above.
        tipDialog.setConfirmButtonText("取消");
        tipDialog.setCancelText("确认");
        tipDialog.showDialog();

    }

    // 显示设置弹框
    public final void showSettingsDialog(String message) {
        if (tipDialog != null) {
            tipDialog.dismissDialog();
        }
        // Uses the constructor without a gravity argument, unlike showConfirmDialog.
        tipDialog = new ConfirmDialog2(context, "提示", message, false, false);
        tipDialog.setOnBtnOnClickListener(new ConfirmDialog2.ConfirmDialogListener() {
            @Override
            public void onConfirmClick(View view) {


            }

            @Override
            public void onCancelClick(View v) {
                // The "去设置" (go to settings) button opens the system settings screen so the user
                // can set a screen lock or enroll a fingerprint; the other button runs no code of
                // its own.
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                startActivity(intent);


            }
        });

        tipDialog.setCancelText("去设置");
        tipDialog.showDialog();

    }

    /**
     * Returns true only when the OS is API 23 (M) or newer, fingerprint hardware exists, a secure
     * lock screen is set and at least one fingerprint is enrolled. The checks run in that order
     * and stop at the first failure; the last two failures also open the settings dialog, and any
     * exception yields false.
     */
    public boolean checkFingerprintAvailable(Context context) {
        try {
            // 检查是否支持指纹功能
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                LogUtils.log("您的系统版本过低，不支持指纹功能");
                return false;
            }
            // FingerprintManager exists only from API 23, which is why the version check has to
            // come first.
            KeyguardManager keyguardManager = context.getSystemService(KeyguardManager.class);
            FingerprintManager fingerprintManager = context.getSystemService(FingerprintManager.class);
            // 检查手机是否支持指纹硬件
            if (!fingerprintManager.isHardwareDetected()) {
                LogUtils.log("您的手机不支持指纹功能");
                return false;
            }
            if (!keyguardManager.isKeyguardSecure()) {
                // 检查是否设置了锁屏
                showSettingsDialog("您还未设置锁屏，请先设置锁屏并添加一个指纹");
                LogUtils.log("您还未设置锁屏，请先设置锁屏并添加一个指纹");
                return false;
            }
            // 检查是否至少有一个指纹被录入
            if (!fingerprintManager.hasEnrolledFingerprints()) {
                showSettingsDialog("您至少需要在系统设置中添加一个指纹");
                LogUtils.log("您至少需要在系统设置中添加一个指纹");
                return false;
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
