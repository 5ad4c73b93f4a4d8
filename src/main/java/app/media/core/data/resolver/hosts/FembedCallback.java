/*
 * One pattern reads each file and label pair, so a label like 720p is kept as it is.
 */
package app.media.core.data.resolver.hosts;

import app.search.SearchHelper;

/** Fembed /api/source/ answer: a JSON list of {file, label}. */
public class FembedCallback extends UrlHelper.HostCallback {

    public FembedCallback(SearchHelper.ResultListener listener) {
        super(listener, "Fembed",
                "\"file\":\"(?<u>[^\"]+)\",\"label\":\"(?<q>[^\"]+)\"");
    }
}
