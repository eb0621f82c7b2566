/*
 * Shows an image from a URL across the full window. The dialog closes when the photo or the
 * surrounding root layout is tapped, both through BaseActivity.SingleClickListener. The confirm
 * button reports to a PhotoDialogListener and then dismisses, but only when a listener has been
 * set.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.GlideUtils;

import com.obvetor.hst.merchant.R;

import com.obvetor.hst.merchant.ui.base.BaseActivity;

public class PhotoDialog implements View.OnClickListener {

    public Dialog dialog;

    public LinearLayout rootLayout;

    public ImageView photoView;
    public TextView confirmButton;

    public PhotoDialogListener listener;

    public PhotoDialog(Context context, String url) {
        dialog = new Dialog(context, R.style.HB_MyDialogStyle);
        // Neither an outside touch nor the back key cancels, so the dialog closes through a tap on
        // the photo, the root layout or the button.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setContentView(R.layout.dialog_take_photo);
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rootLayout = dialogWindow.findViewById(R.id.ll_root_layout);
        photoView = dialogWindow.findViewById(R.id.photo);
        confirmButton = dialogWindow.findViewById(R.id.btnFirst);
        confirmButton.setOnClickListener(this);
        GlideUtils.loadImageFromContext(context, url, photoView);
        photoView.setOnClickListener(new BaseActivity.SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dismiss();
            }
        });

        rootLayout.setOnClickListener(new BaseActivity.SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dismiss();
            }
        });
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
            // The confirm button reports through onSecondClick, not onFirstClick, and closes the
            // dialog afterwards; with no listener set, the tap does nothing.
            case R.id.btnFirst:
                if (listener != null) {
                    listener.onSecondClick(v);
                    dismiss();
                }
                break;
            case R.id.btnClose:
                if (listener != null) {
                    listener.onFirstClick(v);
                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    public void setOnBtnOnClickListener(PhotoDialogListener listener) {
        this.listener = listener;
    }

    public interface PhotoDialogListener {
        public void onFirstClick(View v);

        public void onSecondClick(View v);
    }
}
