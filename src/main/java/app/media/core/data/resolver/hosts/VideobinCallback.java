/*
 * Hands HostCallback the listener, the server name Videobin and the patterns UrlHelper.SOURCES and
 * UrlHelper.FILE, in that order.
 */
package app.media.core.data.resolver.hosts;

import app.search.SearchHelper;

/** Videobin page: the player's sources list. */
public class VideobinCallback extends UrlHelper.HostCallback {

    public VideobinCallback(SearchHelper.ResultListener listener) {
        super(listener, "Videobin",
                UrlHelper.SOURCES,
                UrlHelper.FILE);
    }
}
