/*
 * Takes the href of each sd or hd link, so id "hdlink" gives quality HD. Any quoted mp4 or m3u8
 * link is used only when none of those match.
 */
package app.media.core.data.resolver.hosts;

import app.search.SearchHelper;

/** fbdown.net answer: the SD and HD download links. */
public class FacebookCallback extends UrlHelper.HostCallback {

    public FacebookCallback(SearchHelper.ResultListener listener) {
        super(listener, "Facebook",
                "href=\"(?<u>[^\"]+)\"[^>]*id=\"(?<q>sd|hd)link\"",
                UrlHelper.MEDIA);
    }
}
