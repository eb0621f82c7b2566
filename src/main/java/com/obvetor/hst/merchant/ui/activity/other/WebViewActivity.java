/*
 * Hosts a WebView created in code for one page, named by the caller's title and url extras.
 * initView configures the view, keeps link clicks inside it, drives the progress bar from load
 * progress, and fills an empty title with the page's own. The back key and the return view step
 * back through page history before closing the screen. onDestroy detaches and destroys the view,
 * and the null checks elsewhere rely on that.
 */
package com.obvetor.hst.merchant.ui.activity.other;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import app.util.StatusBarUtils2;

import com.obvetor.hst.merchant.R;
import com.obvetor.hst.merchant.ui.base.BaseActivity;
import com.obvetor.hst.merchant.widget.IconFontTextView;

import dialog.ViewPresenter;

/**
 * Shows one web page (the service agreement, the privacy policy, a signing page) under its own top
 * bar: "title" and "url" come from the caller. Return goes back in the page history first, other
 * closes the screen. The views are bound by WebViewActivity_ViewBinding.
 */
public class WebViewActivity extends BaseActivity {

    public ProgressBar progressBar;
    public TextView tvReturn;
    public TextView tvTitle;
    public IconFontTextView tvOther;
    public RelativeLayout rlTopbarLayout;
    public NestedScrollView webViewContainer;

    public WebView webView;

    /**
     * The intent carries no FLAG_ACTIVITY_NEW_TASK, so context should be an Activity; starting
     * from a plain application context may throw.
     */
    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * Second name of start, used by the login screen.
     */
    public static void launch(Context context, String title, String url) {
        start(context, title, url);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public ViewPresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        StatusBarUtils2.setTranslucentStatusBar(this);
        StatusBarUtils2.setDarkStatusBar(this, true, true);
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        // A missing title leaves the bar empty, which lets onReceivedTitle put the page's title
        // there.
        tvTitle.setText(title == null ? "" : title);

        // Built here and added to the container rather than taken from the layout, so onDestroy
        // can remove and destroy exactly this instance.
        webView = new WebView(this);
        webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webViewContainer.addView(webView);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Pages loaded over https may not pull in http content.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        // Links open inside this screen, not in a browser.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // Hidden at 100; the next load's first progress report shows it again.
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // The caller's title wins; the page's own title fills an empty one.
                if (tvTitle.getText().length() == 0 && pageTitle != null) {
                    tvTitle.setText(pageTitle);
                }
            }
        });
        // Without a url the view stays blank.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    public void onViewClicked(View view) {
        // Only the return view walks page history; any other clicked view, or return on the first
        // page, closes the screen.
        if (view.getId() == R.id.tvReturn && webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            // Removed from the container before destroy, then nulled so onKeyDown and
            // onViewClicked fall through to their default paths.
            webViewContainer.removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
