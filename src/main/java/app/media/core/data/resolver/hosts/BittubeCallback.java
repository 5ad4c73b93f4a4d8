/*
 * Reads a Bittube videos answer with two patterns. The first pairs each file's label with its
 * fileUrl, and bare fileUrl values are read only when no labelled file matches.
 */
package app.media.core.data.resolver.hosts;

import app.search.SearchHelper;

/** Bittube /api/v1/videos/ answer: the files, each with its resolution label and fileUrl. */
public class BittubeCallback extends UrlHelper.HostCallback {

    public BittubeCallback(SearchHelper.ResultListener listener) {
        super(listener, "Bittube",
                "\"label\":\"(?<q>[^\"]+)\"\\}[^{}]*?\"fileUrl\":\"(?<u>[^\"]+)\"",
                "\"fileUrl\":\"(?<u>[^\"]+)\"");
    }
}
