/*
 * Sets up a WebPageResolver for one Uptobox lookup: a new WebView with JavaScript enabled, the
 * "xGetter" bridge, the page-finished client and the download listener, all leading to the
 * resolver's deliverResult. The listener is set before loadUrl, so the first finished page already
 * runs the script.
 */
package app.media.core.data.resolver.hosts;

import android.content.Context;
import android.webkit.WebView;

import app.media.core.data.resolver.WebPageResolver;
import app.search.SearchHelper;

/** Uptobox / Uptostream pages, resolved in a hidden WebView like Megaup's. */
public class UptoboxResolver {

    public static void resolve(Context context, String url, SearchHelper.ResultListener listener) {
        WebPageResolver resolver = new WebPageResolver("uptobox");
        resolver.listener = listener;
        (resolver.webView = new WebView(context)).getSettings().setJavaScriptEnabled(true);
        resolver.webView.addJavascriptInterface(resolver.new JsInterface(null), "xGetter");
        resolver.webView.setWebViewClient(new WebPageResolver.Client(resolver));
        resolver.webView.setDownloadListener(new WebPageResolver.Download(resolver::deliverResult));
        resolver.webView.loadUrl(url);
    }
}
