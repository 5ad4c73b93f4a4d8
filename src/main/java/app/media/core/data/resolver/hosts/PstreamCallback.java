/*
 * Tries three patterns in order, and a later one is read only when every earlier one found
 * nothing.
 */
package app.media.core.data.resolver.hosts;

import app.search.SearchHelper;

/** Pstream embed page: the player's file, a source tag or a video file link. */
public class PstreamCallback extends UrlHelper.HostCallback {

    public PstreamCallback(SearchHelper.ResultListener listener) {
        super(listener, "Pstream",
                UrlHelper.FILE,
                UrlHelper.SOURCE,
                UrlHelper.MEDIA);
    }
}
