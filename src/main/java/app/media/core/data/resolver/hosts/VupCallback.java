/*
 * Hands HostCallback the listener, the server name Vup and UrlHelper.FILE then UrlHelper.SOURCES.
 */
package app.media.core.data.resolver.hosts;

import app.search.SearchHelper;

/** Vup page: the player's sources, packed or plain. */
public class VupCallback extends UrlHelper.HostCallback {

    public VupCallback(SearchHelper.ResultListener listener) {
        super(listener, "Vup",
                UrlHelper.FILE,
                UrlHelper.SOURCES);
    }
}
