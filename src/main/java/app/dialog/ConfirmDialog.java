/*
 * Shows a message dialog whose cancel and confirm buttons report taps through ButtonListener. The
 * window width is set to 80 percent of the screen width, and setMessage can replace the text after
 * construction.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import app.util.FileUtils;

import com.obvetor.hst.merchant.R;

public class ConfirmDialog implements View.OnClickListener {

    public Dialog dialog;
    public Button cancelButton, confirmButton;
    public ButtonListener listener;
    public boolean hideCancel;
    public TextView messageView;

    public ConfirmDialog(Context context, String message) {
        dialog = new Dialog(context, R.style.dialogBg);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_confirm);
        WindowManager.LayoutParams params = window.getAttributes();
        // For example, a screen 1080 pixels wide gives 1080 * 0.8 = 864 pixels after the cast to
        // int.
        params.width = (int) (FileUtils.getScreenWidth(context) * 0.8f);
        window.setAttributes(params);
        messageView = window.findViewById(R.id.text);
        cancelButton = window.findViewById(R.id.cancelButton);
        confirmButton = window.findViewById(R.id.confirmButton);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        if (hideCancel) {
            cancelButton.setVisibility(View.GONE);
        }
        messageView.setText(message);
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void setMessage(String message) {
        this.messageView.setText(message);
    }

    public void show() {
        dialog.show();
    }

    /**
     * Each button calls the matching listener method and then closes the dialog. With no listener
     * set, a tap neither notifies nor closes.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.cancelButton) {
            if (this.listener != null) {
                this.listener.onCancel(view);
                dismiss();
            }
        } else if (id == R.id.confirmButton) {
            if (this.listener != null) {
                this.listener.onConfirm(view);
                dismiss();
            }
        }
    }

    public void setOnBtnOnClickListener(ButtonListener listener) {
        this.listener = listener;
    }

    /**
     * Both methods receive the view of the button that was tapped.
     */
    public interface ButtonListener {
        void onCancel(View view);
        void onConfirm(View view);
    }
}
