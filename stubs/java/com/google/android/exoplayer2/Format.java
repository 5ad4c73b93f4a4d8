// Stand-in for ExoPlayer 2.11's Format (not served): what a track carries; e = bitrate (-1 when unknown).
package com.google.android.exoplayer2;

public final class Format {
    public final String id;
    public final String sampleMimeType;
    public final String language;
    public final int e;

    public Format(String id, String sampleMimeType, int bitrate, String language) {
        this.id = id;
        this.sampleMimeType = sampleMimeType;
        this.e = bitrate;
        this.language = language;
    }

    public static Format createTextSampleFormat(String id, String sampleMimeType, int selectionFlags, String language) {
        // selectionFlags is dropped here; ExoPlayer's Format keeps it.
        return new Format(id, sampleMimeType, -1, language);
    }
}
