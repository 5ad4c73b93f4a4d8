/*
 * Each time a 4shared page finishes loading while FourSharedResolver still waits, runs the shared
 * page script against the "xGetter" bridge.
 */
package app.media.core.data.resolver.hosts;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.media.core.data.resolver.WebPageResolver;

public class FourSharedWebViewClient extends WebViewClient {

    @Override
    public void onPageFinished(WebView view, String url) {
        if (FourSharedResolver.listener != null) {
            WebPageResolver.runScript(view, "xGetter");
        }
    }
}
