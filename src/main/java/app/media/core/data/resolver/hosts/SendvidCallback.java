/*
 * Tries source tags, then og:video, then the player file, and stops at the first pattern that
 * yields any URL.
 */
package app.media.core.data.resolver.hosts;

import app.search.SearchHelper;

/** Sendvid page (also filerio's embed page): a source tag, og:video or the player's file. */
public class SendvidCallback extends UrlHelper.HostCallback {

    public SendvidCallback(SearchHelper.ResultListener listener) {
        super(listener, "Sendvid",
                UrlHelper.SOURCE,
                UrlHelper.OG_VIDEO,
                UrlHelper.FILE);
    }
}
