// Stand-in for a UMP internal (obfuscated zzc; not served): a(context) = the consent component of the
// application, one per application.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

public final class zzc {
    private static zzag component;

    public static synchronized zzag a(Context context) {
        Context app = context.getApplicationContext();
        if (component == null || component.context != app) {
            component = new zzag(app);
        }
        return component;
    }
}
