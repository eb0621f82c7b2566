/*
 * Hands a WebView's file chooser requests to a listener and swallows JavaScript alerts.
 */
package app.util;

import android.net.Uri;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class FileChooserChromeClient extends WebChromeClient {
    public FileChooserListener listener;
    public interface FileChooserListener {
        void openChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams fileChooser);
    }
    public FileChooserChromeClient(FileChooserListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams fileChooser) {
        // Returning true tells the WebView the request is handled, so the listener must eventually
        // call the callback, with null to cancel. A null listener throws here.
        listener.openChooser(webView, callback, fileChooser);
        return true;
    }
    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult result)
    {
        // Confirming the result and returning true swallows the alert,
        // so no dialog is shown.
        result.confirm();
        return true;
    }
}
