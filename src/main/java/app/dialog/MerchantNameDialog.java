/*
 * Asks for a new merchant short name, shows when it was last changed, and passes the accepted name
 * to a MerchantNameListener. The stored channelCode preference picks the rules: it sets both the
 * hint and the maximum length watcher when the dialog is built, and again the minimum length
 * checked when confirm is pressed. Confirm rejects an empty or too short name with a toast and
 * keeps the dialog open; otherwise it notifies the listener and closes. Cancel notifies and
 * closes.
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
import com.obvetor.hst.merchant.utils.DateUtils2;
import com.obvetor.hst.merchant.utils.ToastUtils2;

import app.inputs.MaxLengthWatcher;
import app.util.FileUtils;
import app.util.PrefsStore;

public class MerchantNameDialog implements View.OnClickListener {


    public Dialog dialog;
    public MerchantNameListener listener;
    public EditText nameInput;
    public TextView lastModifiedView, cancelButton, confirmButton;


    public MerchantNameDialog(Context context, String updateTime) {
        dialog = new Dialog(context, R.style.Common_Dialog);
        // Only the buttons or dismiss can close it, since outside touches and the back key are
        // disabled.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_merchant_name_update);

        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (FileUtils.getScreenWidth(context) * 0.8f);
        window.setAttributes(params);

        window.findViewById(R.id.dialog_root);
        nameInput = window.findViewById(R.id.name_input);
        lastModifiedView = window.findViewById(R.id.input_value);
        cancelButton = window.findViewById(R.id.dialog_cancel);
        confirmButton = window.findViewById(R.id.dialog_confirm);

        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        // The last-modified line is hidden when updateTime is null or empty, though its text is
        // still set.
        lastModifiedView.setVisibility(TextUtils.isEmpty(updateTime) ? View.GONE : View.VISIBLE);
        lastModifiedView.setText("上一次修改时间：" + DateUtils2.normalizeDottedDateTime(updateTime));
        // Channel code comparing equal here allows up to 20 characters; every other code gets a
        // 12-character cap.
        if (PrefsStore.getString("channelCode").equals("UMPAY")) {
            nameInput.setHint("请输入新的商户简称(20字符以内)");
            nameInput.addTextChangedListener(new MaxLengthWatcher(nameInput, 20));
        } else {
            nameInput.setHint("请输入新的商户简称(12字符以内)");
            nameInput.addTextChangedListener(new MaxLengthWatcher(nameInput, 12));
        }

    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void show() {
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_cancel:
                if (listener != null) {
                    listener.onCancel(v);//取消
                    dismiss();
                }
                break;
            case R.id.dialog_confirm:
                // An empty name shows a toast and returns, leaving the dialog open.
                if (TextUtils.isEmpty(nameInput.getText().toString())) {
                    ToastUtils2.showToast("请输入新的商户简称！", ToastUtils2.ToastType.POINT);
                    return;
                }

                // Under the 20-character channel, names shorter than 3 are refused, e.g. "ab"
                // (length 2) gets the toast.
                if (nameInput.getText().toString().length() < 3 && PrefsStore.getString("channelCode").equals("UMPAY")) {
                    ToastUtils2.showToast("商户简称长度3-20位！", ToastUtils2.ToastType.POINT);
                    return;
                }

                // Under this channel a single character is refused; other channel codes need only
                // a non-empty name.
                if (nameInput.getText().toString().length() < 2 && PrefsStore.getString("channelCode").equals("LSPAY")) {
                    ToastUtils2.showToast("商户简称长度2-12位！", ToastUtils2.ToastType.POINT);
                    return;
                }

                // Closes only when a listener is registered; without one a valid name leaves the
                // dialog open.
                if (listener != null) {
                    listener.onConfirm(v, nameInput.getText().toString()); //确认
                    dismiss();
                }
                break;
        }
    }

    public void setOnBtnOnClickListener(MerchantNameListener listener) {
        this.listener = listener;
    }


    public interface MerchantNameListener {
        public void onConfirm(View view, String value);    //单次输入

        public void onCancel(View view);
    }
}
