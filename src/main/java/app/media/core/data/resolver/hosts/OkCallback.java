/*
 * Reads named qualities, so "hd" becomes HD, and falls back to the HLS manifest URL only when none
 * match.
 */
package app.media.core.data.resolver.hosts;

import app.search.SearchHelper;

/** ok.ru embed page: the player options list each quality by name, else the HLS manifest. */
public class OkCallback extends UrlHelper.HostCallback {

    public OkCallback(SearchHelper.ResultListener listener) {
        super(listener, "OK",
                "\"name\":\"(?<q>\\w+)\",\"url\":\"(?<u>[^\"]+)\"",
                "\"hlsManifestUrl\":\"(?<u>[^\"]+)\"");
    }
}
