/*
 * Shows either a URL or a notice's HTML in a WebView under a title bar. initView reads the intent
 * extras and loads the URL when one is given; otherwise loadNotice fetches the notice by id and
 * loads its content as HTML. File inputs on the page reach openChooser through
 * FileChooserChromeClient. openChooser keeps the page's callback, offers camera or album, requests
 * permissions, and then answers the callback with the picked image's Uri. Every cancel or refusal
 * path answers the callback with null, so the page is not left waiting. When the "isYunHuo" extra
 * is true, a next view also leads to AddCardActivity.
 */
package com.obvetor.hst.merchant.ui.activity.other;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Build;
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
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import com.obvetor.hst.merchant.R;

import app.util.PictureHelper;
import app.util.IntentBuilder;
import util.LogUtils;
import app.util.StatusBarUtils2;
import app.util.FileChooserChromeClient;

import app.inputs.ActionCallback;
import app.inputs.ConfirmCallback;
import app.rx.disposable.Disposable;
import dialog.ViewPresenter;

import api.ApiService;
import rx.ApiObserver;
import rx.IoScheduler2;

import com.alibaba.fastjson.JSON;
import com.obvetor.hst.merchant.model.GNoticeModel;
import com.obvetor.hst.merchant.ui.activity.wallet.AddCardActivity;
import com.obvetor.hst.merchant.ui.base.BaseActivity;
import com.obvetor.hst.merchant.utils.PermissionHelper;
import com.obvetor.hst.merchant.utils.ToastUtils2;
import com.obvetor.hst.merchant.widget.TitlebarView;

import java.io.File;

public class HomeH5Activity extends BaseActivity implements FileChooserChromeClient.FileChooserListener {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(2131363766)
    public WebView webview;
    @BindView(2131363004)
    public ProgressBar pg1;
    @BindView(2131362872)
    public LinearLayout next;
    /**
     * This is set from the "isYunHuo" extra and decides whether initView shows the next view and
     * gives it a click action.
     */
    public boolean isYunHuo = false;
    public String url;
    public String title;
    public String id;
    public ValueCallback<Uri> uriCallback;        // 5.0 以下
    /**
     * This holds the page's pending file request between openChooser and its answer. It is nulled
     * after every answer, so each request gets exactly one value.
     */
    public ValueCallback<Uri[]> uriArrayCallback; // 5.0+

