/*
 * Runs the shared page script when the Google Drive page finishes loading, but only while
 * GoogleDriveLoader still has a listener waiting, so a finished lookup runs nothing.
 */
package app.media.core.data.resolver.drive;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.media.core.data.resolver.WebPageResolver;
import app.web.GoogleDriveLoader;

/** Runs the page script on the Google Drive page; JsBridge ("VideoBridge") takes the result. */
public class DriveWebViewClient extends WebViewClient {

    @Override
    public void onPageFinished(WebView view, String url) {
        if (GoogleDriveLoader.listener != null) {
            WebPageResolver.runScript(view, "VideoBridge");
        }
    }
}
