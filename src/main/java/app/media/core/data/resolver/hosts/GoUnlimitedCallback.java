/*
 * Reports the player's file or src URL, found in the page or its unpacked scripts, or else the
 * first sources entry.
 */
package app.media.core.data.resolver.hosts;

import app.search.SearchHelper;

/** GoUnlimited embed page: the player's src in a packed script. */
public class GoUnlimitedCallback extends UrlHelper.HostCallback {

    public GoUnlimitedCallback(SearchHelper.ResultListener listener) {
        super(listener, "GoUnlimited",
                UrlHelper.FILE,
                UrlHelper.SOURCES);
    }
}
