/*
 * Configures a WebView for the attached BrowserView and loads a URL in it. setupWebView reads the
 * view's progress bar once, turns on JavaScript, DOM storage and related settings, and loads the
 * URL. It then installs a WebViewClient that keeps followed links in the same view. It also
 * installs a WebChromeClient that drives the progress bar and the view's title.
 */
package app.presenter;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import dialog.ViewPresenter;
import progress.BrowserView;

public class WebPresenter extends ViewPresenter<BrowserView> {

    public void setupWebView(final WebView webView, String url) {
        // getView() is dereferenced right away, so this method must be called while a BrowserView
        // is attached. The captured reference is the one the later callbacks update.
        final BrowserView browserView = getView();
        final ProgressBar progressBar = browserView.getProgressBar();
        final WebSettings webSettings = webView.getSettings();
        // setMixedContentMode exists only from Lollipop on, so older devices keep their default
        // mixed-content handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //设置支持javascript
        webSettings.setJavaScriptEnabled(true);
        //支持本地存储
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        //指定允许 JavaScript 自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Text without a declared charset is decoded as UTF-8.
        webSettings.setDefaultTextEncodingName("utf-8");
        webView.loadUrl(url);
        //设置WebViewClient属性
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //加载更多链接到原始页面
                view.loadUrl(url);
                // The link has already been loaded into this view above, and the super result is
                // returned after that.
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        //设置WebChromeClient,处理网页Dialog等显示
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At 100 the bar is hidden, and any lower value shows it at that progress. For
                // example, 40 shows the bar at 40, and a later 100 hides it.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                browserView.setTitle(title);
                super.onReceivedTitle(view, title);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true claims the file-chooser request for this client rather than
                // returning the default false.
                return true;
            }
        });
    }
}
