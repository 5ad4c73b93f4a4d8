/*
 * Hands HostCallback the listener, the server name Vlare and the patterns UrlHelper.SOURCE then
 * UrlHelper.FILE.
 */
package app.media.core.data.resolver.hosts;

import app.search.SearchHelper;

/** Vlare page: source tags with their labels, else the player's file. */
public class VlareCallback extends UrlHelper.HostCallback {

    public VlareCallback(SearchHelper.ResultListener listener) {
        super(listener, "Vlare",
                UrlHelper.SOURCE,
                UrlHelper.FILE);
    }
}
