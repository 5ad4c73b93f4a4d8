// Stand-in for ExoPlayer 2.11's SimpleExoPlayer (not served). No renderer: preparing a source maps its tracks through
// the track selector and tells the listeners of c buffering, tracks changed, then ready; nothing is decoded or drawn,
// so the position moves only by seeks, and a seek to the end of a source of known duration ends playback.
// c(boolean) = setPlayWhenReady, a(long) = seekTo, a(MediaSource, boolean, boolean) = prepare, b(boolean) = stop,
// c() = verifyApplicationThread, b() = removeSurfaceCallbacks. Fields: c = inner player, l = bandwidth meter,
// m = analytics collector, n = audio-noisy manager, o = audio-focus manager, p_2/q = wake/wifi lock, r = video format,
// t/u = surface/owned, D = media source, E = current cues, J = priority task registered.
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.util.Clock;

import java.util.Collections;
import java.util.List;

/**
 * Never decodes and never reports an error, so listeners get only state and track changes.
 * ExoPlayer also calls onPlayerError when playback fails.
 */
public class SimpleExoPlayer extends BasePlayer {
    // The renderers' track types, in renderer order.
    private static final int[] RENDERER_TYPES = {TrackGroup.VIDEO, TrackGroup.AUDIO, TrackGroup.TEXT};

    public final ExoPlayerImpl c;
    public final DefaultBandwidthMeter l;
    public final AnalyticsCollector m;
    public final AudioBecomingNoisyManager n;
    public final AudioFocusManager o;
    public final LockManager p_2 = new LockManager();
    public final LockManager q = new LockManager();
    public Format r;
    public Surface t;
    public boolean u;
    public MediaSource D;
    /**
     * Never filled here, since no text renderer runs; ExoPlayer updates its cues from subtitle
     * output.
     */
    public List<CharSequence> E = Collections.emptyList();
    public boolean J;

    private final DefaultTrackSelector trackSelector;
    private boolean playWhenReady;
    private TrackGroup[] trackGroups;

    public SimpleExoPlayer(Context context, DefaultRenderersFactory renderersFactory, DefaultTrackSelector trackSelector,
            DefaultLoadControl loadControl, DefaultBandwidthMeter bandwidthMeter, AnalyticsCollector analyticsCollector,
            Clock clock, Looper looper) {
        this.trackSelector = trackSelector;
        c = new ExoPlayerImpl(looper);
        l = bandwidthMeter;
        m = analyticsCollector;
        n = new AudioBecomingNoisyManager(context, this);
        o = new AudioFocusManager(this);
        trackSelector.init(this::selectTracks);
    }

    public void a(final MediaSource source, boolean resetPosition, boolean resetState) {
        D = source;
        c.f_3.removeCallbacksAndMessages(null);
        setState(c.a(resetPosition, resetState, false, STATE_BUFFERING));
        c.f_3.post(() -> {
            trackGroups = source.getTrackGroups();
            selectTracks();
            setState(c.a(false, false, false, STATE_READY));
        });
    }

    public void c(boolean playWhenReady) {
        if (this.playWhenReady != playWhenReady) {
            this.playWhenReady = playWhenReady;
            notifyState();
        }
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void a(long positionMs) {
        long durationUs = D == null ? MediaSource.TIME_UNSET : D.getDurationUs();
        long position = Math.max(0, positionMs);
        int state = c.t.playbackState;
        if (durationUs != MediaSource.TIME_UNSET && position >= durationUs / 1000) {
            position = durationUs / 1000;
            if (state == STATE_READY) {
                state = STATE_ENDED;
            }
        } else if (state == STATE_ENDED) {
            state = STATE_READY;
        }
        setState(new ExoPlayerImpl.PlaybackInfo(state, position));
    }

    public void b(boolean reset) {
        c.f_3.removeCallbacksAndMessages(null);
        setState(c.a(reset, reset, reset, STATE_IDLE));
    }

    public void c() {
        if (Looper.myLooper() != c.e.getLooper()) {
            Log.w("SimpleExoPlayer", "Player is accessed on the wrong thread");
        }
    }

    // Without a renderer no surface holder is attached, so there are no callbacks to remove.
    public void b() {
    }

    // Stops, drops the pending loading steps and events, and detaches the source.
    public void release() {
        c.f_3.j();
        c.e.removeCallbacksAndMessages(null);
        c.t = c.a(false, false, false, STATE_IDLE);
        if (D != null) {
            D.a(m);
            D = null;
        }
        l.a(m);
        E = Collections.emptyList();
    }

    @Override
    public long getCurrentPosition() {
        // Changes only on seek, prepare or stop here; ExoPlayer's position advances while playing.
        return c.t.positionMs;
    }

    @Override
    public int getPlaybackState() {
        return c.t.playbackState;
    }

    private void setState(ExoPlayerImpl.PlaybackInfo info) {
        boolean changed = info.playbackState != c.t.playbackState;
        c.t = info;
        if (changed) {
            notifyState();
        }
    }

    private void notifyState() {
        final boolean playWhenReady = this.playWhenReady;
        final int state = c.t.playbackState;
        c.e.post(() -> {
            for (ListenerHolder holder : c.h) {
                holder.listener.onPlayerStateChanged(playWhenReady, state);
            }
        });
    }

    // Maps the loaded groups to the renderers and selects their tracks (again when the selector changes); r becomes
    // the selected video format.
    private void selectTracks() {
        if (trackGroups == null) {
            return;
        }
        final TrackSelectionArray selections = trackSelector.a(RENDERER_TYPES, trackGroups);
        Format[] video = selections.get(0);
        // Taken from the selection here; ExoPlayer sets its video format when the video renderer
        // gets its input format.
        r = video.length > 0 ? video[0] : null;
        final TrackGroupArray groups = new TrackGroupArray(trackGroups);
        c.e.post(() -> {
            for (ListenerHolder holder : c.h) {
                holder.listener.onTracksChanged(groups, selections);
            }
        });
    }

    // A wake or wifi lock: a = held. The app asks for neither, so neither is held.
    public static final class LockManager {
        public boolean a;
    }
}