    /**
     * There is no presenter for this screen; the only network call is made directly in loadNotice.
     */
    @Override
    public ViewPresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        isYunHuo = getIntent().getBooleanExtra("isYunHuo", false);
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        titlebarView.setTitleSize(16);
        titlebarView.setLeftDrawable(2131689502);
        titlebarView.setBackgroundResource(2131100495);
        titlebarView.setTitleColor(getResources().getColor(2131100452));
        titlebarView.setTitle(title);
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });

        // When the flag is set, the next view opens AddCardActivity with type 1 and closes this
        // page.
        if (isYunHuo) {
            next.setVisibility(View.VISIBLE);
            next.setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    IntentBuilder.with(context).setTargetClass(AddCardActivity.class).putInt2("type", 1).start();
                    finish();
                }
            });
        }

        // A non-empty url takes priority; a null or empty url falls back to fetching the notice by
        // id.
        if (!TextUtils.isEmpty(url)) {
            loadWebPage(url, false);
        } else {
            loadNotice(id);
        }
    }

    /**
     * 获取公告
     */
    public void loadNotice(String id) {
        // The loading indicator is shown on subscribe and dismissed in onFinish. A response whose
        // code is not 0 shows its msg and loads nothing.
        ApiService.getNoticeDetail(id)
                .compose(IoScheduler2.create())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onFinish() {
                        dismissLoading();
                    }

                    @Override
                    public void onError(String error) {
                        ToastUtils2.showToast(error, ToastUtils2.ToastType.POINT);
                    }

                    @Override
                    public void onNext(Object response) {
                        // Serializing the response to JSON and parsing it back turns whatever
                        // object type the observer receives into a GNoticeModel.
                        GNoticeModel gNoticeModel = JSON.parseObject(JSON.toJSONString(response), GNoticeModel.class);
                        if (gNoticeModel.getCode() != 0) {
                            ToastUtils2.showToast(gNoticeModel.getMsg(), ToastUtils2.ToastType.POINT);
                            return;
                        }
                        // The notice content is HTML text, not an address, so it is loaded with
                        // isHtml set to true.
                        loadWebPage(gNoticeModel.getData().getContent(), true);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }
                });
    }

    @Override
    public int getLayoutId() {
        StatusBarUtils2.setStatusBarColorCompat(this, true, 2131100495);
        return 2131558459;
    }


    @Override
    public void onDestroy() {
        // The WebView is destroyed and the field nulled, so it is not used after the activity is
        // gone.
        super.onDestroy();
        if (webview != null) {
            webview.destroy();
            webview = null;
        }
    }

    /**
     * Back first walks the WebView's history, consuming the key. Only with no history left does it
     * finish the activity, and the event is then still passed to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //改写物理按键——返回的逻辑
        if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
            webview.goBack();//返回上一个页面
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {//按返回键退出
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 加载网页
     */
    public final void loadWebPage(String URl, boolean isHtml) {
        try {
            int currentapiVersion = Build.VERSION.SDK_INT;
            if (currentapiVersion >= 21) {
                //WebView https页面不加载http脚本等主动内容，图片等被动内容照常 android5/android6
                webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

            }
            // init view
            webview.getSettings().setJavaScriptEnabled(true);
            webview.getSettings().setDomStorageEnabled(true);
            webview.getSettings().setAppCacheEnabled(false);
            webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            // init data
            WebSettings setting = webview.getSettings();
            // Some settings here repeat the block above, and the later call wins. The cache mode
            // in force is therefore LOAD_CACHE_ELSE_NETWORK, not LOAD_NO_CACHE. Local file access
            // is turned off.
            setting.setJavaScriptEnabled(true);
            setting.setJavaScriptCanOpenWindowsAutomatically(true);
            setting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//设置 缓存模式
            setting.setAllowFileAccess(false); // 禁止访问本地文件
            setting.setJavaScriptCanOpenWindowsAutomatically(true); // 支持通过JS打开新窗口
            setting.setLoadsImagesAutomatically(true);
            setting.setDefaultTextEncodingName("utf-8");
            if (currentapiVersion >= 21) {//WebView https页面不加载http脚本等主动内容，图片等被动内容照常 android5/android6
                setting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

            }
            if (isHtml) {
                // A null base URL with text/html and utf-8 renders the notice markup directly.
                webview.loadDataWithBaseURL(null, URl, "text/html", "utf-8", null);
            } else {
                webview.loadUrl(URl);
            }

            LogUtils.log("urls=" + URl);
            webview.setWebViewClient(new WebViewClient() {
                // After each page load, image auto-loading is turned on if it was off.
                // clearCache(true) then drops the WebView's cached resources, including disk
                // files.
                @Override
                public void onPageFinished(WebView view, String url) {
                    LogUtils.log("url=" + url);
                    if (!(webview.getSettings().getLoadsImagesAutomatically())) {
                        webview.getSettings().setLoadsImagesAutomatically(true);
                    }
                    view.clearCache(true);//清除webview离线资源的缓存

                }
            });
            // The activity is passed as the FileChooserListener, so page file inputs arrive in
            // openChooser.
            webview.setWebChromeClient(new FileChooserChromeClient(this));

        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.log("eeeeee=" + e);
        }


    }

    /**
     * Android 5.0+ 文件回调
     */
    @Override
    public void openChooser(WebView view, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        LogUtils.log("openFileChooser5CallBack");
        uriArrayCallback = filePathCallback;
        showFileChooserDialog();
    }

    /**
     * Tapping item 0 goes to the camera, and any other index goes to the album. Dismissing the
     * dialog without choosing goes through DialogCancelListener, which answers the page with null.
     */
    public void showFileChooserDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setOnCancelListener(new DialogCancelListener());
        builder.setTitle("");
        builder.setItems(2130903050, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which: 0=拍照, 其余=相册
                if (which == 0) {
                    checkPermissionAndPick(0);
                } else {
                    checkPermissionAndPick(1);
                }
            }
        });
        builder.show();
    }

    /**
     * All three permissions are requested together. onFirst shows a settings hint, and both
     * onFirst and onThird answer the pending callback with null. Only onSecond goes on to take a
     * photo or pick an image.
     */
    public final void checkPermissionAndPick(final int which) {
        PermissionHelper.requestPermissions((FragmentActivity) context, new ActionCallback() {
            @Override
            public void onFirst() {
                showPermissionHint("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
                clearFileCallbacks();
            }

            @Override
            public void onSecond() {
                if (which == 0) {
                    // 拍照
                    PictureHelper.takePhotoWithCancel(context, new ConfirmCallback() {
                        @Override
                        public void onConfirm(String imgPath) {
                            LogUtils.log("拍照imgPath=" + imgPath);
                            Uri uri = getUriFromPath(imgPath);
                            if (uri != null) {
                                deliverFileResult(uri);
                            }
                        }

                        @Override
                        public void onCancel() {
                            clearFileCallbacks();
                        }
                    });
                    // The return keeps a camera request from also opening the album below.
                    return;
                }
                // 相册
                PictureHelper.pickImageWithCancel(context, new ConfirmCallback() {
                    @Override
                    public void onConfirm(String imgPath) {
                        LogUtils.log("相册imgPath=" + imgPath);
                        Uri uri = getUriFromPath(imgPath);
                        if (uri != null) {
                            deliverFileResult(uri);
                        }
                    }

                    @Override
                    public void onCancel() {
                        clearFileCallbacks();
                    }
                });
            }

            @Override
            public void onThird() {
                clearFileCallbacks();
            }
        }, "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    /**
     * 兼容返回 Uri
     */
    public final void deliverFileResult(Uri uri) {
        // Whichever callback is pending gets the Uri and is then nulled, so a later cancel cannot
        // answer the same request a second time.
        if (uriCallback != null) {
            uriCallback.onReceiveValue(uri);
            uriCallback = null;
        }
        if (uriArrayCallback != null) {
            if (uri != null) {
                uriArrayCallback.onReceiveValue(new Uri[]{uri});
            } else {
                uriArrayCallback.onReceiveValue(null);
            }
            uriArrayCallback = null;
        }
    }

    public final Uri getUriFromPath(String path) {
        File file = new File(path);
        // From API 24 (N) onward, a FileProvider content Uri is built with the app's authority;
        // older versions get a plain file Uri for the same path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, "com.obvetor.hst.merchant.fileprovider", file);
        } else {
            return Uri.fromFile(file);
        }
    }

    // 取消选择时回传空结果
    public final void clearFileCallbacks() {
        if (uriCallback != null) {
            uriCallback.onReceiveValue(null);
            uriCallback = null;
        }
        if (uriArrayCallback != null) {
            uriArrayCallback.onReceiveValue(null);
            uriArrayCallback = null;
        }
    }

    /**
     * This covers the dialog being dismissed by back or an outside tap, which none of the item
     * clicks handle.
     */
    public class DialogCancelListener implements DialogInterface.OnCancelListener {
        @Override
        public void onCancel(DialogInterface dialog) {
            clearFileCallbacks();
        }
    }

}
