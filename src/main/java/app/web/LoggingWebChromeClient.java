/*
 * Passes every console message straight to the default WebChromeClient handling and returns its
 * result unchanged.
 */
package app.web;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

public final class LoggingWebChromeClient extends WebChromeClient {
    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return super.onConsoleMessage(consoleMessage);
    }
}
