/*
 * Shows a merchant QR code dialog whose content subclasses supply through abstract getters.
 * onCreate sets the layout from getLayoutId, then initViews finds the views and sizes the window,
 * bindClickListeners wires save, guide and close, and bindData draws the code and shows the
 * sections chosen by getStatus. Saving asks for storage permissions, captures the QR background
 * view to an image and reports the result by toast; the guide button opens a web page for the
 * merchant code. The constructor's context is cast to Activity and FragmentActivity, so it must be
 * a FragmentActivity.
 */
package dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import app.inputs.ActionCallback;
import app.util.DensityUtils;
import app.util.FileUtils;
import app.util.IntentBuilder;
import app.util.ScreenshotUtils;

import app.dialog.ConfirmDialog;

import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.hmsscankit.WriterException;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.huawei.hms.ml.scan.HmsScanBase;
import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.ui.activity.other.HomeH5Activity;
import com.obvetor.hst.merchant.utils.PermissionHelper;
import com.obvetor.hst.merchant.utils.ToastUtils2;
import com.obvetor.hst.merchant.widget.CustomDialog;

import permission.PermissionTip;

public abstract class QrCodeDialog extends Dialog {


    public View qrBackground;//二维码背景
    public View saveButton;//保存按钮
    public ImageView qrImage;//二维码
    public TextView merchantNameText;//商户名称
    public TextView merchantIdText;//商户id
    public  View channelOneLayout;//渠道一整个布局
    public  View channelTwoLayout;//渠道二整个布局
    public TextView channelTwoText;//渠道二的内容
    public View extraLayout;//多一个层布局
    public  View infoLayout;//信息布局
    public TextView infoText;//信息内容
    public  View scanHintLayout;//扫码提示布局
    public TextView scanHintText;//扫码提示内容
    public  View guideButton;//操作指引的按钮
    public View closeButton;//关闭按钮
    public  View qrLayout;//二维码布局
    public  View tipLayout;
    public TextView tipText;
    public View loadingIcon;

    public RotateAnimation loadingAnimation;
    public CustomDialog loadingDialog;
    public ConfirmDialog promptDialog;
    public TextView channelOneText;//渠道一的内容

    /**
     * Kept for resources, permission requests, the loading and prompt dialogs and starting the
     * guide page.
     */
    public Context context;

