/*
 * Uses streamUrl when present and reads downloadUrl only when no streamUrl matched; both have
 * their JSON escapes undone first.
 */
package app.media.core.data.resolver.hosts;

import app.search.SearchHelper;

/** Solidfiles page: the viewer options' streamUrl, else downloadUrl. */
public class SolidfilesCallback extends UrlHelper.HostCallback {

    public SolidfilesCallback(SearchHelper.ResultListener listener) {
        super(listener, "Solidfiles",
                "\"streamUrl\":\"(?<u>[^\"]+)\"",
                "\"downloadUrl\":\"(?<u>[^\"]+)\"");
    }
}
