/*
 * Builds a plain Dialog with a message, one text field and cancel and confirm buttons, and
 * forwards button clicks to an InputListener. The caller constructs it, registers a listener with
 * setOnBtnOnClickListener, then calls show. Cancel notifies the listener and closes; confirm hands
 * over the typed text but leaves closing to the listener.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.obvetor.hst.merchant.R;

import app.util.FileUtils;

public class InputDialog implements View.OnClickListener {


    public Dialog dialog;
    public View root;
    public InputListener listener;
    public TextView tvMessage, tvConfirm, tvCancel;
    public EditText etInput;


    public InputDialog(Context context, String message, String hint) {
        dialog = new Dialog(context, R.style.Common_Dialog);
        // Neither an outside touch nor the back key closes it, so only the buttons or an explicit
        // dismiss can.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_input);

        WindowManager.LayoutParams params = window.getAttributes();
        // Width is 80% of the screen, e.g. 720 px becomes 576 px.
        params.width = (int) (FileUtils.getScreenWidth(context) * 0.8f);
        window.setAttributes(params);

        root = window.findViewById(R.id.dialog_root);
        tvMessage = (TextView) window.findViewById(R.id.dialog_message);
        etInput = (EditText) window.findViewById(R.id.input_value);
        tvCancel = (TextView) window.findViewById(R.id.dialog_cancel);
        tvConfirm = (TextView) window.findViewById(R.id.dialog_confirm);

        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);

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
                // With no listener registered the cancel button does nothing, and the
                // non-cancelable dialog stays open.
                if (listener != null) {
                    listener.onCancel(v);//取消
                    dismiss();
                }
                break;
            case R.id.dialog_confirm:
                if (listener != null) {
                    // The value may be an empty string; the dialog stays open until the listener
                    // calls dismiss.
                    listener.onConfirm(v, etInput.getText().toString()); //确认
                }
                break;
        }
    }

    public void setOnBtnOnClickListener(InputListener listener) {
        this.listener = listener;
    }


    /**
     * Confirm carries the current text of the input field, which can be empty.
     */
    public interface InputListener {
        public void onConfirm(View view, String value);    //单次输入

        public void onCancel(View view);
    }
}
