/*
 * Runs a camera scanner for barcodes and QR codes and hands the decoded text back to the activity
 * that started it. onCreate reads the "type" and "deviceType" extras to pick the title and hint,
 * builds an HMS RemoteView with no bounding box, registers its result and flash-visibility
 * callbacks, and adds it to the scanContainer frame. A live scan reaches handleScanResult, and a
 * gallery image picked with the album button is decoded in onActivityResult. Both paths put the
 * first non-empty value under "SCAN_RESULT" with RESULT_OK and finish. Each lifecycle callback is
 * passed on to remoteView so the embedded scanner follows the activity.
 */
package com.obvetor.hst.merchant.ui.activity.other;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.util.StatusBarUtils2;

import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.widget.ScanView;

import java.io.IOException;

public class EasyCaptureActivity extends AppCompatActivity {
    /**
     * Request code for the gallery pick; onActivityResult decodes only results that carry this
     * code.
     */
    public static final int REQUEST_CODE_PHOTO=4371;

    public FrameLayout scanContainer;
    public ScanView scanView;
    public RemoteView remoteView;
    public ImageView backButton,lightButton,albumButton;
    public TextView titleText,lightText,tipText;
    /**
     * Read from the "type" extra; 1 selects the payment-code title and hint, and any other value
     * gives the generic title.
     */
    public int type=0;
    /**
     * Read from the "deviceType" extra; 1, 2 or 3 replace the hint after type has set it, and
     * other values leave it alone.
     */
    public int deviceType=0;
    public int screenWidth,screenHeight;
    /**
     * Indexed by onLightClick: index 1 is shown after the torch is switched while it was on, and
     * index 0 after it is switched while it was off.
     */
    public int[] lightIconIds = new int[]{
            R.mipmap.close_light,
            R.mipmap.open_light
    };

    /**
     * 控制闪光灯图标
     */
    private void showLightButton(boolean visible) {
        // The button is only ever made visible here; a false callback leaves it unchanged, so once
        // shown it stays shown.
        if (visible) {
            lightButton.setVisibility(View.VISIBLE);
        }
    }


