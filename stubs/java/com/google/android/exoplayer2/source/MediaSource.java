// Stand-in for ExoPlayer 2.11's MediaSource (not served): a(listener) = remove the event listener. A source here
// names its track groups and its duration (TIME_UNSET when unknown) instead of loading media.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;

/**
 * ExoPlayer's MediaSource reports tracks and duration through timelines, not getters.
 */
public interface MediaSource {
    long TIME_UNSET = -9223372036854775807L;

    void a(AnalyticsCollector listener);

    TrackGroup[] getTrackGroups();

    long getDurationUs();
}
