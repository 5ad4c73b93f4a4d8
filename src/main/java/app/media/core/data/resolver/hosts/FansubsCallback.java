/*
 * Reports source tag URLs, falling back to the player setup's file or src URL when no source tag
 * is found.
 */
package app.media.core.data.resolver.hosts;

import app.search.SearchHelper;

/** Fansubs page: a source tag or the player's file. */
public class FansubsCallback extends UrlHelper.HostCallback {

    public FansubsCallback(SearchHelper.ResultListener listener) {
        super(listener, "Fansubs",
                UrlHelper.SOURCE,
                UrlHelper.FILE);
    }
}
