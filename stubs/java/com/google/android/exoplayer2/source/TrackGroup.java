// Stand-in for ExoPlayer 2.11's TrackGroup (not served): tracks of one kind (type: 1 audio, 2 video, 3 text) that
// show the same content.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.Format;

public final class TrackGroup {
    public static final int AUDIO = 1;
    public static final int VIDEO = 2;
    public static final int TEXT = 3;

    /**
     * ExoPlayer's TrackGroup has no type; renderers are matched by format.
     */
    public final int type;
    public final int length;
    private final Format[] formats;

    public TrackGroup(int type, Format... formats) {
        this.type = type;
        this.formats = formats;
        this.length = formats.length;
    }

    public Format getFormat(int index) {
        return formats[index];
    }
}
