// Stand-in for ExoPlayer 2.11's SingleSampleMediaSource (not served): one sample at a Uri, e.g. a caption file, with
// its Format and duration (TIME_UNSET when unknown); it is one text track.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

public final class SingleSampleMediaSource extends BaseMediaSource {
    public final Format format;
    private final long durationUs;

    public SingleSampleMediaSource(Uri uri, DefaultDataSourceFactory dataSourceFactory, Format format, long durationUs) {
        super(uri, dataSourceFactory);
        this.format = format;
        this.durationUs = durationUs;
    }

    @Override
    public TrackGroup[] getTrackGroups() {
        // Typed as text whatever the format; ExoPlayer maps a track to a renderer by its MIME
        // type.
        return new TrackGroup[] {new TrackGroup(TrackGroup.TEXT, format)};
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }
}
