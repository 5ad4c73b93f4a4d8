/*
 * Reports the player's file or src URL, or else source tag URLs, with their labels when present.
 */
package app.media.core.data.resolver.hosts;

import app.search.SearchHelper;

/** Oogly page: the player's file or a source tag. */
public class OoglyCallback extends UrlHelper.HostCallback {

    public OoglyCallback(SearchHelper.ResultListener listener) {
        super(listener, "Oogly",
                UrlHelper.FILE,
                UrlHelper.SOURCE);
    }
}
