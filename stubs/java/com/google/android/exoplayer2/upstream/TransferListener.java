// Stand-in for ExoPlayer 2.11's TransferListener (not served). Nothing is transferred here, so none is told.
package com.google.android.exoplayer2.upstream;

/**
 * Declares no callbacks, unlike ExoPlayer's.
 */
public interface TransferListener {
}
