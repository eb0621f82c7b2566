/*
 * Shows a web page in a WebView and routes the page's file inputs to the device camera. The page
 * comes either from a URL passed in the launching intent or from notice HTML fetched by record id.
 * initData reads the extras, sets up the title bar and the optional next button, then calls
 * loadWebPage directly or through loadNotice. When the page asks for a file,
 * FileChooserChromeClient keeps the page's callback and starts video or photo capture, chosen by
 * isVideoMode, which UrlOverrideWebViewClient sets from each navigated URL. onActivityResult sends
 * the result back to the pending callback by request code (100 photo, 120 video) and clears it.
 */
package com.obvetor.hst.merchant.ui.activity.other;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import com.obvetor.hst.merchant.R;

import api.ApiService;
import rx.ApiObserver;
import rx.IoScheduler2;
import app.rx.disposable.Disposable;
import app.util.CameraHelper;
import app.util.IntentBuilder;
import util.LogUtils;
import app.util.StatusBarUtils2;
import dialog.ViewPresenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.hst.merchant.model.GNoticeModel;
import com.obvetor.hst.merchant.ui.activity.wallet.AddCardActivity;
import com.obvetor.hst.merchant.ui.base.BaseActivity;
import com.obvetor.hst.merchant.utils.ToastUtils2;
import com.obvetor.hst.merchant.widget.TitlebarView;

import java.io.File;

public class HomeH5NewActivity extends BaseActivity {

