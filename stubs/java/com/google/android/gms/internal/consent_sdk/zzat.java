// Stand-in for a UMP internal (obfuscated zzat; not served): a consent form being loaded. d = its data,
// e makes its web view, g = the web view in use, i = the load listeners waiting for the page.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

public class zzat {
    public final zzbb d;
    public final zzag.Provider<zzbe> e;
    public zzbe g;
    public final AtomicReference<zzax> i = new AtomicReference<>();

    public zzat(final Context context, zzbb formData) {
        this.d = formData;
        this.e = () -> new zzbe(context);
    }
}
