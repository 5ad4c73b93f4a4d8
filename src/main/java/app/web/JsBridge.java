package app.web;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

public class JsBridge {

    public JsBridge() {
    }

    /**
     * The client argument is ignored.
     */
    public JsBridge(LoggingWebChromeClient client) {
    }

    // Called from page script; clears the web view and reports failure on the main thread.
    @JavascriptInterface
    public void error() {
        // Page script calls this on a background thread, but the WebView may only be touched on
        // the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                WebView webView = GoogleDriveLoader.webView;
                if (webView != null) {
                    // Loading a blank page stops the resolved page before the result is passed on.
                    webView.loadUrl("about:blank");
                }
                // null tells the receiver that resolving failed.
                GoogleDriveLoader.deliverResult(null);
            }
        });

    }

    // Called from page script; clears the web view and forwards the result on the main thread.
    @JavascriptInterface
    public void result(final String url) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                WebView webView = GoogleDriveLoader.webView;
                if (webView != null) {
                    webView.loadUrl("about:blank");
                }
                GoogleDriveLoader.deliverResult(url);
            }
        });
    }

}
