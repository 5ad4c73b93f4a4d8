/*
 * Static state for one Vidbm lookup: the caller sets webView and listener and clears done.
 * deliverResult reports only the first result, because done then turns true. Unlike
 * FourSharedResolver, listener is kept, so finish still sees it. A null listener makes finish do
 * nothing, but done is still set.
 */
package app.media.core.data.resolver.hosts;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.media.core.data.resolver.WebPageResolver;
import app.search.SearchHelper;

/** Vidbm pages, resolved in a hidden WebView that ServerMovies sets up (JS interface "xGetter"). */
public class VidbmResolver {

    public static WebView webView;
    public static SearchHelper.ResultListener listener;
    /** Set once a result was handed over; ServerMovies clears it before each load. */
    public static boolean done;

    /** Main thread: the first result goes to the listener. */
    public static void deliverResult(String url) {
        if (done) {
            return;
        }
        done = true;
        WebPageResolver.finish(webView, listener, url, "vidbm");
    }

    /** The argument is ignored, as in JsBridge. */
    public static class JsInterface extends WebPageResolver.Bridge {
        public JsInterface(WebChromeClient client) {
            super(VidbmResolver::deliverResult);
        }
    }
}
