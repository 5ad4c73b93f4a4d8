// Stand-in for the ad SDK start-up call lib.ads.core.AdsTracker (not served):
// the SDK is not had, so there is nothing to start.
package lib.ads.core;

public class AdsTracker {
    public static void start() {
    }
}
