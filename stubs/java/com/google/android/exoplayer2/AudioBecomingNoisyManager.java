// Stand-in for ExoPlayer 2.11's AudioBecomingNoisyManager (not served): a = context, b = receiver that pauses the
// player when audio becomes noisy, c = registered. The app never asks for it, so b stays unregistered.
package com.google.android.exoplayer2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class AudioBecomingNoisyManager {
    public final Context a;
    public final BroadcastReceiver b;
    public boolean c;

    public AudioBecomingNoisyManager(Context context, final SimpleExoPlayer player) {
        a = context.getApplicationContext();
        b = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // This receiver ignores the intent's action; ExoPlayer's receiver acts only on
                // AudioManager.ACTION_AUDIO_BECOMING_NOISY.
                player.c(false);
            }
        };
    }
}
