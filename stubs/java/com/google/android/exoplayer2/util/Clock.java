// Stand-in for ExoPlayer 2.11's Clock (not served): a = the system clock. Nothing here reads time.
package com.google.android.exoplayer2.util;

public final class Clock {
    public static final Clock a = new Clock();

    private Clock() {
    }
}
