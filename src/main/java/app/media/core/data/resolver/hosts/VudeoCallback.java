/*
 * Hands HostCallback the listener, the server name Vudeo and UrlHelper.SOURCES then
 * UrlHelper.FILE.
 */
package app.media.core.data.resolver.hosts;

import app.search.SearchHelper;

/** Vudeo page: the player's sources list. */
public class VudeoCallback extends UrlHelper.HostCallback {

    public VudeoCallback(SearchHelper.ResultListener listener) {
        super(listener, "Vudeo",
                UrlHelper.SOURCES,
                UrlHelper.FILE);
    }
}
