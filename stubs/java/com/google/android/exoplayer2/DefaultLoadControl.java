// Stand-in for ExoPlayer 2.11's DefaultLoadControl (not served). Nothing is buffered here, so it has nothing to control.
package com.google.android.exoplayer2;

public class DefaultLoadControl {
}
