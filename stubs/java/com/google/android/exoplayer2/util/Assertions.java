// Stand-in for ExoPlayer 2.11's Assertions (not served): b(expression) = checkState.
package com.google.android.exoplayer2.util;

public final class Assertions {
    public static void b(boolean expression) {
        // Always checks; ExoPlayer's skips the check when assertions are disabled.
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
