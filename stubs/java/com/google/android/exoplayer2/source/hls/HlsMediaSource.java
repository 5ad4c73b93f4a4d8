// Stand-in for ExoPlayer 2.11's HlsMediaSource (not served): an HLS stream (.m3u8) at a Uri. Factory.a(uri) = createMediaSource.
package com.google.android.exoplayer2.source.hls;

import android.net.Uri;

import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

public final class HlsMediaSource extends BaseMediaSource {
    private HlsMediaSource(Uri uri, DefaultDataSourceFactory dataSourceFactory) {
        super(uri, dataSourceFactory);
    }

    public static final class Factory {
        private final DefaultDataSourceFactory dataSourceFactory;

        public Factory(DefaultDataSourceFactory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        /**
         * Never fetches the playlist; ExoPlayer's source loads the .m3u8 to learn tracks and
         * duration.
         */
        public HlsMediaSource a(Uri uri) {
            return new HlsMediaSource(uri, dataSourceFactory);
        }
    }
}
