// Stand-in for ExoPlayer 2.11's PlayerControlView (not served): only its visibility listener is used; the controls
// are the app's own views (see PlayerView).
package com.google.android.exoplayer2.ui;

public final class PlayerControlView {
    /**
     * Cannot be built here; ExoPlayer's is a view.
     */
    private PlayerControlView() {
    }

    public interface VisibilityListener {
        void onVisibilityChange(int visibility);
    }
}
