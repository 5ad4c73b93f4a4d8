/*
 * Reads wurl from the page or its unpacked script, adding https: when the value starts with //.
 * The player's file is used only when no wurl is found.
 */
package app.media.core.data.resolver.hosts;

import app.search.SearchHelper;

/** Mixdrop page: MDCore.wurl in a packed script. */
public class MixdropCallback extends UrlHelper.HostCallback {

    public MixdropCallback(SearchHelper.ResultListener listener) {
        super(listener, "Mixdrop",
                "wurl\\s*=\\s*\"(?<u>[^\"]+)\"",
                UrlHelper.FILE);
    }
}
