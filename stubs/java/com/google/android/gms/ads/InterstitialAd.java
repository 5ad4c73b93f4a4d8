// Stand-in for AdMob's InterstitialAd (not served). No ad network here: every load answers
// "no fill" through the listener's onAdFailedToLoad, posted to the main looper; a() (show) shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private static final int ERROR_CODE_NO_FILL = 3;

    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    /**
     * The id is dropped here; AdMob keeps it and throws if it is set a second time, which this
     * stub never does.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        // The listener is read when the answer arrives, so one set after loadAd still hears it.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    /** Show: there is never a loaded ad, so nothing is shown. */
    public void a() {
    }
}
