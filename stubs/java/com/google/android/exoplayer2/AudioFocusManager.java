// Stand-in for ExoPlayer 2.11's AudioFocusManager (not served): c = the player it reports to, a() = abandon focus.
// The app sets no audio attributes, so focus is never requested and there is none to give up.
package com.google.android.exoplayer2;

public final class AudioFocusManager {
    public Player c;

    public AudioFocusManager(Player player) {
        c = player;
    }

    public void a() {
    }
}
