/*
 * Sends a URL the 4shared page downloads to FourSharedResolver's static deliverResult.
 */
package app.media.core.data.resolver.hosts;

import app.media.core.data.resolver.WebPageResolver;

public class FourSharedDownloadListener extends WebPageResolver.Download {

    public FourSharedDownloadListener() {
        super(FourSharedResolver::deliverResult);
    }
}
