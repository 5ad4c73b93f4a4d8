/*
 * Static state for one 4shared lookup at a time. The caller sets webView and listener, and
 * deliverResult clears listener before calling finish, so only the first result or error is
 * reported.
 */
package app.media.core.data.resolver.hosts;

import android.webkit.WebView;

import app.media.core.data.resolver.WebPageResolver;
import app.search.SearchHelper;

/** 4shared pages, resolved in a hidden WebView that ServerMovies sets up (JS interface "xGetter"). */
public class FourSharedResolver {

    public static WebView webView;
    public static SearchHelper.ResultListener listener;

    /** Main thread: the first result goes to the listener; later ones find none. */
    public static void deliverResult(String url) {
        SearchHelper.ResultListener first = listener;
        listener = null;
        WebPageResolver.finish(webView, first, url, "4shared");
    }
}