    @BindView(R.id.pg1)
    public ProgressBar pg1;
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.next)
    public LinearLayout next;
    public String pageTitle;
    public String pageUrl;
    @BindView(R.id.webview)
    public WebView webview;
    /**
     * Single-URI callback, answered in onActivityResult only when no array callback is pending,
     * and set back to null after each answer.
     */
    public ValueCallback<Uri> filePathCallback;
    /**
     * Array callback stored by onShowFileChooser; it stays set until the capture result arrives,
     * then is answered once and cleared.
     */
    public ValueCallback<Uri[]> filePathCallbacks;
    /**
     * Output location the photo capture writes to; handleFileChooserResult returns it when the
     * result intent carries no data.
     */
    public Uri cameraImageUri;
    /**
     * Set by the last overridden navigation; true makes the next file request record video instead
     * of taking a photo.
     */
    public boolean isVideoMode = false;
    public String recordId;
    public boolean isYunHuo;//是否是云货检测标识

    @Override
    public ViewPresenter createPresenter() {
        return null;
    }

    @Override
    public void initData() {
        // An empty or missing "url" extra makes the page fall back to fetching notice content by
        // the "id" extra (see the branch below).
        isYunHuo = getIntent().getBooleanExtra("isYunHuo", false);
        recordId = getIntent().getStringExtra("id");
        pageTitle = getIntent().getStringExtra("title");
        pageUrl = getIntent().getStringExtra("url");
        titlebarView.setTitleSize(16);
        titlebarView.setLeftDrawable(2131689502);
        titlebarView.setBackgroundResource(2131100495);
        titlebarView.setTitleColor(getResources().getColor(2131100452));
        titlebarView.setTitle(pageTitle);
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }
            @Override
            public void rightClick() {

            }
        });
        // The next button only appears for this flag. Clicking it opens AddCardActivity with type
        // 1 and closes this page, so back from there does not return here.
        if (isYunHuo){
            next.setVisibility(View.VISIBLE);
            next.setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    IntentBuilder.with(self).setTargetClass(AddCardActivity.class).putInt2("type",1).start();
                    finish();
                }
            });
        }
        // A non-empty URL takes precedence, and the notice API is only called without one. One of
        // the two extras has to be supplied for anything to show.
        if (!TextUtils.isEmpty(pageUrl)) {
            loadWebPage(pageUrl, false);
        } else {
            loadNotice(recordId);
        }
    }


    @Override
    public int getLayoutId() {
        // Asking for the layout also sets the status bar colour, as a side effect.
        StatusBarUtils2.setStatusBarColorCompat(this, true, 2131100495);
        return 2131558459;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 is the photo capture started by startCamera.
        if (requestCode == 100) {
            if (filePathCallback == null && filePathCallbacks == null) {
                return;
            }
            // The result is null on cancel or when no intent came back.
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            // The array callback takes precedence. handleFileChooserResult substitutes
            // cameraImageUri when the intent has no data, which is the normal case for a photo
            // written to an output URI.
            if (filePathCallbacks != null) {
                handleFileChooserResult(requestCode, resultCode, data);
            } else if (filePathCallback != null) {
                filePathCallback.onReceiveValue(result);
                filePathCallback = null;
            }
        } else if (requestCode == 120) {
            if (filePathCallback == null && filePathCallbacks == null) {
                return;
            }
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            if (filePathCallbacks != null) {//5及以上
                // Success wraps the single returned URI in a one-element array. A cancel sends an
                // empty array so the page's input is released and can be used again.
                if (resultCode == RESULT_OK) {
                    filePathCallbacks.onReceiveValue(new Uri[]{result});
                    filePathCallbacks = null;
                } else {
                    filePathCallbacks.onReceiveValue(new Uri[]{});
                    filePathCallbacks = null;
                }
            } else if (filePathCallback != null) {//4.4
                if (resultCode == RESULT_OK) {
                    filePathCallback.onReceiveValue(result);
                    filePathCallback = null;
                } else {
                    // The single-URI path reports a cancel as Uri.EMPTY rather than null.
                    filePathCallback.onReceiveValue(Uri.EMPTY);
                    filePathCallback = null;
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clients are detached and the page blanked before destroy(), so no client callback
        // reaches this activity after teardown.
        if (webview != null) {
            webview.setWebViewClient(null);
            webview.setWebChromeClient(null);
            webview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webview.clearHistory();
            webview.destroy();
            webview = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView's own history and only closes the activity once the first
        // page is reached.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webview.canGoBack()) {
            webview.goBack();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            // After finish() the key still falls through to the superclass.
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Fetches the notice on the IO scheduler. The loading indicator starts on subscribe and stops
     * on completion; onError only shows a toast.
     */
    public void loadNotice(String recordId) {
        ApiService.getNotice(recordId)
                .compose(IoScheduler2.create())
                .subscribe(new ApiObserver<Object>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtils2.showToast(msg, ToastUtils2.ToastType.POINT);
                    }

                    @Override
                    public void onNext(Object data) {
                        // The untyped response is serialised back to JSON and parsed into
                        // GNoticeModel. A non-zero code shows the server message and leaves the
                        // WebView empty.
                        GNoticeModel model = JSON.parseObject(JSON.toJSONString(data), GNoticeModel.class);
                        if (model.getCode() != 0) {
                            ToastUtils2.showToast(model.getMsg(), ToastUtils2.ToastType.POINT);
                            return;
                        }
                        // The notice content is HTML markup, not a URL, so it is loaded as data.
                        loadWebPage(model.getData().getContent(), true);
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }


    /**
     * With isOk true, data is HTML loaded with a null base URL; with false, data is a URL to
     * navigate to. The settings and clients are applied again on every call.
     */
    public final void loadWebPage(String data, boolean isOk) {

        WebSettings webSettings = webview.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setDomStorageEnabled(true);

        webSettings.setDefaultTextEncodingName("UTF-8");

        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);


        // The clients are installed before loading so that the first navigation and any file input
        // already go through them.
        webview.setWebViewClient(new UrlOverrideWebViewClient());
        webview.setWebChromeClient(new FileChooserChromeClient());
        if (isOk) {
            webview.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
        } else {
            webview.loadUrl(data);
        }
    }

    /**
     * Every navigation is handled here and the method always returns true, so the WebView never
     * navigates by itself. Ordinary links are reloaded through view.loadUrl, which keeps them
     * inside this WebView.
     */
    public class UrlOverrideWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.print(url);
            if (!TextUtils.isEmpty(url)) {
                // The mode is re-evaluated on every non-empty URL, so a later page without "vedio"
                // switches back to photo capture.
                isVideoMode = url.contains("vedio") ? true : false;
            }
            int portStart = url.lastIndexOf(":") + 1;
            int portEnd = url.indexOf("/", portStart);
            // Links starting with "tel" are handed to whatever app handles ACTION_VIEW for them,
            // such as the dialer.
            if (url.trim().startsWith("tel")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            } else if (portStart <= portEnd && url.substring(portStart, portEnd).equals("808")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            } else {
                view.loadUrl(url);
            }
            return true;
        }

    }

    /**
     * The accept types in params are not read; the only choice is between video and photo, based
     * on isVideoMode. Returning true tells the WebView that uploadMsg will be answered later from
     * onActivityResult.
     */
    public class FileChooserChromeClient extends WebChromeClient {
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> uploadMsg, FileChooserParams params) {
            LogUtils.print("onShowFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture)");
            filePathCallbacks = uploadMsg;
            if (isVideoMode) {//拍视频
                startVideoCapture();
            } else {//拍照
                startCamera();
            }
            return true;
        }
    }

    /**
     * 将选择或拍摄得到的文件回传给网页的文件选择回调
     */
    @TargetApi(21)
    public final void handleFileChooserResult(int requestCode, int resultCode, Intent intent) {
        // With RESULT_OK and no intent or no data, the camera wrote to cameraImageUri itself, so that URI is
        // returned. When both ClipData and a data string are present, the data string replaces the
        // ClipData list. A cancel passes null.
        if (requestCode != 100 || filePathCallbacks == null) {
            // Other request codes, or no pending array callback, leave everything untouched.
            return;
        }

        Uri[] result = null;

        if (resultCode == RESULT_OK) {
            if (intent == null || (intent.getDataString() == null && intent.getClipData() == null)) {
                result = new Uri[]{cameraImageUri};//意思是，如果返回数据是空的，会走拍摄的路线
            } else {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                // Each ClipData item becomes one entry, in order; for example, three picked images
                // give an array of length 3.
                if (clipData != null) {
                    result = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        result[i] = item.getUri();
                    }
                }
                if (dataString != null) {
                    result = new Uri[]{Uri.parse(dataString)};
                }
            }
        }
        // The callback is cleared after answering, so the next file request starts fresh and this
        // one is not answered twice.
        filePathCallbacks.onReceiveValue(result);
        filePathCallbacks = null;
    }

    /**
     * Records at quality 1 with a 10-second limit. No output file is given, so the recorded
     * video's URI comes back in the result intent's data under request code 120.
     */
    public final void startVideoCapture() {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);//高画质
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);//设置视频最大只有10秒
        startActivityForResult(intent, 120);//跳转到另一个界面，后面跳转回来会调用onActivityResult
    }

    public final void startCamera() {
        File imageFile = new File(Environment.getExternalStorageDirectory().getPath()
                + "/" + SystemClock.currentThreadTimeMillis() + ".jpg");
        cameraImageUri = Uri.fromFile(imageFile);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cameraImageUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", imageFile);
        }
        // 调用相机
        CameraHelper.captureTo(this, cameraImageUri, 100);
    }
}
