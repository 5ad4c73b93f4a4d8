/*
 * Captures the data-stream attribute as group u, then base64-decodes it before HostCallback's
 * usual URL handling.
 */
package app.media.core.data.resolver.hosts;

import android.util.Base64;

import app.search.SearchHelper;

/** Vivo page: the stream URL in base64 in the player's data-stream attribute. */
public class VivoCallback extends UrlHelper.HostCallback {

    public VivoCallback(SearchHelper.ResultListener listener) {
        super(listener, "Vivo", "data-stream=\"(?<u>[^\"]+)\"");
    }

    @Override
    protected String url(String found) {
        // Decoded bytes become text in the default charset, and trim strips any surrounding
        // whitespace first.
        return super.url(new String(Base64.decode(found, Base64.DEFAULT)).trim());
    }
}
