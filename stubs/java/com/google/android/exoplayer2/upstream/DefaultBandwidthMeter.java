// Stand-in for ExoPlayer 2.11's DefaultBandwidthMeter (not served): static a(context) = the single instance,
// a(listener) = remove an event listener. Nothing is transferred, so it measures nothing and has no listeners.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;

public final class DefaultBandwidthMeter {
    private static DefaultBandwidthMeter instance;

    private DefaultBandwidthMeter() {
    }

    public static synchronized DefaultBandwidthMeter a(Context context) {
        if (instance == null) {
            instance = new DefaultBandwidthMeter();
        }
        return instance;
    }

    /**
     * Does nothing; ExoPlayer's removes the listener from those told of bandwidth samples.
     */
    public void a(AnalyticsCollector listener) {
    }
}
