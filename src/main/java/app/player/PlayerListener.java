/*
 * Mirrors ExoPlayer events onto views held by the PlayerMovies activity: buffering shows the
 * loading bar and hides the error and play layouts, readiness hides the bar and shows the play
 * layout, and errors hide the bar and show error_source. A track change also hides the error view,
 * and reaching the end passes false to the activity's player method c.
 */
package app.player;

import android.util.Log;
import android.view.View;

import com.velbemex.appfree2021.actdata.PlayerMovies;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

public class PlayerListener implements Player.EventListener{

    public final PlayerMovies activity;

    public PlayerListener(PlayerMovies activity) {
        this.activity = activity;
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        activity.error_source.setVisibility(View.GONE);
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Other states, such as STATE_IDLE, fall through the switch and leave every view as it is.
        switch (playbackState) {
            case Player.STATE_BUFFERING:
                // Buffering..
                Log.i("EventListenerState", "Playback buffering");
                activity.loadingBar.setVisibility(View.VISIBLE);
                activity.error_source.setVisibility(View.GONE);
                activity.playLayout.setVisibility(View.GONE);
                break;
            case Player.STATE_ENDED:
                Log.i("EventListenerState", "Playback ended!");
                activity.player.c(false);
                break;
            case Player.STATE_READY:
                Log.i("EventListenerState", "Playback State Ready!");
                // Ready to play
                activity.loadingBar.setVisibility(View.INVISIBLE);
                activity.playLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        activity.loadingBar.setVisibility(View.INVISIBLE);
        activity.error_source.setVisibility(View.VISIBLE);
    }
}
