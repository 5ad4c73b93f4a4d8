// Stand-in for StartApp's StartAppAd (not served): there is no ad to show, so showAd shows nothing.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppAd {
    public static boolean showAd(Context context) {
        return false;
    }
}
