// Stand-in for ExoPlayer 2.11's SsMediaSource (not served): a SmoothStreaming stream (.ism/manifest) at a Uri. Factory.a(uri) = createMediaSource.
package com.google.android.exoplayer2.source.smoothstreaming;

import android.net.Uri;

import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

public final class SsMediaSource extends BaseMediaSource {
    private SsMediaSource(Uri uri, DefaultDataSourceFactory dataSourceFactory) {
        super(uri, dataSourceFactory);
    }

    public static final class Factory {
        private final DefaultDataSourceFactory dataSourceFactory;

        public Factory(DefaultDataSourceFactory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        /**
         * Never fetches the manifest; ExoPlayer's source loads it to learn tracks and duration.
         */
        public SsMediaSource a(Uri uri) {
            return new SsMediaSource(uri, dataSourceFactory);
        }
    }
}
