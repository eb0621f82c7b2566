/*
 * Builds a confirmation dialog at 80% of screen width with a title, a message, a cancel button and
 * a submit button. Its constructor variants differ in which parts are shown, how the message is
 * aligned, and in one case which layout is used. Every variant creates its own Dialog with the
 * PopDialog2 style, disables both back-key and outside-touch cancelling, looks up the views and
 * registers this object as the click listener for both buttons. Clicks go to a
 * ConfirmDialogListener set with setOnBtnOnClickListener. The setters change button texts, colour
 * and message gravity after construction, and showDialog displays the dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.util.FileUtils;

import com.obvetor.hst.merchant.R;

public class ConfirmDialog2 implements View.OnClickListener {

    public Dialog dialog;
    /**
     * Divider; the variants that hide the submit button hide this with it, so the cancel button
     * stands alone.
     */
    public View lineView;
    public TextView ivCancel;
    public TextView ivSubmit;
    public TextView ivMessage;
    public ConfirmDialogListener listener;
    public TextView titleTv;

    public void showDialog() {
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // Each button acts only when a listener is set: the listener is called first, then the
        // dialog dismisses. With no listener, neither button closes the dialog, and because back
        // and outside taps are disabled, dismissDialog is then the way to close it.
        switch (v.getId()) {
            case R.id.iv_cancel:
                if (listener != null) {
                    listener.onCancelClick(v);
                    dismissDialog();
                }
                break;
            case R.id.iv_submit:
                if (listener != null) {
                    listener.onConfirmClick(v);
                    dismissDialog();
                }
                break;
        }
    }

    /**
     * Receives the clicked view. The dialog dismisses itself after either callback returns, so
     * callbacks need not close it.
     */
    public interface ConfirmDialogListener {
        void onCancelClick(View v);

        void onConfirmClick(View v);
    }

    /**
     * Closes the dialog directly without notifying the listener; onClick calls it after notifying.
     */
    public void dismissDialog() {
        dialog.dismiss();
    }

    /**
     * Default variant: sets both title and message, shows submit and divider, and centres the
     * message.
     */
    public ConfirmDialog2(Context context, String vcCode, String message) {
        dialog = new Dialog(context, R.style.PopDialog2); // 创建自定义样式dialog
        dialog.setCanceledOnTouchOutside(false); // 点击外部区域是否隐藏
        dialog.setCancelable(false); //是否可以返回键取消
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_confirm2);
        WindowManager.LayoutParams params = window.getAttributes();
        // The dialog width is 80% of the screen width truncated to an int; a screen width of 1080
        // gives 864.
        int screenWight = FileUtils.getScreenWidth(context);// 屏幕宽度
        params.width = (int) (screenWight * 0.80f);  // 设置宽度占80%
        window.setAttributes(params);
        // 分界线
        lineView = window.findViewById(R.id.v_line);
        titleTv = window.findViewById(R.id.tv_title);
        ivCancel = window.findViewById(R.id.iv_cancel);
        ivSubmit = window.findViewById(R.id.iv_submit);
        ivMessage = window.findViewById(R.id.iv_message);
        ivSubmit.setOnClickListener(this);
        ivCancel.setOnClickListener(this);
        titleTv.setText(vcCode);
        ivMessage.setText(message);
        ivSubmit.setVisibility(View.VISIBLE);
        lineView.setVisibility(View.VISIBLE);
        ivMessage.setGravity(Gravity.CENTER);
    }

    /**
     * Same as the default variant except that the message gravity comes from the caller, for
     * example Gravity.START for left-aligned text.
     */
    public ConfirmDialog2(Context context, String vcCode, String message, int gravity) {
        dialog = new Dialog(context, R.style.PopDialog2);
        // 点击外部区域是否隐藏
        dialog.setCanceledOnTouchOutside(false);
        // 是否可以返回键取消
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_confirm2);
        WindowManager.LayoutParams params = window.getAttributes();
        // 屏幕宽度
        int screenWight = FileUtils.getScreenWidth(context);
        // 设置宽度占80%
        params.width = (int) (screenWight * 0.80f);
        window.setAttributes(params);
        // 分界线
        lineView = window.findViewById(R.id.v_line);
        titleTv = window.findViewById(R.id.tv_title);
        ivCancel = window.findViewById(R.id.iv_cancel);
        ivSubmit = window.findViewById(R.id.iv_submit);
        ivMessage = window.findViewById(R.id.iv_message);
        ivSubmit.setOnClickListener(this);
        ivCancel.setOnClickListener(this);
        titleTv.setText(vcCode);
        ivMessage.setText(message);

        lineView.setVisibility(View.VISIBLE);
        ivSubmit.setVisibility(View.VISIBLE);
        ivMessage.setGravity(gravity);
    }

    /**
     * This and setConfirmText both write the submit button label.
     */
    public void setConfirmButtonText(String s) {
        ivSubmit.setText(s);
    }

    public void setConfirmText(String s) {
        ivSubmit.setText(s);
    }

    /**
     * Overrides the message gravity chosen at construction.
     */
    public void setMessageGravity(int gravity) {
        ivMessage.setGravity(gravity);
    }

    /**
     * Takes a resolved colour int, as TextView.setTextColor expects, not a colour resource id.
     */
    public void setCancelTextColor(int holderTextColor) {
        ivCancel.setTextColor(holderTextColor);
    }

    /**
     * Setting a listener is what lets both buttons close the dialog; replacing it takes effect on
     * the next click.
     */
    public void setOnBtnOnClickListener(ConfirmDialogListener listener) {
        this.listener = listener;
    }

    public void setCancelText(String holderText) {
        ivCancel.setText(holderText);
    }

    /**
     * When hide is true, the submit button and divider are removed and cancel is the only button.
     * The message keeps the layout's own gravity because none is set here.
     */
    public ConfirmDialog2(Context context, String vcCode, String message, boolean hide) {
        dialog = new Dialog(context, R.style.PopDialog2); // 创建自定义样式dialog
        dialog.setCanceledOnTouchOutside(false); // 点击外部区域是否隐藏
        dialog.setCancelable(false); //是否可以返回键取消
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_confirm2);
        WindowManager.LayoutParams params = window.getAttributes();
        int screenWight = FileUtils.getScreenWidth(context);// 屏幕宽度
        params.width = (int) (screenWight * 0.80f);  // 设置宽度占80%
        window.setAttributes(params);
        // 分界线
        lineView = window.findViewById(R.id.v_line);
        titleTv = window.findViewById(R.id.tv_title);
        ivCancel = window.findViewById(R.id.iv_cancel);
        ivSubmit = window.findViewById(R.id.iv_submit);
        ivMessage = window.findViewById(R.id.iv_message);
        ivSubmit.setOnClickListener(this);
        ivCancel.setOnClickListener(this);

        ivSubmit.setVisibility(hide ? View.GONE : View.VISIBLE);
        lineView.setVisibility(hide ? View.GONE : View.VISIBLE);
        ivMessage.setText(message);
        titleTv.setText(vcCode);
    }

    /**
     * Takes a caller gravity plus two separate switches: hideButton removes submit and divider,
     * and hideTitle removes the title view while still setting its text.
     */
    public ConfirmDialog2(Context context, String vcCode, String message, int gravity, boolean hideButton, boolean hideTitle) {
        dialog = new Dialog(context, R.style.PopDialog2); // 创建自定义样式dialog
        dialog.setCanceledOnTouchOutside(false); // 点击外部区域是否隐藏
        dialog.setCancelable(false); //是否可以返回键取消
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_confirm2);
        WindowManager.LayoutParams params = window.getAttributes();
        int screenWight = FileUtils.getScreenWidth(context);// 屏幕宽度
        params.width = (int) (screenWight * 0.80f);  // 设置宽度占80%
        window.setAttributes(params);
        // 分界线
        lineView = window.findViewById(R.id.v_line);
        titleTv = window.findViewById(R.id.tv_title);
        ivCancel = window.findViewById(R.id.iv_cancel);
        ivSubmit = window.findViewById(R.id.iv_submit);
        ivMessage = window.findViewById(R.id.iv_message);
        ivSubmit.setOnClickListener(this);
        ivCancel.setOnClickListener(this);

        ivSubmit.setVisibility(hideButton ? View.GONE : View.VISIBLE);
        lineView.setVisibility(hideButton ? View.GONE : View.VISIBLE);
        titleTv.setVisibility(hideTitle ? View.GONE : View.VISIBLE);
        titleTv.setText(vcCode);
        ivMessage.setGravity(gravity);
        ivMessage.setText(message);
    }

    /**
     * Uses a different layout: layoutType 1 selects dialog_confirm3 and any other value selects
     * dialog_confirm4. The submit button and divider are always hidden, and the title is always
     * shown with vcCode.
     */
    public ConfirmDialog2(Context context, String vcCode, String message, int type, int layoutType) {
        dialog = new Dialog(context, R.style.PopDialog2); // 创建自定义样式dialog
        dialog.setCanceledOnTouchOutside(false); // 点击外部区域是否隐藏
        dialog.setCancelable(false); //是否可以返回键取消
        Window window = dialog.getWindow();
        window.setContentView(layoutType == 1 ? R.layout.dialog_confirm3 : R.layout.dialog_confirm4);
        WindowManager.LayoutParams params = window.getAttributes();
        int screenWight = FileUtils.getScreenWidth(context);// 屏幕宽度
        params.width = (int) (screenWight * 0.80f);  // 设置宽度占80%
        window.setAttributes(params);
        // 分界线
        lineView = window.findViewById(R.id.v_line);
        titleTv = window.findViewById(R.id.tv_title);
        ivCancel = window.findViewById(R.id.iv_cancel);
        ivSubmit = window.findViewById(R.id.iv_submit);
        ivSubmit.setOnClickListener(this);
        ivCancel.setOnClickListener(this);
        ivSubmit.setVisibility(View.GONE);
        lineView.setVisibility(View.GONE);
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(vcCode);

    }


    /**
     * Like the hideButton/hideTitle variant above, but the message keeps the layout's default
     * gravity.
     */
    public ConfirmDialog2(Context context, String vcCode, String message, boolean hideButton, boolean hideTitle) {
        dialog = new Dialog(context, R.style.PopDialog2); // 创建自定义样式dialog
        dialog.setCanceledOnTouchOutside(false); // 点击外部区域是否隐藏
        dialog.setCancelable(false); //是否可以返回键取消
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_confirm2);
        WindowManager.LayoutParams params = window.getAttributes();
        int screenWight = FileUtils.getScreenWidth(context);// 屏幕宽度
        params.width = (int) (screenWight * 0.80f);  // 设置宽度占80%
        window.setAttributes(params);
        // 分界线
        lineView = window.findViewById(R.id.v_line);
        titleTv = window.findViewById(R.id.tv_title);
        ivCancel = window.findViewById(R.id.iv_cancel);
        ivSubmit = window.findViewById(R.id.iv_submit);
        ivMessage = window.findViewById(R.id.iv_message);
        ivSubmit.setOnClickListener(this);
        ivCancel.setOnClickListener(this);
        ivSubmit.setVisibility(hideButton ? View.GONE : View.VISIBLE);
        lineView.setVisibility(hideButton ? View.GONE : View.VISIBLE);
        titleTv.setVisibility(hideTitle ? View.GONE : View.VISIBLE);
        titleTv.setText(vcCode);
        ivMessage.setText(message);
    }


    /**
     * Message-only variant: hides and clears the title, shows submit and divider, and centres the
     * message.
     */
    public ConfirmDialog2(Context context, String message) {
        dialog = new Dialog(context, R.style.PopDialog2); // 创建自定义样式dialog
        dialog.setCanceledOnTouchOutside(false); // 点击外部区域是否隐藏
        dialog.setCancelable(false); //是否可以返回键取消
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_confirm2);
        WindowManager.LayoutParams params = window.getAttributes();
        int screenWight = FileUtils.getScreenWidth(context);// 屏幕宽度
        params.width = (int) (screenWight * 0.80f);  // 设置宽度占80%
        window.setAttributes(params);
        // 分界线
        lineView = window.findViewById(R.id.v_line);
        titleTv = window.findViewById(R.id.tv_title);
        ivMessage = window.findViewById(R.id.iv_message);
        ivCancel = window.findViewById(R.id.iv_cancel);
        ivSubmit = window.findViewById(R.id.iv_submit);
        ivSubmit.setOnClickListener(this);
        ivCancel.setOnClickListener(this);
        lineView.setVisibility(View.VISIBLE);
        titleTv.setVisibility(View.GONE);
        titleTv.setText("");
        ivSubmit.setVisibility(View.VISIBLE);
        ivMessage.setText(message);
        ivMessage.setGravity(Gravity.CENTER);
    }

}