    private void handleScanResult(HmsScan[] scans) {
        // Only the first entry of the result array is used. A null or empty array, or a first
        // entry with no text, is ignored and the scanner keeps running.
        if (scans != null && scans.length > 0 && scans[0] != null
                && !TextUtils.isEmpty(scans[0].getOriginalValue())) {
            // 返回扫码结果
            Intent intent = new Intent();
            String result = scans[0].getOriginalValue();
            intent.putExtra("SCAN_RESULT", result);
            // The caller reads the decoded text from the SCAN_RESULT extra of this result intent.
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onLightClick(View v) {
        // getLightStatus is read before switchLight toggles the torch, so each branch sets the
        // label and icon for the state the torch will be in after the toggle.
        if (remoteView.getLightStatus()) {
            remoteView.switchLight();
            lightText.setText("轻触照亮");
            lightButton.setImageResource(lightIconIds[1]);
        } else {
            remoteView.switchLight();
            lightText.setText("轻触关闭");
            lightButton.setImageResource(lightIconIds[0]);
        }
    }

    private void onAlbumClick(View v) {

        // Opens the system image picker; the chosen image's content Uri comes back to
        // onActivityResult with REQUEST_CODE_PHOTO.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // Check result in onActivityResult().
        startActivityForResult(intent, REQUEST_CODE_PHOTO);
    }

    public final void initBackButton() {
        backButton = findViewById(R.id.back_btn);
        backButton.setOnClickListener(view -> onBackClick(view));
    }

    public final void initLightButton() {
        // lightButton is not looked up here, so this must run after onCreate has assigned it, as
        // it does.
        lightButton.setOnClickListener(view -> onLightClick(view));
    }

    public final void initAlbumButton() {
        albumButton = findViewById(R.id.album_btn);
        albumButton.setOnClickListener(view -> onAlbumClick(view));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns without setting a result and leaves the live scanner open.
        if (resultCode != RESULT_OK) {
            return;
        }

        Bitmap bitmap = null;
        if (requestCode == REQUEST_CODE_PHOTO) {
            try {
                // Loads the whole picked image into memory from its content Uri before decoding,
                // with photo mode set in the analyzer options.
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                /**
                 * 解码条形码和二维码
                 */
                HmsScan[] hmsScans = ScanUtil.decodeWithBitmap(EasyCaptureActivity.this, bitmap,
                        new HmsScanAnalyzerOptions.Creator().setPhotoMode(true).create());
                // Uses the same acceptance rule as handleScanResult: if the photo yields no
                // readable code, nothing is reported and the screen stays open.
                if (hmsScans != null && hmsScans.length > 0 && hmsScans[0] != null
                        && !TextUtils.isEmpty(hmsScans[0].getOriginalValue())) {
                    // 返回扫码结果
                    Intent intent = new Intent();
                    String result = hmsScans[0].getOriginalValue();
                    intent.putExtra("SCAN_RESULT", result);
                    setResult(RESULT_OK, intent);
                    finish();
                }

            } catch (IOException e) {
                // A failed image load is only logged; the user stays on the scan screen and sees
                // no message.
                e.printStackTrace();
            }
        }

    }

    @SuppressLint("MissingInflatedId")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(1);
        /*
         * 加载当前Activity的XML格式视图。
         */
        setContentView(R.layout.activity_easy_capture);
        StatusBarUtils2.setTranslucentStatusBar(this);

        type = getIntent().getIntExtra("type",0);
        deviceType = getIntent().getIntExtra("deviceType",0);
        scanContainer = findViewById(R.id.rim);
        titleText = (TextView) findViewById(R.id.head_title);
        lightButton = (ImageView) findViewById(R.id.light_btn);
        lightText = (TextView) findViewById(R.id.light_text);
        tipText = (TextView) findViewById(R.id.scan_tips_text);
        scanView = findViewById(R.id.scan_view);
        scanView.play();
        // The title and hint are chosen from type first, and the deviceType check below runs
        // afterwards. For example, type 1 with deviceType 2 shows the payment-code title with the
        // device QR hint.
        if (type==1){
            titleText.setText("扫描收款码");
            tipText.setText("请扫描顾客付款码");
        }else {
            titleText.setText("扫一扫");
        }

        // For deviceType 0 or any value other than 1 to 3, the hint stays as type left it, or as
        // the layout text when type is not 1.
        if (deviceType==1){
            tipText.setText("请将设备条形码至于扫描框内");
        }else if (deviceType==2){
            tipText.setText("请将设备二维码至于扫描框内");
        }else if(deviceType==3){
            tipText.setText("请扫描设备二维码或条形码");
        }

        DisplayMetrics dm = getResources().getDisplayMetrics();
        int margin = (int) (250 * dm.density);
        screenWidth  = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        Rect rect = new Rect();
        rect.left = screenWidth / 2 - margin / 2;
        rect.right = screenWidth / 2 + margin / 2;
        rect.top = screenHeight / 2 - margin / 2;
        rect.bottom = screenHeight / 2 + margin / 2;

        // 初始化RemoteView，不设置框选区域
         remoteView = new RemoteView.Builder()
                         .setContext(this).setBoundingBox(null)
                         .setFormat(8191). build();

        // The flash and result callbacks are set before remoteView.onCreate receives the saved
        // state. Only then is the view added to scanContainer, where MATCH_PARENT makes it fill
        // the frame.
        lightButton = (ImageView) findViewById(R.id.light_btn);
        // 注册闪光灯可见性回调
        remoteView.setOnLightVisibleCallback(visible -> showLightButton(visible));
        // 注册扫码识别结果回调
        remoteView.setOnResultCallback(result -> handleScanResult(result));
        // 设置绑定当前Activity中onCreate生命周期方法的Bundle值
        remoteView.onCreate(savedInstanceState);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // 将生成的RemoteView添加到创建的FrameLayout
        scanContainer.addView(remoteView, params);


        // The back and album buttons are looked up inside their init methods, while the light
        // button reuses the field assigned above.
        initBackButton();
        initAlbumButton();
        initLightButton();


    }

    // 管理RemoteView生命周期
    @Override
    public void onDestroy() {
        // scanView.stop ends the animation that scanView.play started in onCreate.
        super.onDestroy();
        // 给控件绑定当前Activity中onDestroy生命周期方法
        remoteView.onDestroy();
        scanView.stop();
    }

    @Override
    public void onPause() {
        super.onPause();
        // 给控件绑定当前Activity中onPause生命周期方法
        remoteView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 给控件绑定当前Activity中onResume生命周期方法
        remoteView.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // 给控件绑定当前Activity中onStart生命周期方法
        remoteView.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // 给控件绑定当前Activity中onStop生命周期方法
        remoteView.onStop();
    }
}
