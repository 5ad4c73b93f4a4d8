// Stand-in for ExoPlayer 2.11's PlayerView (not served): a FrameLayout holding a subtitle view; no video is drawn.
// Its controller is the app's own controls: a tap shows or hides it (told to the visibility listener), and the
// window's exo_play / exo_pause buttons play and pause the player, one of them shown at a time.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

public class PlayerView extends FrameLayout {
    private final SubtitleView subtitleView;
    private PlayerControlView.VisibilityListener visibilityListener;
    private boolean controllerVisible = true;

    /**
     * Draws no video and inflates no controller; ExoPlayer's PlayerView builds both from its
     * layout.
     */
    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        subtitleView = new SubtitleView(context);
        addView(subtitleView);
        setClickable(true);
    }

    public SubtitleView getSubtitleView() {
        return subtitleView;
    }

    public void setControllerVisibilityListener(PlayerControlView.VisibilityListener listener) {
        visibilityListener = listener;
    }

    @Override
    public boolean performClick() {
        // Only taps change it here; ExoPlayer's controller also hides itself after a timeout.
        controllerVisible = !controllerVisible;
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChange(controllerVisible ? VISIBLE : GONE);
        }
        return super.performClick();
    }

    public void setPlayer(final SimpleExoPlayer player) {
        final View play = findControl("exo_play");
        final View pause = findControl("exo_pause");
        if (play == null || pause == null) {
            return;
        }
        play.setOnClickListener(v -> player.c(true));
        pause.setOnClickListener(v -> player.c(false));
        showPlayPause(play, pause, player.getPlayWhenReady());
        player.c.h.addIfAbsent(new BasePlayer.ListenerHolder(new Player.EventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                showPlayPause(play, pause, playWhenReady);
            }
        }));
    }

    private View findControl(String name) {
        // Searches the whole window for the ids; ExoPlayer's looks only inside its controller.
        return getRootView().findViewById(getResources().getIdentifier(name, "id", getContext().getPackageName()));
    }

    private static void showPlayPause(View play, View pause, boolean playing) {
        play.setVisibility(playing ? GONE : VISIBLE);
        pause.setVisibility(playing ? VISIBLE : GONE);
    }
}
