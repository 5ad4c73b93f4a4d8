// Stand-in for ExoPlayer 2.11's DashMediaSource (not served): a DASH stream (.mpd) at a Uri. Factory.a(uri) = createMediaSource.
package com.google.android.exoplayer2.source.dash;

import android.net.Uri;

import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

public final class DashMediaSource extends BaseMediaSource {
    private DashMediaSource(Uri uri, DefaultDataSourceFactory dataSourceFactory) {
        super(uri, dataSourceFactory);
    }

    public static final class Factory {
        private final DefaultDataSourceFactory dataSourceFactory;

        public Factory(DefaultDataSourceFactory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        /**
         * Never fetches the manifest; ExoPlayer's source loads the .mpd to learn tracks and
         * duration.
         */
        public DashMediaSource a(Uri uri) {
            return new DashMediaSource(uri, dataSourceFactory);
        }
    }
}
