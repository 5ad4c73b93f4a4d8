/*
 * Runs the page script on Megaup pages while the given resolver still has a listener.
 */
package app.media.core.data.resolver.hosts;

import app.media.core.data.resolver.WebPageResolver;

public class MegaupWebViewClient extends WebPageResolver.Client {

    public MegaupWebViewClient(MegaupResolver resolver) {
        super(resolver);
    }
}
