/*
 * Keeps the WebView and result listener of the pending Google Drive resolve in static fields.
 * deliverResult passes the held listener and the URL to WebPageResolver.finish under the host key
 * drive.google.com, with null as its first argument.
 */
package app.web;

import android.webkit.WebView;

import app.media.core.data.resolver.WebPageResolver;
import app.search.SearchHelper;

/** Google Drive pages, resolved in a hidden WebView that ServerMovies sets up (JsBridge as "VideoBridge"). */
public class GoogleDriveLoader {

    public static WebView webView;
    public static SearchHelper.ResultListener listener;

    /** Called by JsBridge on the main thread after it cleared the page; later results find no listener. */
    public static void deliverResult(String url) {
        SearchHelper.ResultListener first = listener;
        listener = null;
        WebPageResolver.finish(null, first, url, "drive.google.com");
    }
}
