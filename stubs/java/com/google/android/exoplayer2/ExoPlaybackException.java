// Stand-in for ExoPlayer 2.11's ExoPlaybackException (not served). This stand-in loads nothing, so it raises none.
package com.google.android.exoplayer2;

/**
 * Has no error type or cause, unlike ExoPlayer's, which records both.
 */
public final class ExoPlaybackException extends Exception {
}
