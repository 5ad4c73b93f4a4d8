/*
 * Reports the og:video URL, and reads quoted mp4 or m3u8 links only when the page has no such tag.
 */
package app.media.core.data.resolver.hosts;

import app.search.SearchHelper;

/** Streamable page: og:video, else the video file link. */
public class StreamableCallback extends UrlHelper.HostCallback {

    public StreamableCallback(SearchHelper.ResultListener listener) {
        super(listener, "Streamable",
                UrlHelper.OG_VIDEO,
                UrlHelper.MEDIA);
    }
}
