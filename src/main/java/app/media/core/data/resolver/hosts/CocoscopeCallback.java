/*
 * Reports the page's source tag URLs, or its og:video URL only when no source tag is found.
 */
package app.media.core.data.resolver.hosts;

import app.search.SearchHelper;

/** Cocoscope watch page: a source tag or og:video. */
public class CocoscopeCallback extends UrlHelper.HostCallback {

    public CocoscopeCallback(SearchHelper.ResultListener listener) {
        super(listener, "Cocoscope",
                UrlHelper.SOURCE,
                UrlHelper.OG_VIDEO);
    }
}
