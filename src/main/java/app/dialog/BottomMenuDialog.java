/*
 * Wraps a plain Dialog, rather than extending one, to show a full-width menu pinned to the bottom
 * of the screen with confirm, cancel and close controls. All the setup happens in the constructor,
 * so showDialog and dismissDialog only show and hide the dialog. Every tap goes through the single
 * onClick, which forwards it to the listener set with setOnBtnOnClickListener.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.obvetor.hst.merchant.R;

public class BottomMenuDialog implements View.OnClickListener {

    private Dialog dialog;
    private TextView confirmButton, cancelButton, closeButton;
    private ButtonClickListener listener;

    public BottomMenuDialog(Context mContext) {
        // Tapping outside the dialog or pressing back closes it without calling the listener.
        dialog = new Dialog(mContext, R.style.Theme_DeviceDefault_Dialog_NoActionBar_Fullscreen);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_bottom_menu);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
        //绑定按钮
        confirmButton = (TextView) window.findViewById(R.id.confirm_tv);
        cancelButton = (TextView) window.findViewById(R.id.cancel_tv);
        // The close control is looked up by the close_img id and cast to TextView, so the layout
        // must declare it as a TextView or a subclass of one.
        closeButton = (TextView) window.findViewById(R.id.close_img);
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    /**
     * 关闭弹窗
     */
    public void dismissDialog() {
        dialog.dismiss();
    }

    /**
     * 展示弹窗
     */
    public void showDialog() {
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // Confirm and cancel dismiss the dialog only when a listener is set; with none, those taps
        // leave it open, while close always dismisses it.
        switch (v.getId()) {
            case R.id.confirm_tv:
                if(listener != null) {
                    listener.onConfirmClick(v);
                    dismissDialog();
                }
                break;
            case R.id.cancel_tv:
                if(listener != null) {
                    listener.onCancelClick(v);
                    dismissDialog();
                }
                break;
            case R.id.close_img:
                dismissDialog();
                break;
        }
    }

    public void setOnBtnOnClickListener(ButtonClickListener listener) {
        this.listener = listener;
    }

    public interface ButtonClickListener {
        void onConfirmClick(View v);
        void onCancelClick(View v);
    }

}
