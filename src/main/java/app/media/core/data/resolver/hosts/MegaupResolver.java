/*
 * A WebPageResolver under the host key megaup, so its sources take that host's registered name.
 */
package app.media.core.data.resolver.hosts;

import app.media.core.data.resolver.WebPageResolver;

/** Megaup pages, resolved in a hidden WebView that ServerMovies sets up (JS interface "xGetter"). */
public class MegaupResolver extends WebPageResolver {

    public MegaupResolver() {
        super("megaup");
    }
}
