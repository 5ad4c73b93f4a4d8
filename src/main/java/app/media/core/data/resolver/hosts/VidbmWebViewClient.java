/*
 * Once a page finishes loading, runs the page script "xGetter" in that WebView unless
 * VidbmResolver.done is already set.
 */
package app.media.core.data.resolver.hosts;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.media.core.data.resolver.WebPageResolver;

public class VidbmWebViewClient extends WebViewClient {

    @Override
    public void onPageFinished(WebView view, String url) {
        if (!VidbmResolver.done) {
            WebPageResolver.runScript(view, "xGetter");
        }
    }
}
