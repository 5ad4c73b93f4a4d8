/*
 * Uses the size in each link's path as the quality, so /720x1280/ gives 720x1280. Any media link
 * is used only when none match.
 */
package app.media.core.data.resolver.hosts;

import app.search.SearchHelper;

/** twdown.net answer: the video.twimg.com links, their size in the path. */
public class TwitterCallback extends UrlHelper.HostCallback {

    public TwitterCallback(SearchHelper.ResultListener listener) {
        super(listener, "Twitter",
                "\"(?<u>https://video\\.twimg\\.com/[^\"]*?/(?<q>\\d+x\\d+)/[^\"]+)\"",
                UrlHelper.MEDIA);
    }
}
