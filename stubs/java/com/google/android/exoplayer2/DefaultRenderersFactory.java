// Stand-in for ExoPlayer 2.11's DefaultRenderersFactory (not served). No renderer is built: the player only maps
// tracks to a video, an audio and a text renderer.
package com.google.android.exoplayer2;

import android.content.Context;

public class DefaultRenderersFactory {
    public DefaultRenderersFactory(Context context) {
    }
}
