/*
 * Takes the trimmed text inside the videolink element, and a value starting with // gets https: in
 * front.
 */
package app.media.core.data.resolver.hosts;

import app.search.SearchHelper;

/** Streamtape page: the link in the hidden videolink element. */
public class StreamtapeCallback extends UrlHelper.HostCallback {

    public StreamtapeCallback(SearchHelper.ResultListener listener) {
        super(listener, "Streamtape",
                "id=\"videolink\"[^>]*>(?<u>[^<]+)<");
    }
}
