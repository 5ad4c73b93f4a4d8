// Stand-in for ExoPlayer 2.11's AnalyticsCollector (not served). The player without a renderer sends it no events.
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.Clock;

public class AnalyticsCollector {
    /**
     * Ignores the clock; ExoPlayer's collector uses it to time events.
     */
    public AnalyticsCollector(Clock clock) {
    }
}
