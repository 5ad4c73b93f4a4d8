/*
 * Sends a URL the Vidbm page downloads to VidbmResolver's static deliverResult.
 */
package app.media.core.data.resolver.hosts;

import app.media.core.data.resolver.WebPageResolver;

public class VidbmDownloadListener extends WebPageResolver.Download {

    public VidbmDownloadListener() {
        super(VidbmResolver::deliverResult);
    }
}
