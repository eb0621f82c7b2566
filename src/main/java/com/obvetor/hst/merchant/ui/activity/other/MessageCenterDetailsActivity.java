/*
 * Shows one message in a WebView. The title bar text comes from the "title" intent extra, and the
 * body comes from the "details" extra, which is rendered as an HTML string. The back key first
 * steps back through the WebView's history and otherwise closes the screen. The WebView is
 * destroyed along with the activity.
 */
package com.obvetor.hst.merchant.ui.activity.other;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import com.obvetor.hst.merchant.R;

import app.util.StatusBarUtils2;

import com.obvetor.hst.merchant.ui.base.BaseActivity;
import com.obvetor.hst.merchant.widget.TitlebarView;

import dialog.ViewPresenter;

public class MessageCenterDetailsActivity extends BaseActivity {


    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.webview)
    public WebView webview;
    public String details;
    public String title;


    @Override
    public int getLayoutId() {
        StatusBarUtils2.setStatusBarColorCompat(this, true, 2131100495);
        return 2131558474;
    }

    @Override
    public ViewPresenter createPresenter() {
        return null;
    }


    @Override
    public void initView() {

        title = getIntent().getStringExtra("title");
        details = getIntent().getStringExtra("details");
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
        // A null or empty body leaves the WebView blank.
        if (!TextUtils.isEmpty(details)) {
            loadHtmlContent(details);
        }
    }


    public final void loadHtmlContent(String mRichContext) {
        WebSettings settings = webview.getSettings();
        // Wide viewport together with overview mode fits the page to the screen width.
        settings.setUseWideViewPort(true); // 设置此属性,可任意比例缩放。大视图模式
        settings.setLoadWithOverviewMode(true); // 和setUseWideViewPort(true)一起解决网页自适应问题


        webview.setVerticalScrollBarEnabled(false);  //隐藏纵向滚动条
        webview.setHorizontalScrollBarEnabled(false);  //隐藏横向滚动条

        // Renders text at the largest preset size.
        settings.setTextSize(WebSettings.TextSize.LARGEST);

        //支持通过js打开新的窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        // JavaScript is enabled so that scripts inside the message HTML run.
        webview.getSettings().setJavaScriptEnabled(true);
        //设置WebViewClient
        webview.setWebViewClient(new WebViewClient());
        //设置排版的方式
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);


        // With a null base URL, relative links resolve against about:blank; the string is read as
        // UTF-8 HTML.
        webview.loadDataWithBaseURL(null, mRichContext, "text/html", "utf-8", null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skips destroy when no WebView was bound.
        if (null != webview) {
            webview.destroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCoder, KeyEvent event) {
        // History exists only after the user navigates away from the loaded message, for example
        // by following a link.
        if ((keyCoder == KeyEvent.KEYCODE_BACK) && webview.canGoBack()) {//表示按返回键 时的操作
            webview.goBack();   //后退
            return true;    //已处理
        }
        if (keyCoder == KeyEvent.KEYCODE_BACK) {
            // Without history, back finishes the screen and still passes the key on to the
            // superclass.
            finish();
        }
        return super.onKeyDown(keyCoder, event);
    }
}
