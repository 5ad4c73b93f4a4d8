// Stand-in for ExoPlayer 2.11's MappingTrackSelector (not served): c = the mapped track info of the prepared source
// (null before a prepare). MappedTrackInfo: a = renderer count, b = renderer track types, a(i) = renderer support.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.source.TrackGroupArray;

public abstract class MappingTrackSelector {
    public MappedTrackInfo c;

    public static final class MappedTrackInfo {
        public final int a;
        public final int[] b;
        private final TrackGroupArray[] trackGroups;

        public MappedTrackInfo(int[] rendererTrackTypes, TrackGroupArray[] trackGroups) {
            this.a = rendererTrackTypes.length;
            this.b = rendererTrackTypes;
            this.trackGroups = trackGroups;
        }

        // 0 = the renderer has no tracks, 3 = it handles all of them (this stand-in maps only tracks it handles).
        public int a(int rendererIndex) {
            // Never 1 or 2 here; ExoPlayer also reports unsupported and over-capability tracks.
            return trackGroups[rendererIndex].length == 0 ? 0 : 3;
        }

        public TrackGroupArray getTrackGroups(int rendererIndex) {
            return trackGroups[rendererIndex];
        }
    }
}
