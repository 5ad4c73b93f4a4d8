// Stand-in for AdMob's internal MobileAds singleton (obfuscated zzzd; not served): c() = the instance,
// a(..) = initialize. There is nothing to start; completion is posted to the main looper.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class zzzd {
    private static final zzzd INSTANCE = new zzzd();

    public static zzzd c() {
        return INSTANCE;
    }

    public void a(Context context, String appId, final OnInitializationCompleteListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationComplete(new InitializationStatus());
            }
        });
    }
}
