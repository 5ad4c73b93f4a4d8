/*
 * Reports the player's file or src URL, from the page or its unpacked scripts, or else source tag
 * URLs.
 */
package app.media.core.data.resolver.hosts;

import app.search.SearchHelper;

/** Mp4Upload embed page: the player's src in a packed script. */
public class Mp4UploadCallback extends UrlHelper.HostCallback {

    public Mp4UploadCallback(SearchHelper.ResultListener listener) {
        super(listener, "Mp4Upload",
                UrlHelper.FILE,
                UrlHelper.SOURCE);
    }
}
