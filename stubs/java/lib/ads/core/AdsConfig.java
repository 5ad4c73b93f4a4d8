// Stand-in for the ad SDK start-up call lib.ads.core.AdsConfig (not served):
// the SDK is not had, so there is nothing to start.
package lib.ads.core;

public class AdsConfig {
    public static void load() {
    }
}
