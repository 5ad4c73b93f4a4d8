// Stand-in for ExoPlayer 2.11's MergingMediaSource (not served): plays its parts together, so it has all their
// tracks; its duration is the first part's.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;

import java.util.ArrayList;
import java.util.Collections;

public final class MergingMediaSource implements MediaSource {
    public final MediaSource[] parts;

    /**
     * Accepts any parts; ExoPlayer's reports an IllegalMergeException when their periods don't
     * match.
     */
    public MergingMediaSource(MediaSource... parts) {
        this.parts = parts;
    }

    @Override
    public void a(AnalyticsCollector listener) {
        for (MediaSource part : parts) {
            part.a(listener);
        }
    }

    @Override
    public TrackGroup[] getTrackGroups() {
        ArrayList<TrackGroup> groups = new ArrayList<>();
        for (MediaSource part : parts) {
            Collections.addAll(groups, part.getTrackGroups());
        }
        return groups.toArray(new TrackGroup[0]);
    }

    @Override
    public long getDurationUs() {
        return parts[0].getDurationUs();
    }
}
