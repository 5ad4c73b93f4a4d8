/*
 * Turns a double tap into a call to the player's method a with the current position moved by 10000
 * ms: backward for taps on the left half of the activity's screenWidth, forward for taps on the
 * right half.
 */
package app.player;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.velbemex.appfree2021.actdata.PlayerMovies;
import com.google.android.exoplayer2.SimpleExoPlayer;

public class PlayerGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final PlayerMovies activity;
    public final SimpleExoPlayer player;

    public PlayerGestureListener(PlayerMovies activity, SimpleExoPlayer player) {
        super();
        this.activity = activity;
        this.player = player;
    }

    // double tap event
    @Override
    public boolean onDoubleTap(MotionEvent event) {
        float x = event.getX();
        // With screenWidth 1080, a tap at x 400 falls left of 540 and gets the current position
        // minus 10000.
        if (x < activity.screenWidth / 2) {
            player.a(player.getCurrentPosition() - 10000);
        } else {
            player.a(player.getCurrentPosition() + 10000);
        }
        Log.d("ContentValues", "onDoubleTap(): widthOfScreen >> " + activity.screenWidth + " positionOfDoubleTapX >>" + x);
        return true;
    }
}
