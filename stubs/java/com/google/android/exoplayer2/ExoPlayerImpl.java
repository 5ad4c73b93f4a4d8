// Stand-in for ExoPlayer 2.11's ExoPlayerImpl (not served): the inner player's state. h = listeners, e = the handler
// that delivers their events, f_3 = the playback side (loads a prepared source; j() releases it), t = the playback
// info, a(resetPosition, resetState, clearPlaylist, state) = the playback info in that state.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the listeners, an event handler and a loading handler, all on one looper. Its playback
 * info keeps only state and position, unlike ExoPlayer's, which also keeps timeline and track
 * data.
 */
public class ExoPlayerImpl {
    public final CopyOnWriteArrayList<BasePlayer.ListenerHolder> h = new CopyOnWriteArrayList<>();
    public final Handler e;
    public final Internal f_3;
    public PlaybackInfo t = new PlaybackInfo(Player.STATE_IDLE, 0);

    public ExoPlayerImpl(Looper looper) {
        e = new Handler(looper);
        f_3 = new Internal(looper);
    }

    // This stand-in keeps no timeline or tracks in the playback info, so only the position can be reset.
    public PlaybackInfo a(boolean resetPosition, boolean resetState, boolean clearPlaylist, int playbackState) {
        return new PlaybackInfo(playbackState, resetPosition ? 0 : t.positionMs);
    }

    public static final class PlaybackInfo {
        public final int playbackState;
        public final long positionMs;

        public PlaybackInfo(int playbackState, long positionMs) {
            this.playbackState = playbackState;
            this.positionMs = positionMs;
        }
    }

    // Runs the loading steps of a prepared source; releasing drops the steps still pending.
    public static final class Internal extends Handler {
        public Internal(Looper looper) {
            super(looper);
        }

        public void j() {
            removeCallbacksAndMessages(null);
        }
    }
}