    public QrCodeDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
    }

    public abstract int getLayoutId();
    public abstract String getChannelOneText();//渠道一的内容
    public abstract String getMerchantCode();
    public abstract String getMerchantId();
    public abstract String getContactName();
    public abstract String getChannelTwoText();//渠道二的内容
    public abstract String getChannelThreeText();
    public abstract String getContactPhone();
    public abstract String getQrContent();
    public abstract String getMerchantName();
    public abstract String getChannelFourText();
    public abstract Integer getStatus();

    /**
     * Must run after setContentView, since every lookup searches the dialog's content.
     */
    public final void initViews() {
        qrLayout = findViewById(R.id.qr_layout);
        qrImage = findViewById(R.id.qr_image);
        qrBackground = findViewById(R.id.qr_background);
        saveButton = findViewById(R.id.save_button);
        merchantNameText = findViewById(R.id.merchant_name_text);
        merchantIdText = findViewById(R.id.merchant_id_text);
        channelOneLayout = findViewById(R.id.channel_one_layout);
        channelOneText = findViewById(R.id.channel_one_text);
        channelTwoLayout = findViewById(R.id.channel_two_layout);
        merchantIdText = findViewById(R.id.merchant_id_text);
        channelTwoText = findViewById(R.id.channel_two_text);
        extraLayout = findViewById(R.id.extra_layout);
        infoLayout = findViewById(R.id.info_layout);
        infoText = findViewById(R.id.info_text);
        scanHintLayout = findViewById(R.id.scan_hint_layout);
        scanHintText = findViewById(R.id.scan_hint_text);
        guideButton = findViewById(R.id.guide_button);
        closeButton = findViewById(R.id.close_button);
        tipLayout = findViewById(R.id.tip_layout);
        tipText = findViewById(R.id.tip_text);

        setCancelable(true);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(getWindow().getAttributes());
        // Width is 83% of the screen width, truncated; a 1080 px wide screen gives 896 px.
        params.width = (int) (DensityUtils.getScreenWidth((Activity) context) * 0.83);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setAttributes(params);
        getWindow().setWindowAnimations(R.style.popwindow_anim_style);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initViews();
        // Listeners are bound after initViews because they use the button views found there.
        bindClickListeners();
        bindData();
    }

    public final void bindClickListeners(){
        saveButton.setOnClickListener(this::saveQrCode);
        guideButton.setOnClickListener(this::onGuideClicked);
        closeButton.setOnClickListener(this::onCloseClicked);
    }

    public final void bindData() {
        generateQrCode();
        merchantNameText.setText(getMerchantName());
        merchantIdText.setText(getMerchantId());
        // Status 1 shows the tip plus the channel three and four texts; status 2 shows all channel
        // sections with channels one and two in green; status 3 shows a tip naming the contact
        // plus channels one and two; any other value leaves visibility as the layout defines it.
        if (getStatus() == 1){
            tipLayout.setVisibility(View.VISIBLE);
            tipText.setText("请商户联系人扫描以下渠道扩展码进行商户实名认证操作");
            infoLayout.setVisibility(View.VISIBLE);
            infoText.setText(getChannelThreeText());
            scanHintLayout.setVisibility(View.VISIBLE);
            scanHintText.setText(getChannelFourText());
        }else if (getStatus() == 2){
            channelOneLayout.setVisibility(View.VISIBLE);
            channelOneText.setText(getChannelOneText());//渠道一的内容
            channelOneText.setTextColor(context.getResources().getColor(R.color.colorGreen));
            channelTwoLayout.setVisibility(View.VISIBLE);
            channelTwoText.setText(getChannelTwoText());
            channelTwoText.setTextColor(context.getResources().getColor(R.color.colorGreen));
            extraLayout.setVisibility(View.VISIBLE);
            infoLayout.setVisibility(View.VISIBLE);
            infoText.setText(getChannelThreeText());
            scanHintLayout.setVisibility(View.VISIBLE);
            scanHintText.setText(getChannelFourText());

        }else if (getStatus() == 3){
            tipLayout.setVisibility(View.VISIBLE);
            // The contact name and phone are joined straight into the tip text with no separator.
            tipText.setText("请联系通知"+getContactName()+getContactPhone()+"扫码以下二维码确认商户信息");
            channelOneLayout.setVisibility(View.VISIBLE);
            channelOneText.setText(getChannelOneText());//渠道一的内容
            channelTwoLayout.setVisibility(View.VISIBLE);
            channelTwoText.setText(getChannelTwoText());
        }
    }

    public final void generateQrCode() {
        try {
            // 生成的二维码中需要显示的文字信息。
            String qrContent = getQrContent();
            // Null or empty content hides the whole QR area and skips bitmap generation.
            if (TextUtils.isEmpty(qrContent)) {
                qrLayout.setVisibility(View.GONE);
                return;
            }
            HmsBuildBitmapOption options = new HmsBuildBitmapOption.Creator()
                    .setBitmapMargin(1)
                    .create();
            // The bitmap is 360 by 360 pixels, with the margin of 1 set in the options above.
            Bitmap qrBitmap = ScanUtil.buildBitmap(qrContent, HmsScanBase.QRCODE_SCAN_TYPE, 360, 360, options);
            qrImage.setImageBitmap(qrBitmap);
        } catch (WriterException e) {
            // On an encoding failure only a warning is logged, and the image view keeps whatever
            // it showed before.
            Log.w("buildBitmap", e);
        }
    }

    private void saveQrCode(View view) {
        // The background drawable is set before capture so the saved image carries it.
        qrBackground.setBackgroundResource(R.drawable.user_qr_code_no_code_bg_shape);
            PermissionHelper.requestPermissions((FragmentActivity) context, new ActionCallback() {
                @Override
                public void onFirst() {
                    // onFirst shows the settings prompt; which outcome triggers each callback is
                    // decided by PermissionHelper.
                    showPromptDialog("在设置-应用中开启存储空间应用权限，以确保功能的正常使用！");
                }

                @Override
                public void onSecond() {
                    showLoading("保存中...");
                    // Capture, background fade and toast all run in this callback, so the loading
                    // dialog is shown and dismissed within one pass.
                    boolean saveState = ScreenshotUtils.captureAndSave(context, qrBackground);
                    // After capture the background is made fully transparent on screen.
                    qrBackground.getBackground().setAlpha(0);
                    ToastUtils2.showToast(saveState ? "保存成功！" : "保存失败！", ToastUtils2.ToastType.POINT);
                    dismissLoading();//取消加载
                    // The dialog closes only when saving succeeded; on failure it stays open for
                    // another try.
                    if (saveState) {
                        dismiss();
                    }
                }

                @Override
                public void onThird() {

                }
            }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void onGuideClicked(View view) {
        // With no merchant code the dialog stays open and a failure toast is shown.
        if (TextUtils.isEmpty(getMerchantCode())){
            ToastUtils2.showToast("跳转失败", ToastUtils2.ToastType.POINT);
            return;
        }
        dismiss();//关闭弹窗
        // The target page gets a title and a URL made of a fixed prefix with the merchant code
        // appended.
        IntentBuilder.with((Activity) context)
                .putString2("title", "操作指引")
                .putString2("url", "https://business.store.example/".substring(0,30)+getMerchantCode())
                .setTargetClass(HomeH5Activity.class)
                .start();
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    public void showPromptDialog(String msg) {
        if (promptDialog != null) {
            promptDialog.dismiss();
        }

        // One ConfirmDialog is reused across calls, dismissed before its message is updated.
        if (promptDialog != null) {
            promptDialog.setMessage(msg);
        } else {
            promptDialog = new ConfirmDialog(context, msg);
        }

        promptDialog.setOnBtnOnClickListener(new ConfirmDialog.ButtonListener() {
            @Override
            public void onConfirm(View vew) {
                // Both buttons hide the permission tip; confirm also calls
                // FileUtils.openAppSettings with this dialog's context.
                PermissionTip.dismissTipDelayed();
                FileUtils.openAppSettings(context);
            }

            @Override
            public void onCancel(View view) {
                PermissionTip.dismissTipDelayed();
            }
        });
        promptDialog.show();


    }
    public Dialog showLoading(String show) {
        // Any previous loading dialog is closed first, so only one is tracked.
        dismissLoading();
        View layout = View.inflate(context, R.layout.custom_dialog_progress, null);
        if (!TextUtils.isEmpty(show)) {
            ((TextView) layout.findViewById(R.id.dialog_text_progress)).setText(show);
        }
        loadingIcon = layout.findViewById(R.id.iv_reload);
        //动画
        loadingAnimation = (RotateAnimation) AnimationUtils.loadAnimation(context, R.anim.circle);
        loadingAnimation.setInterpolator(new LinearInterpolator());
        loadingIcon.startAnimation(loadingAnimation);

        loadingDialog = new CustomDialog(context, layout, R.style.CustomDialog);
        // Made non-cancelable right after show, so the back key does not close it.
        loadingDialog.show();
        loadingDialog.setCancelable(false);
        return loadingDialog;
    }

    /**
     * 去除接口请求消耗动画
     */
    public void dismissLoading() {
        // Guarded because loadingIcon and loadingDialog stay null until showLoading has run.
        if (loadingIcon != null) {
            loadingIcon.clearAnimation();
            loadingIcon.startAnimation(loadingAnimation);
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Cleared so a later call finds nothing to dismiss.
            loadingDialog = null;
        }
    }



}
