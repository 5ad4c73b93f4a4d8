// Stand-in for ExoPlayer 2.11's SubtitleView (not served): keeps its caption style; without a renderer there are no
// cues to draw.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.view.View;

import com.google.android.exoplayer2.text.CaptionStyleCompat;

public class SubtitleView extends View {
    private CaptionStyleCompat style;

    public SubtitleView(Context context) {
        super(context);
    }

    public void setStyle(CaptionStyleCompat style) {
        // Only stored here; ExoPlayer's view redraws its cues in the new style.
        this.style = style;
    }
}
