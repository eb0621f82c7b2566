/*
 * Builds a bottom-anchored, full-width dialog from the dialog_bottom layout and sends its three
 * buttons through one click handler. The constructor inflates the window, finds the title, icon
 * and button views and registers this object as their click listener, so showDialog can be called
 * straight after construction. Close always dismisses. The positive and negative buttons forward
 * to BottomDialogListener and then dismiss, but only once a listener has been set with
 * setOnBtnOnClickListener.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvetor.hst.merchant.R;

/**
 * 底部选择模块使用
 */
public class BottomDialog implements View.OnClickListener {

    public Dialog dialog;
    public TextView titleView;
    public ImageView iconView;
    public ImageView closeButton;
    public BottomDialogListener listener;
    public TextView positiveButton;
    public TextView negativeButton;

    public void showDialog() {
        dialog.show();
    }


    @Override
    public void onClick(View v) {
        // Dispatches on view id. With no listener set, positive and negative clicks do nothing and
        // the dialog stays open, while close still dismisses. The back key cannot cancel this
        // dialog, so the remaining ways out are a tap outside or dismissDialog.
        switch (v.getId()) {
            case R.id.iv_close:
                dismissDialog();
                break;
            case R.id.iv_positive:
                if (listener != null) {
                    listener.onPositiveClick(v);
                    dismissDialog();
                }
                break;
            case R.id.iv_negative:
                if (listener != null) {
                    listener.onNegativeClick(v);
                    dismissDialog();
                }
                break;
        }
    }

    public void setOnBtnOnClickListener(BottomDialogListener listener) {
        this.listener = listener;
    }

    public interface BottomDialogListener {
        void onNegativeClick(View v);

        void onPositiveClick(View v);
    }

    public void dismissDialog() {
        dialog.dismiss();
    }

    public BottomDialog(Context context, String vcCode, int res) {
        dialog = new Dialog(context, R.style.PopDialog); // 创建自定义样式dialog
        dialog.setCanceledOnTouchOutside(true); // 点击外部区域是否隐藏
        dialog.setCancelable(false); //是否可以返回键取消
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_bottom);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);

        titleView = window.findViewById(com.obvetor.hst.merchant.R.id.title);
        iconView = window.findViewById(R.id.iv_icon);
        closeButton = window.findViewById(R.id.iv_close);
        positiveButton = window.findViewById(R.id.iv_positive);
        negativeButton = window.findViewById(R.id.iv_negative);
        closeButton.setOnClickListener(this);
        positiveButton.setOnClickListener(this);
        negativeButton.setOnClickListener(this);

        // An empty or null title keeps whatever text the layout defines.
        if (!TextUtils.isEmpty(vcCode)) {
            titleView.setText(vcCode);
        }

        // The icon is applied on every construction; setIconResource can swap it later.
        setIconResource(res);

    }

    public void setIconResource(int res) {
        iconView.setImageResource(res);

    }

}
