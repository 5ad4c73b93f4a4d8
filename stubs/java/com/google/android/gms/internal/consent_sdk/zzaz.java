// Stand-in for a UMP internal (obfuscated zzaz; not served): the consent form factory. b holds the
// form data a consent-info update brought; there is no consent server here, so it stays empty.
// a.i().a(formData).i().i() builds the form (zzat) for given form data.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

public class zzaz {
    public interface FormBuilder {
        zzag.Provider<zzag.Provider<zzat>> a(zzbb formData);
    }

    public final AtomicReference<zzbb> b = new AtomicReference<>();
    public final zzag.Provider<FormBuilder> a;

    public zzaz(final Context context) {
        this.a = () -> formData -> () -> () -> new zzat(context, formData);
    }
}
