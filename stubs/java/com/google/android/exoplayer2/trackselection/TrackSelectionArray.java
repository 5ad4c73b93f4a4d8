// Stand-in for ExoPlayer 2.11's TrackSelectionArray (not served): get(i) = the formats selected for renderer i.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.Format;

public final class TrackSelectionArray {
    public final int length;
    private final Format[][] selections;

    public TrackSelectionArray(Format[][] selections) {
        this.selections = selections;
        this.length = selections.length;
    }

    /**
     * Gives formats, with an empty array for none; ExoPlayer gives a TrackSelection, or null for
     * none.
     */
    public Format[] get(int rendererIndex) {
        return selections[rendererIndex];
    }
}
