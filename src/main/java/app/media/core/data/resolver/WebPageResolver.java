/*
 * Turns a host page into one playable URL by loading it in a WebView and reading the result back
 * through JavaScript. When a page finishes loading, runScript looks for a video element's http
 * source or a media file link in the HTML and calls result or error on the named bridge. Bridge
 * moves that call to the main thread, and Download takes any URL the page downloads directly. Both
 * paths end in a Target. The instance's deliverResult clears listener before calling finish, so
 * only the first result is reported. finish blanks the page and wraps the URL as a single
 * VideoSource named for the host.
 */
package app.media.core.data.resolver;

import android.os.Handler;
import android.text.TextUtils;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.media.core.data.resolver.model.VideoSource;
import app.resolver.setup.ContextStore;
import app.resolver.setup.ExtractorRegistry;
import app.resolver.setup.ResolverRegistry;
import app.search.SearchHelper;

import java.util.ArrayList;

/**
 * Resolves a host page in a hidden WebView. When the page has loaded, the page script hands the
 * page's video URL (or an error) to the JS interface registered under the bridge name; a download
 * the page starts hands its URL over. The first result reaches the listener on the main thread and
 * the page is cleared. MegaupResolver and UptoboxResolver are instances of this; GoogleDriveLoader,
 * VidbmResolver and FourSharedResolver keep static fields and use the static parts.
 */
public class WebPageResolver {

    /** Takes a page's video URL, or null when the page has none. Called on the main thread. */
    public interface Target {
        void deliverResult(String url);
    }

    /** The key of this resolver's host in ResolverRegistry. */
    public final String host;
    /**
     * Set by the caller before loading; finish blanks it once a result arrives.
     */
    public WebView webView;
    /**
     * Non-null while a result is awaited; Client stops running the script once it is null.
     */
    public SearchHelper.ResultListener listener;

    public WebPageResolver(String host) {
        this.host = host;
    }

    /** The first result goes to the listener; later ones find none. */
    public void deliverResult(String url) {
        // Taking and clearing listener first means a second call, from a download or another page
        // load, passes null to finish and stops there.
        SearchHelper.ResultListener first = listener;
        listener = null;
        finish(webView, first, url, host);
    }

    /** The resolver's JS interface. The argument is ignored, as in JsBridge. */
    public class JsInterface extends Bridge {
        public JsInterface(WebChromeClient client) {
            // Results reach this resolver's deliverResult through Bridge's post to the main
            // thread.
            super(WebPageResolver.this::deliverResult);
        }
    }

    /** Runs the page script as long as the resolver still waits for a result. */
    public static class Client extends WebViewClient {
        public final WebPageResolver resolver;

        public Client(WebPageResolver resolver) {
            this.resolver = resolver;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // A null listener means the result was already delivered, so redirects and later page
            // loads run no script.
            if (resolver.listener != null) {
                runScript(view, "xGetter");
            }
        }
    }

    /** A download the page starts is the video. */
    public static class Download implements DownloadListener {
        public final Target target;

        public Download(Target target) {
            this.target = target;
        }

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                    long contentLength) {
            // WebView calls this when the page starts a download, and the URL is taken as the
            // video without looking at its type.
            target.deliverResult(url);
        }
    }

    /** JS interface the page script calls, from a background thread; the result is passed on on the main thread. */
    public static class Bridge {
        public final Target target;

        public Bridge(Target target) {
            this.target = target;
        }

        @JavascriptInterface
        public void result(String url) {
            // The script calls this on a WebView background thread, so the Target runs on the main
            // looper, where listener and webView are used.
            post(url);
        }

        @JavascriptInterface
        public void error() {
            post(null);
        }

        private void post(final String url) {
            // ContextStore.context must be set before any bridge call, and a new Handler on its
            // main looper is made for each call.
            new Handler(ContextStore.context.getMainLooper()).post(() -> target.deliverResult(url));
        }
    }

    /** Hands the page's video (a video tag's http source, else the first media file link) to bridge. */
    public static void runScript(WebView view, String bridge) {
        // With media types mp4 and m3u8 this gives "mp4|m3u8", which becomes an alternation in the
        // script's regex.
        String types = TextUtils.join("|", ExtractorRegistry.mediaTypes);
        // A video source that does not start with http, such as a blob or an empty one, falls back
        // to searching the HTML, and &amp; in the found link becomes &. The return value is not
        // needed, so the callback is null.
        view.evaluateJavascript("(function(){var v=document.querySelector('video[src],video source[src]'),u=v?v.src:'';"
                + "if(!/^http/.test(u)){var m=document.documentElement.innerHTML"
                + ".match(/https?:\\/\\/[^\"'\\s<>]+\\.(" + types + ")[^\"'\\s<>]*/);u=m?m[0].replace(/&amp;/g,'&'):''}"
                + "if(u)" + bridge + ".result(u);else " + bridge + ".error()})()", null);
    }

    /**
     * Clears the page as JsBridge does (webView may be null when the caller cleared it) and hands
     * url to listener as one source of the host, or reports an error for null. No listener: nothing.
     */
    public static void finish(WebView webView, SearchHelper.ResultListener listener, String url, String host) {
        // When the result was already delivered, the page is left as it is.
        if (listener == null) {
            return;
        }
        if (webView != null) {
            // about:blank replaces the page, which ends its scripts and media.
            webView.loadUrl("about:blank");
        }
        if (url == null) {
            listener.onError();
            return;
        }
        VideoSource source = new VideoSource();
        source.url = url;
        // The display name is looked up in ResolverRegistry by the host key.
        source.serverName = ResolverRegistry.names.get(host);
        ArrayList<VideoSource> sources = new ArrayList<>();
        sources.add(source);
        // Only one source, so the flag is false; HostCallback passes true only when it found
        // several.
        listener.onTaskCompleted(sources, false);
    }
}
