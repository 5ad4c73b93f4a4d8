// Stand-in for ExoPlayer 2.11's ExoPlayerLibraryInfo (not served): a() = the registered modules.
package com.google.android.exoplayer2;

public final class ExoPlayerLibraryInfo {
    public static final String VERSION_SLASHY = "ExoPlayerLib/2.11.7";

    /**
     * Fixed here; in ExoPlayer the list grows as modules register.
     */
    public static String a() {
        return "goog.exo.core";
    }
}
