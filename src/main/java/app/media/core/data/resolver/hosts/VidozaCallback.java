/*
 * Hands HostCallback the listener, the server name Vidoza and the patterns UrlHelper.FILE and
 * UrlHelper.SOURCE, in that order.
 */
package app.media.core.data.resolver.hosts;

import app.search.SearchHelper;

/** Vidoza embed page: the player's sources (src and label), else a source tag. */
public class VidozaCallback extends UrlHelper.HostCallback {

    public VidozaCallback(SearchHelper.ResultListener listener) {
        super(listener, "Vidoza",
                UrlHelper.FILE,
                UrlHelper.SOURCE);
    }
}
