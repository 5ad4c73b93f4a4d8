/*
 * Drives the PlayerMovies activity under Robolectric against the backend that Backend.start runs,
 * one behaviour per test: the view count sent on opening, the media source kind picked from the
 * URL, a chosen subtitle merged with the stream, ten-second seeks from buttons and double taps, a
 * track choice applied from the settings dialog, and release of the player on back or on destroy.
 * The helpers open, player and click are shared by the tests. The subtitle test first calls
 * ServerMoviesTest.open so that the subtitles it stores are the rows the player's subtitle list
 * shows.
 */
package com.velbemex.appfree2021.actdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import app.model2.ApiConfig;
import app.network.NetworkClient;
import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.velbemex.appfree2021.R;
import com.velbemex.appfree2021.setall.MyTrackSelectionView;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import testsupport.Backend;

/** Native graphics: the legacy Typeface shadow cannot read the player's caption font from the app's assets. */
@RunWith(RobolectricTestRunner.class)
public class PlayerMoviesTest {

    /**
     * A plain progressive file path with none of the manifest suffixes, so it takes the extractor
     * branch that streamKindFollowsThePathAndTheCookieIsSent asserts.
     */
    private static final String MP4 = "http://server.example/media/theironhorizon_720.mp4";

    @Before
    public void backend() {
        Backend.start();
        // Without the inline executor the task would run later, and count() read right after open
        // could still see the old value, so the before + 2 check would fail.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run); // the count is sent before setup() returns
    }

    static PlayerMovies open(String url, String cookie) {
        return player(url, cookie).get();
    }

    static ActivityController<PlayerMovies> player(String url, String cookie) {
        // The idmov value "101" is the id count() queries with countshow=101, which ties the count
        // check to this film.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerMovies.class).putExtra("idmov", "101")
                .putExtra("furl", url).putExtra("Title", "The Iron Horizon");
        // The Cookie extra is added only when given, so a null cookie leaves the extra absent
        // rather than empty.
        if (cookie != null) {
            intent.putExtra("Cookie", cookie);
        }
        // setup() carries the activity through create, start and resume before returning the
        // controller, so tests can also drive pause, stop and destroy from it.
        return Robolectric.buildActivity(PlayerMovies.class, intent).setup();
    }

    static void click(View v) {
        v.performClick();
        // Idling the main looper runs what the click posted, such as dialog dismissals and
        // visibility changes, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int count() throws Exception {
        // Reads the count the same way the app fetches it: the first object of the GTEMPAT array,
        // its count field.
        return new JSONObject(NetworkClient.fetchUrl(ApiConfig.apiUrl + "countshow=101")).getJSONArray("GTEMPAT")
                .getJSONObject(0).getInt("count");
    }

