/*
 * Reports quoted video-downloads.googleusercontent.com links, each once, and falls back to the
 * og:video tag only when there are none.
 */
package app.media.core.data.resolver.hosts;

import app.search.SearchHelper;

/** Google Photos share page: the video's download link, or og:video. */
public class GooglePhotosCallback extends UrlHelper.HostCallback {

    public GooglePhotosCallback(SearchHelper.ResultListener listener) {
        super(listener, "GPhotos",
                "\"(?<u>https://video-downloads\\.googleusercontent\\.com/[^\"]+)\"",
                UrlHelper.OG_VIDEO);
    }
}
