// Stand-in for a UMP internal (obfuscated zzag; not served): the consent component. f provides the
// consent form factory, m the application's ConsentInformation (zzj).
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

public class zzag {
    public interface Provider<T> {
        T i();
    }

    final Context context;
    public final Provider<zzaz> f;
    public final Provider<zzj> m;

    public zzag(final Context context) {
        this.context = context;
        final zzj consentInformation = new zzj();
        this.f = () -> new zzaz(context);
        this.m = () -> consentInformation;
    }
}
