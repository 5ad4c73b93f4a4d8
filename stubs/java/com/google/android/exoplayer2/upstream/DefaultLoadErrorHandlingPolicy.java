// Stand-in for ExoPlayer 2.11's DefaultLoadErrorHandlingPolicy (not served). Nothing is loaded, so no error is handled.
package com.google.android.exoplayer2.upstream;

/**
 * Has no retry rules; ExoPlayer's sets retry delays and counts.
 */
public class DefaultLoadErrorHandlingPolicy {
}
