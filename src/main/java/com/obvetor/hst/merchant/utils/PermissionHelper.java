/*
 * Requests a set of Android runtime permissions through RxPermissions and reports one combined
 * outcome to an ActionCallback. requestPermissions resets the static counters, shows a permission
 * tip and subscribes; each emitted Permission goes to onPermissionResult, which sorts it as
 * granted, denied-but-askable or permanently denied and then calls handleRequestResult. Once the
 * count of results equals the number requested, exactly one callback branch runs. The counters and
 * list are static and shared by every caller, and only requestPermissions resets them.
 */
package com.obvetor.hst.merchant.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.inputs.ActionCallback;
import app.dialog.ConfirmDialog;
import app.util.FileUtils;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;

import permission.PermissionTip;

public class PermissionHelper {

    /**
     * Number of results received so far in the current request; the final decision waits until it
     * equals the requested count.
     */
    public static int resultCount;
    /**
     * Results denied while the system would still show the prompt again.
     */
    public static int rationaleCount;
    public static ConfirmDialog dialog;
    /**
     * Permissions denied with "never ask again"; their labels go into the settings dialog.
     */
    public static ArrayList<Permission> deniedPermissions = new ArrayList<>();

    /**
     * Joins a label for each permanently denied permission, each followed by the separator. Names
     * with no case add nothing, so if none match, the generic fallback is returned. Example:
     * CAMERA and RECORD_AUDIO give the camera and microphone labels joined by one separator.
     */
    public static String getPermissionNames() {
        String str = "相关";
        if (deniedPermissions == null || deniedPermissions.size() == 0) {
            return str;
        }
        StringBuilder sb = new StringBuilder();

        for (Permission permission : deniedPermissions) {
            switch (permission.name) {
                case Manifest.permission.CAMERA:
                    sb.append("相机");
                    sb.append("、");
                    break;
                case Manifest.permission.CALL_PHONE:
                    sb.append("电话");
                    sb.append("、");
                    break;
                case Manifest.permission.RECORD_AUDIO:
                    sb.append("麦克风");
                    sb.append("、");
                    break;
                case Manifest.permission.REQUEST_INSTALL_PACKAGES:
                    sb.append("应用内安装其他应用");
                    sb.append("、");
                    break;
                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                    sb.append("存储");
                    sb.append("、");
                    break;
            }
        }
        if (TextUtils.isEmpty(sb.toString())) return str;
        // The separator is one character, so cutting the last character removes only the trailing
        // one.
        return sb.toString().substring(0, sb.toString().length() - 1);
    }

    /**
     * Runs after every single result, but acts only when resultCount equals length. Counts only
     * grow, so the final branch runs once per request. Example: length 2, first result granted
     * gives 1 and no action; the second result gives 2 and a decision.
     */
    public static void handleRequestResult(FragmentActivity activity, int length, ActionCallback actionCallback) {

        if (resultCount == length) {
            if (rationaleCount == 0 && deniedPermissions.size() == 0) {
                PermissionTip.dismissTipDelayed();
                // 所有权限全部申请成功
                actionCallback.onSecond();
            } else if (deniedPermissions.size() == 0) {
                PermissionTip.dismissTipDelayed();
                // 部分权限被拒绝，但仍可再次申请
                actionCallback.onThird();
            } else {
                // onFirst is called before the dialog is built. In the dialog, confirm opens the
                // app's settings screen and cancel does nothing.
                actionCallback.onFirst();
                String permissionNames = getPermissionNames();
                dialog = new ConfirmDialog(activity, "请前往设置-应用中开启" + permissionNames + "权限，以确保功能正常使用！");
                dialog.setOnBtnOnClickListener(new ConfirmDialog.ButtonListener() {
                    @Override
                    public void onConfirm(View view) {
                        FileUtils.openAppSettings(activity);
                    }

                    @Override
                    public void onCancel(View view) {
                    }
                });
            }
        }
    }

    /**
     * Each branch increments resultCount before handleRequestResult so that the last result
     * reaches length.
     */
    public static void onPermissionResult(FragmentActivity activity, int length, ActionCallback actionCallback, Permission permission) throws Exception {
        if (permission.granted) {
            // 用户已经同意该权限
            resultCount++;
            handleRequestResult(activity, length, actionCallback);
        } else if (permission.shouldShowRequestPermissionRationale) {
            // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
            resultCount++;
            rationaleCount++;
            handleRequestResult(activity, length, actionCallback);
        } else {
            // 用户拒绝了该权限，并且选中『不再询问』
            resultCount++;
            deniedPermissions.add(permission);
            handleRequestResult(activity, length, actionCallback);
        }
    }

    @SuppressLint("CheckResult")
    public static void requestPermissions(FragmentActivity activity, ActionCallback actionCallback, String... strings) {
        // Clearing state before subscribing keeps counts from an earlier request out of this one's
        // totals.
        deniedPermissions.clear();
        resultCount = 0;
        rationaleCount = 0;
        final int length = strings.length;
        // The tip is dismissed on the two branches that have no permanent denial.
        PermissionTip.showPermissionTip(activity, strings);
        RxPermissions rxPermissions = new RxPermissions(activity);
        // requestEach emits one Permission per requested name. Each is handled on the main thread,
        // where the dialog and callbacks run.
        rxPermissions
                .requestEach(strings)
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(permission -> onPermissionResult(activity, length, actionCallback, permission));
    }
}
