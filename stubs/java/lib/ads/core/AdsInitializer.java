// Stand-in for the ad SDK start-up call lib.ads.core.AdsInitializer (not served):
// the SDK is not had, so there is nothing to start.
package lib.ads.core;

import android.content.Context;

public class AdsInitializer {
    public static void initialize(Context context) {
    }
}
