// Stand-in for ExoPlayer 2.11's ExtractorMediaSource (not served): a progressive stream (e.g. an .mp4) at a Uri.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;

public final class ExtractorMediaSource extends BaseMediaSource {
    public ExtractorMediaSource(Uri uri, DefaultDataSourceFactory dataSourceFactory,
            DefaultExtractorsFactory extractorsFactory, DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy,
            String customCacheKey, int continueLoadingCheckIntervalBytes, Object tag) {
        // Keeps only the Uri and the data source factory and ignores the other arguments, unlike
        // ExoPlayer.
        super(uri, dataSourceFactory);
    }
}
