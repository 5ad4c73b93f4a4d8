/*
 * Sends a URL the Megaup page downloads to the given resolver's deliverResult, so only its first
 * result counts.
 */
package app.media.core.data.resolver.hosts;

import app.media.core.data.resolver.WebPageResolver;

public class MegaupDownloadListener extends WebPageResolver.Download {

    public MegaupDownloadListener(MegaupResolver resolver) {
        super(resolver::deliverResult);
    }
}
