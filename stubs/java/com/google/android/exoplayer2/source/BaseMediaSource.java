// Stand-in for ExoPlayer 2.11's BaseMediaSource (not served): a stream at a Uri, read through a data source factory.
// Without a renderer its formats stay unknown: it has one video and one audio track, and no known duration.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

public abstract class BaseMediaSource implements MediaSource {
    public final Uri uri;
    public final DefaultDataSourceFactory dataSourceFactory;

    protected BaseMediaSource(Uri uri, DefaultDataSourceFactory dataSourceFactory) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
    }

    // Nothing is loaded, so no events are sent and there is no listener to remove.
    @Override
    public void a(AnalyticsCollector listener) {
    }

    @Override
    public TrackGroup[] getTrackGroups() {
        // Gives the same two unknown-format groups for any Uri; ExoPlayer learns a source's tracks
        // by loading it.
        return new TrackGroup[] {
                new TrackGroup(TrackGroup.VIDEO, new Format(null, null, -1, null)),
                new TrackGroup(TrackGroup.AUDIO, new Format(null, null, -1, null))};
    }

    @Override
    public long getDurationUs() {
        return TIME_UNSET;
    }
}
