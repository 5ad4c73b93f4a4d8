/*
 * A Bridge whose result and error calls reach FourSharedResolver's static deliverResult on the
 * main thread.
 */
package app.media.core.data.resolver.hosts;

import android.webkit.WebChromeClient;

import app.media.core.data.resolver.WebPageResolver;

/** The argument is ignored, as in JsBridge. */
public class FourSharedJsInterface extends WebPageResolver.Bridge {

    public FourSharedJsInterface(WebChromeClient client) {
        super(FourSharedResolver::deliverResult);
    }
}