    @Test
    public void playsSendsTheCountAndMergesAChosenSubtitle() throws Exception {
        ServerMoviesTest.open("", "", "English-http://server.example/subs/en.srt~Indonesian-http://server.example/subs/in.srt");
        int before = count();
        PlayerMovies p = open("http://server.example/media/theironhorizon/master.m3u8", null);
        // Opening the player must raise the stored count by exactly two, for example from 5 to 7.
        assertEquals(before + 2, count());
        assertEquals("The Iron Horizon", ((TextView) p.findViewById(R.id.titlemov)).getText().toString());
        assertTrue(p.mediaSource instanceof HlsMediaSource);
        View load = p.findViewById(R.id.load);
        View play = p.findViewById(R.id.rel_play);
        assertEquals(View.INVISIBLE, load.getVisibility());
        assertEquals(View.VISIBLE, play.getVisibility());

        assertNull(p.getSupportActionBar()); // no bar over the subtitle and quality buttons
        click(p.findViewById(R.id.btn_subtitle));
        assertEquals(View.VISIBLE, p.lay_sub.getVisibility());
        List<String> seen = new ArrayList<>();
        // Registered after opening, so only the state changes caused by the subtitle switch are
        // recorded, each as "state:loadVisibility/playVisibility".
        p.player.c.h.add(new BasePlayer.ListenerHolder(new Player.EventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int state) {
                seen.add(state + ":" + load.getVisibility() + "/" + play.getVisibility());
            }
        }));
        // Two rows, one for each "~"-separated pair passed to ServerMoviesTest.open above.
        assertEquals(2, p.rvSub.getAdapter().getItemCount());
        View row = p.rvSub.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Indonesian", ((TextView) row.findViewById(R.id.textjudul)).getText().toString());
        click(row.findViewById(R.id.card_view));
        MergingMediaSource merged = (MergingMediaSource) p.player.D;
        // The first part must be the very same stream object, so choosing a subtitle reuses the
        // stream instead of building it again.
        assertSame(p.mediaSource, merged.parts[0]);
        SingleSampleMediaSource caption = (SingleSampleMediaSource) merged.parts[1];
        assertEquals("http://server.example/subs/in.srt", caption.uri.toString());
        assertEquals("application/x-subrip", caption.format.sampleMimeType);
        assertEquals(View.GONE, p.lay_sub.getVisibility());
        assertTrue(p.player.getPlayWhenReady());
        // The first change must be buffering with the loader shown and the play area gone, and the
        // last must be ready with the reverse, so the loader follows the player state in both
        // directions.
        assertEquals(Player.STATE_BUFFERING + ":" + View.VISIBLE + "/" + View.GONE, seen.get(0));
        assertEquals(Player.STATE_READY + ":" + View.INVISIBLE + "/" + View.VISIBLE, seen.get(seen.size() - 1));
    }

    @Test
    public void streamKindFollowsThePathAndTheCookieIsSent() {
        assertTrue(open("http://server.example/media/a/manifest.mpd", null).mediaSource instanceof DashMediaSource);
        // Upper case and a query string still select HLS, so the suffix match ignores case and
        // looks at the path only.
        assertTrue(open("http://server.example/media/a/MASTER.M3U8?t=1", null).mediaSource instanceof HlsMediaSource);
        assertTrue(open("http://server.example/media/a.ism/Manifest", null).mediaSource instanceof SsMediaSource);
        BaseMediaSource mp4 = (BaseMediaSource) open(MP4, "sid=1").mediaSource;
        assertTrue(mp4 instanceof ExtractorMediaSource);
        // The cookie passed as an intent extra must come back unchanged when read through the
        // extractor source's data source factories.
        assertEquals("sid=1", mp4.dataSourceFactory.baseDataSourceFactory.a.get("Cookie"));
    }

    @Test
    public void tenSecondButtonsAndDoubleTapsSeek() {
        PlayerMovies p = open(MP4, null);
        p.findViewById(R.id.exo_ffwd).performClick();
        p.findViewById(R.id.exo_ffwd).performClick();
        p.findViewById(R.id.exo_rew).performClick();
        // Starting from 0 ms: +10000 +10000 -10000 leaves 10000 ms.
        assertEquals(10000, p.player.getCurrentPosition());
        // A double tap near the right edge jumps forward 10 s (10000 to 20000) and one near the
        // left edge jumps back (20000 to 10000).
        doubleTap(p, p.screenWidth - 10);
        assertEquals(20000, p.player.getCurrentPosition());
        doubleTap(p, 10);
        assertEquals(10000, p.player.getCurrentPosition());
    }

    static void doubleTap(PlayerMovies p, float x) {
        // Two down/up pairs 100 ms apart, each up 50 ms after its down, at a fixed y, close enough
        // in time to count as one double tap.
        long t = SystemClock.uptimeMillis();
        for (long d : new long[] {0, 100}) {
            p.playerView.dispatchTouchEvent(MotionEvent.obtain(t + d, t + d, MotionEvent.ACTION_DOWN, x, 100, 0));
            p.playerView.dispatchTouchEvent(MotionEvent.obtain(t + d, t + d + 50, MotionEvent.ACTION_UP, x, 100, 0));
        }
    }

    @Test
    public void settingsOpensTheTrackDialogAndAChoiceApplies() {
        PlayerMovies p = open(MP4, null);
        p.findViewById(R.id.btn_settings).performClick();
        // The framework AlertDialog class, not the androidx one that the back dialog uses.
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        MyTrackSelectionView view = find(dialog.getWindow().getDecorView());
        // Child 0 is the "Auto" row; clicking child 1 picks the first real track, and confirming
        // with the positive button stores an override of group 0, track 0 for renderer 0.
        assertEquals("Auto", ((TextView) view.getChildAt(0)).getText().toString());
        view.getChildAt(1).performClick();
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        DefaultTrackSelector.SelectionOverride chosen = p.trackSelector.getSelectionOverride(0);
        assertEquals(0, chosen.groupIndex);
        assertEquals(0, chosen.tracks[0]);
    }

    /**
     * Depth-first search that returns the first match in child order and null when there is none;
     * a leaf that is not a ViewGroup ends the loop at once because the loop condition fails.
     */
    static MyTrackSelectionView find(View v) {
        if (v instanceof MyTrackSelectionView) {
            return (MyTrackSelectionView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            MyTrackSelectionView found = find(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void backAsksNoResumesYesReleasesAndFinishes() {
        PlayerMovies p = open(MP4, null);
        p.onBackPressed();
        // Pressing back pauses playback before asking; the negative button resumes and keeps the
        // activity, and the positive button finishes it and leaves the player idle.
        assertFalse(p.player.getPlayWhenReady());
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(p.player.getPlayWhenReady());
        assertFalse(p.isFinishing());
        p.onBackPressed();
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(p.isFinishing());
        assertEquals(Player.STATE_IDLE, p.player.getPlaybackState());
        assertEquals(null, p.player.D);
    }

    @Test
    public void destroyedWithoutTheDialogReleasesThePlayer() {
        ActivityController<PlayerMovies> controller = player(MP4, null);
        // No dialog is involved here, so destroying the activity by itself must still leave the
        // player idle.
        controller.pause().stop().destroy();
        assertEquals(Player.STATE_IDLE, controller.get().player.getPlaybackState());
        assertNull(controller.get().player.D);
    }
}
