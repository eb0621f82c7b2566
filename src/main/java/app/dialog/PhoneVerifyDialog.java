/*
 * Changes a phone number in two steps inside one dialog: the user enters a new number and taps the
 * get-code view, which calls onPhoneSubmit, then types the received code and confirms, which calls
 * onCodeSubmit. Both steps first check that the number is non-empty and at least 11 characters
 * long, showing a toast and staying open otherwise. The dialog closes only through cancel with a
 * registered listener or a dismiss from the caller.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.utils.ToastUtils2;

import app.util.FileUtils;

public class PhoneVerifyDialog implements View.OnClickListener {


    public Dialog dialog;
    public View root;
    public PhoneVerifyListener listener;
    public TextView tvMessage, tvConfirm, tvCancel;
    public EditText etInput, etCode;
    public TextView tvGetCode;


    public PhoneVerifyDialog(Context context, String message, String hint) {
        dialog = new Dialog(context, R.style.Common_Dialog);
        dialog.setCanceledOnTouchOutside(false);
        // Outside touches and the back key cannot close it.
        dialog.setCancelable(false);

        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_phone_verify);

        WindowManager.LayoutParams params = window.getAttributes();
        // Width is 80% of the screen, e.g. 1080 px becomes 864 px.
        params.width = (int) (FileUtils.getScreenWidth(context) * 0.8f);
        window.setAttributes(params);

        root = window.findViewById(R.id.dialog_root);
        tvMessage = (TextView) window.findViewById(R.id.dialog_message);
        etInput = (EditText) window.findViewById(R.id.input_value);
        etCode = (EditText) window.findViewById(R.id.identify_code);
        tvGetCode = (TextView) window.findViewById(R.id.tv_get_code);
        tvCancel = (TextView) window.findViewById(R.id.dialog_cancel);
        tvConfirm = (TextView) window.findViewById(R.id.dialog_confirm);

        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        tvGetCode.setOnClickListener(this);

        tvCancel.setVisibility(View.VISIBLE);
        root.setVisibility(View.VISIBLE);
        tvMessage.setText(message);
        etInput.setHint(hint);
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void setConfirmText(String confirmText) {
        tvConfirm.setText(confirmText);
    }

    public void show() {
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_cancel:
                // Without a listener, cancel does nothing and the dialog stays open.
                if (listener != null) {
                    listener.onCancel(v);//取消
                    dismiss();
                }
                break;
            case R.id.dialog_confirm:
                if (listener != null) {
                    // All checks run only when a listener is registered; otherwise confirm is
                    // ignored.
                    if (TextUtils.isEmpty(etInput.getText().toString())) {
                        ToastUtils2.showToast("请输入新的手机号码", ToastUtils2.ToastType.POINT);
                        return;
                    }
                    // Only length is checked: a 10-character entry gets the toast, while 11 or
                    // more passes.
                    if (etInput.getText().length() < 11) {
                        ToastUtils2.showToast("请输入正确的手机号码！", ToastUtils2.ToastType.POINT);
                        return;
                    }
                    // The code must be non-empty; its length and content are not checked here.
                    if (TextUtils.isEmpty(etCode.getText().toString())) {
                        ToastUtils2.showToast("请输入验证码", ToastUtils2.ToastType.POINT);
                        return;
                    }
                    // Only the code is passed; the number stays in etInput, which is public, and
                    // the dialog is not closed here.
                    listener.onCodeSubmit(v, etCode.getText().toString()); //确认
                }
                break;
            case R.id.tv_get_code:
                if (listener != null) {
                    if (TextUtils.isEmpty(etInput.getText().toString())) {
                        ToastUtils2.showToast("请输入新的手机号码", ToastUtils2.ToastType.POINT);
                        return;
                    }
                    // Same number check as confirm, so a code is requested only for a number of at
                    // least 11 characters.
                    if (etInput.getText().length() < 11) {
                        ToastUtils2.showToast("请输入正确的手机号码！", ToastUtils2.ToastType.POINT);
                        return;
                    }
                    // The dialog stays open so the user can type the code that arrives.
                    listener.onPhoneSubmit(v, etInput.getText().toString()); //手机号提交
                }
                break;
        }
    }

    public void setOnBtnOnClickListener(PhoneVerifyListener listener) {
        this.listener = listener;
    }


    /**
     * onPhoneSubmit receives the number when a code is requested, and onCodeSubmit receives the
     * code on confirm.
     */
    public interface PhoneVerifyListener {
        public void onCodeSubmit(View view, String value);    //验证码

        public void onPhoneSubmit(View view, String value);    //手机号

        public void onCancel(View view);
    }
}
