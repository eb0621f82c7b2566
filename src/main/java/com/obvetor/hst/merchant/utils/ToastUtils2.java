/*
 * Shows short toasts through the application context. The typed variant inflates a custom layout
 * per ToastType and puts the message into its text view. The plain variants use Toast.makeText,
 * and the show methods only forward to the matching showToast. Null or empty messages show
 * nothing.
 */
package com.obvetor.hst.merchant.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.app.App;

public class ToastUtils2 {

    /**
     * 自定义 Toast
     */
    public static void showToast(final String message, final ToastType mToastType) {

        // TextUtils.isEmpty is true for null and for empty text, so neither shows a toast.
        if (TextUtils.isEmpty(message)) {
            return;
        }

        // The application context lets this be called without an Activity.
        Toast toast = new Toast(App.getAppContext());

        View view = null;

        // Each type has its own layout, and each layout needs a TextView with id
        // tv_toast_message_id, which is looked up below.
        switch (mToastType) {
            case ERROR:
                view = LayoutInflater.from(App.getAppContext()).inflate(R.layout.toast_error_bg, null);
                break;
            case WARNING:
                view = LayoutInflater.from(App.getAppContext()).inflate(R.layout.toast_warning_bg, null);
                break;
            case SUCCEED:
                view = LayoutInflater.from(App.getAppContext()).inflate(R.layout.toast_succeed_bg, null);
                break;
            case POINT:
                view = LayoutInflater.from(App.getAppContext()).inflate(R.layout.toast_point_bg, null);
                break;
        }

        if (null != view) {
            TextView textView = (TextView) view.findViewById(R.id.tv_toast_message_id);
            textView.setText(message);
            toast.setDuration(Toast.LENGTH_SHORT);
            // POINT keeps the system's default toast position; every other type is centred.
            if (mToastType != ToastType.POINT) {
                toast.setGravity(Gravity.CENTER, 0, 0);
            }
            toast.setView(view);
            toast.show();
        } else {
            showShortToast(message);
        }
    }

    /**
     * 短时间显示Toast
     *
     * @param info 显示的内容
     */
    public static void showShortToast(String info) {
        if (TextUtils.isEmpty(info)) {
            return;
        }
        Toast.makeText(App.getAppContext(), info, Toast.LENGTH_SHORT).show();
    }

    /**
     * Same as showToast(String, ToastType).
     */
    public static void show(String message, ToastType mToastType) {
        showToast(message, mToastType);
    }

    /**
     * Plain short toast shown with the given context.
     */
    public static void showToast(Context context, CharSequence message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        // A null context falls back to the application context.
        Toast.makeText(context != null ? context : App.getAppContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Same as showToast(Context, CharSequence).
     */
    public static void show(Context context, CharSequence message) {
        showToast(context, message);
    }

    /**
     * 自定义 Toast 显示类型，对应自定义 toast 布局
     */
    public enum ToastType {
        /**
         * Each constant selects one toast layout in showToast.
         */
        SUCCEED, ERROR, POINT, WARNING;

        ToastType() {
        }
    }
}
