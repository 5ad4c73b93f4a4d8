// Stand-in for ExoPlayer 2.11's Util (not served): a(context, name) = getUserAgent, a() = the current looper (the main
// one on a thread without one), h(text) = lower case in every locale, e = device debug info.
package com.google.android.exoplayer2.util;

import android.content.Context;
import android.os.Build;
import android.os.Looper;

import com.google.android.exoplayer2.ExoPlayerLibraryInfo;

import java.util.Locale;

public final class Util {
    public static final String e = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", "
            + Build.VERSION.SDK_INT;

    public static String getUserAgent(Context context, String applicationName) {
        // The context is ignored; ExoPlayer puts "/" and the app's version name after
        // applicationName, which this stub leaves out.
        return applicationName + " (Linux;Android " + Build.VERSION.RELEASE + ") " + ExoPlayerLibraryInfo.VERSION_SLASHY;
    }

    public static String a(Context context, String applicationName) {
        return getUserAgent(context, applicationName);
    }

    public static Looper a() {
        Looper looper = Looper.myLooper();
        return looper != null ? looper : Looper.getMainLooper();
    }

    public static String h(String text) {
        return text.toLowerCase(Locale.US);
    }
}
