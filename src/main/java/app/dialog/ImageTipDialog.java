/*
 * Shows a full-width bottom dialog with an optional title and an image loaded from a URL through
 * GlideUtils, and reports button taps to an ImageTipListener together with that URL. In
 * single-button mode the first button is hidden and the second is relabelled 知道了 and just closes
 * the dialog. The close icon always dismisses.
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

import app.util.GlideUtils;
import util.LogUtils;

import com.obvetor.hst.merchant.R;

public class ImageTipDialog implements View.OnClickListener {
    public Dialog dialog;

    public TextView titleView;
    public ImageView closeView;
    public ImageView imageView;
    public TextView firstButton, secondButton;

    public ImageTipListener listener;
    /**
     * Kept so that both listener callbacks receive the URL the dialog was built with.
     */
    public String imageUrl;

    public boolean singleButton;

    public ImageTipDialog(Context context, String title, String imgUrl, boolean singleButton) {
        dialog = new Dialog(context, R.style.GI_DialogFrameLess);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(false);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setContentView(R.layout.dialog_image_tip);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(layoutParams);

        titleView = dialogWindow.findViewById(R.id.title);
        closeView = dialogWindow.findViewById(R.id.iv_close);
        imageView = dialogWindow.findViewById(R.id.imageView);
        firstButton = dialogWindow.findViewById(R.id.btnFirst);
        secondButton = dialogWindow.findViewById(R.id.btnSecond);
        closeView.setOnClickListener(this);
        firstButton.setOnClickListener(this);
        secondButton.setOnClickListener(this);

        this.singleButton = singleButton;
        imageUrl = imgUrl;
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        if (singleButton) {
            firstButton.setVisibility(View.GONE);
            secondButton.setText("知道了");
        }
        LogUtils.log("imgUrl=" + imgUrl);
        GlideUtils.loadImageFromContext(context, imgUrl, imageView);
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void show() {
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // In two-button mode a listener must be set before either button is tapped; in
        // single-button mode the first button is hidden.
        switch (v.getId()) {
            case R.id.btnFirst:
                listener.onFirstClick(imageUrl);
                break;
            case R.id.btnSecond:
                if (singleButton) {
                    dismiss();
                } else {
                    // In two-button mode neither button closes the dialog; the listener decides
                    // whether to call dismiss().
                    listener.onSecondClick(imageUrl);
                }
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }


    public void setOnBtnOnClickListener(ImageTipListener listener) {
        this.listener = listener;
    }

    public interface ImageTipListener {
        public void onFirstClick(String url);

        public void onSecondClick(String url);
    }
}
