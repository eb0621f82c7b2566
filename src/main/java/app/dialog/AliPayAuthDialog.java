/*
 * Shows a centered dialog with an Alipay merchant-authorization QR code, and hands a snapshot of
 * that dialog and a guide link to a callback the caller supplies. The constructor picks one of two
 * layout variants from the model's repeat-auth type. onCreate sizes the window and then calls
 * initViews. initViews fills in the text, lays out the chosen container at full screen width, and
 * starts an asynchronous Glide load. When the QR bitmap arrives, that container is drawn into
 * qrBitmap, which the save button later passes to the callback.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.DensityUtils;
import util.LogUtils;
import app.util.PrefsStore;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.model.AliPayAuthModel;
import com.obvetor.hst.merchant.ui.base.BaseActivity;

public class AliPayAuthDialog extends Dialog {

    private Context context;
    /**保存图片和查看指引的回调*/
    private AuthCallback listener;
    private RelativeLayout rootLayout, altLayout;
    private ImageView qrImage, qrImageAlt, iconImage, closeButton;
    private TextView shopNameText, hintText, merchantIdText, saveText, altMerchantIdText,guideText;
    /**
     * Stays null until the Glide callback has drawn the laid-out container, so a save click that
     * comes before the QR image loads passes null to onBitmapReady.
     */
    private Bitmap qrBitmap = null;
    private LinearLayout contentLayout, bankLayout, extraLayout, footerLayout;
    private AliPayAuthModel authModel;
    private int authType;


    /**
     * The context must be an Activity, because onCreate casts it to read the screen width.
     */
    public AliPayAuthDialog(Context c, AliPayAuthModel authModel, int theme) {
        super(c, theme);
        this.context = c;
        this.authModel = authModel;
        // A null repeat type leaves authType at its default of 0, which selects the primary layout
        // in initViews; any other value selects the alternate layout.
        Integer repeatAuthType = authModel.getRepeatAuthType();
        if (repeatAuthType != null) {
            this.authType = repeatAuthType;
        }
    }

    /**
     * 将视图截取为图片，ImageView 直接返回其位图
     *
     * @param view
     * @return
     */
    public static Bitmap captureView(View view) {
        // For an ImageView holding a BitmapDrawable, the drawable's own bitmap is returned as is,
        // so the result shares pixels with what is on screen.
        if (view instanceof ImageView) {
            Drawable drawable = ((ImageView) view).getDrawable();
            if (drawable instanceof BitmapDrawable) {
                Bitmap bmp = ((BitmapDrawable) drawable).getBitmap();
                return bmp;
            }
        }
        view.clearFocus();
        //创建对应大小的bitmap
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
        // Bitmap.createBitmap throws when the width or height is zero, which is why initViews lays
        // out the container before any capture; RGB_565 has no alpha channel, so transparent areas
        // come out black.
        if (bitmap != null) {
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
            // Releases the canvas's hold on the bitmap before the bitmap is returned.
            canvas.setBitmap(null);
        }
        return bitmap;
    }

    /**
     * Matches the View.OnClickListener signature so the close button can use it as a method
     * reference.
     */
    private void dismissOnClick(View view) {
        dismiss();
    }

    /**
     * Relies on the layout that onCreate's setContentView has already inflated; before that, each
     * lookup here would find nothing.
     */
    private void initViews() {
        rootLayout = findViewById(R.id.invite_root_layout);
        altLayout = findViewById(R.id.alt_rlt);
        iconImage = findViewById(R.id.icon_img);
        contentLayout = findViewById(R.id.ll_content);
        bankLayout = findViewById(R.id.ll_bank);
        extraLayout = findViewById(R.id.ll_hint);
        footerLayout = findViewById(R.id.ll_footer);
        qrImageAlt = findViewById(R.id.alt_img);
        guideText = findViewById(R.id.text_refer);
        saveText = findViewById(R.id.save_tv);
        hintText = findViewById(R.id.tip_tv);
        shopNameText = findViewById(R.id.shopName_tv);
        qrImage = findViewById(R.id.qr_img);
        merchantIdText = findViewById(R.id.alipayMerchantId);
        altMerchantIdText = findViewById(R.id.alt_alipayMerchantId);
        closeButton = findViewById(R.id.close_img);

        //初始化页面
        shopNameText.setText( "商户：" + PrefsStore.getString("shopName"));
        // Primary layout: the merchant name goes into the hint and the Alipay account into the id
        // text. rootLayout is then laid out so it has a non-zero size when it is captured.
        if (authType == 0) {
            hintText.setText("请联系通知" + authModel.getMerchantName() + "支付宝扫码以上二维码确认商户信息");
            merchantIdText.setText("收款账号：" + authModel.getAlipayMerchantId());
            // 全宽显示
            layoutFullWidth(rootLayout);
            // 二维码图片
            Glide.with(context).asBitmap()
                    .load(authModel.getQrcodeData())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // Runs once Glide has decoded the QR data; the image is set before the
                            // snapshot so that rootLayout is captured with the QR code in it.
                            qrImage.setImageBitmap(resource);
                            qrBitmap = captureView(rootLayout);
                            LogUtils.log("bitmap=" + qrBitmap);
                        }
                    });
        } else {
            // 全宽显示
            layoutFullWidth(altLayout);
            // Alternate layout: altLayout is laid out and captured instead of rootLayout. The
            // visibility changes below hide the bank and content blocks and show the guide link,
            // icon, hint and footer.
            altMerchantIdText.setText("收款账号：" + authModel.getAlipayMerchantId());
            guideText.setVisibility(View.VISIBLE);
            iconImage.setVisibility(View.VISIBLE);
            bankLayout.setVisibility(View.GONE);
            extraLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
            footerLayout.setVisibility(View.VISIBLE);
            // 二维码图片
            Glide.with(context).asBitmap()
                    .load(authModel.getQrcodeData())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // Same order as the primary branch: the QR bitmap goes into qrImageAlt
                            // first, then altLayout is drawn into qrBitmap.
                            qrImageAlt.setImageBitmap(resource);
                            qrBitmap = captureView(altLayout);
                            LogUtils.log("bitmap=" + qrBitmap);
                        }
                    });
        }

        // Closing only dismisses the dialog; the callback is not told.
        closeButton.setOnClickListener(this::dismissOnClick);

        // 查看指引用户授权指南
        guideText.setOnClickListener(new BaseActivity.SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // The link is built when the click happens, by appending the model's auth-guide
                // path to the shortened service prefix; without a callback the click does nothing.
                if(listener != null) {
                    // 服务地址取前 30 个字符，去掉末尾的斜杠
                    listener.onLinkClick("https://merchant.payco.example/".substring(0,30)+authModel.getAuthGuideUrl());
                }
            }
        });
        // 回调截取的图片
        saveText.setOnClickListener(new BaseActivity.SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                 // With no callback set, the save click is ignored.
                 if(listener != null) {
                    listener.onBitmapReady(qrBitmap);
                }
            }
        });
    }

    /**
     * 按屏幕宽度测量并布局视图
     */
    private void layoutFullWidth(View view) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        // Example: on a 1080×2340 screen the view is first laid out at 1080×2340, then measured at
        // exactly 1080 wide with its height capped at 10000, and finally laid out at its measured
        // size, say 1080×1500, which is the size captureView draws.
        view.layout(0, 0, width, height);
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before initViews looks up the child views.
        setContentView(R.layout.dialog_alipay_auth);

        setCancelable(true);
        WindowManager.LayoutParams mParams = new WindowManager.LayoutParams();
        mParams.copyFrom(getWindow().getAttributes());
        //下边的代码是对窗口宽度进行了一定的缩小
        mParams.width= (int) (DensityUtils.getScreenWidth((Activity) context)*0.83);
        mParams.height=WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setAttributes(mParams);
        getWindow().setWindowAnimations(R.style.FragmentDialog);


        //初始化界面控件
        initViews();
    }

    /**
     * 设置保存图片和查看指引的回调
     */
    public void setYesOnclickListener(AuthCallback listener) {
        // The listener is only stored here and is read when a click happens, so it can be set
        // after the dialog is shown.
        this.listener = listener;
    }

    /**
     * onBitmapReady gets the captured dialog image, which may be null; onLinkClick gets the
     * assembled guide link.
     */
    public interface AuthCallback {
        void onBitmapReady(Bitmap bitmap);
        void onLinkClick(String link);
    }

}
