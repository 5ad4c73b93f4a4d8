/*
 * Reports every quoted mp4 or m3u8 link on the page once, each with quality HQ.
 */
package app.media.core.data.resolver.hosts;

import app.search.SearchHelper;

/** Muvix download page: the video file link. */
public class MuvixCallback extends UrlHelper.HostCallback {

    public MuvixCallback(SearchHelper.ResultListener listener) {
        super(listener, "Muvix",
                UrlHelper.MEDIA);
    }
}
