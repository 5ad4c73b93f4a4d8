/*
 * Reports each href whose URL uses http or https and whose host name begins with download, each
 * with quality HQ.
 */
package app.media.core.data.resolver.hosts;

import app.search.SearchHelper;

/** Mediafire file page: the download button's link. */
public class MediafireCallback extends UrlHelper.HostCallback {

    public MediafireCallback(SearchHelper.ResultListener listener) {
        super(listener, "Mediafire",
                "href=\"(?<u>https?://download[^\"]+)\"");
    }
}
