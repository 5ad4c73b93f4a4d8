// Stand-in for ExoPlayer 2.11's DefaultDataSourceFactory (not served): how a source's data would be read, i.e. over
// HTTP through baseDataSourceFactory (made from the user agent when none is given); this stand-in reads nothing.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class DefaultDataSourceFactory {
    public final DefaultHttpDataSourceFactory baseDataSourceFactory;

    public DefaultDataSourceFactory(Context context, String userAgent) {
        this(context, null, new DefaultHttpDataSourceFactory(userAgent, null));
    }

    public DefaultDataSourceFactory(Context context, TransferListener listener,
            DefaultHttpDataSourceFactory baseDataSourceFactory) {
        // The context and listener are dropped; ExoPlayer's uses them for local reads and transfer
        // events.
        this.baseDataSourceFactory = baseDataSourceFactory;
    }
}
