/*
 * Captures each "url" key's digits as quality q with its URL u, and as a second pattern only an
 * hls URL.
 */
package app.media.core.data.resolver.hosts;

import app.search.SearchHelper;

/** VK video page: the player's url240 ... url1080, else its HLS link. */
public class VkCallback extends UrlHelper.HostCallback {

    public VkCallback(SearchHelper.ResultListener listener) {
        super(listener, "VK",
                "\"url(?<q>\\d+)\":\"(?<u>[^\"]+)\"",
                "\"hls\":\"(?<u>[^\"]+)\"");
    }
}
