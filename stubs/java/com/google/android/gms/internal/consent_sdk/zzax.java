// Stand-in for a UMP internal (obfuscated zzax; not served): the listeners of one consent form load.
package com.google.android.gms.internal.consent_sdk;

import com.google.android.ump.UserMessagingPlatform;

public class zzax {
    public final UserMessagingPlatform.OnConsentFormLoadSuccessListener a;
    public final UserMessagingPlatform.OnConsentFormLoadFailureListener b;

    public zzax(UserMessagingPlatform.OnConsentFormLoadSuccessListener onSuccess,
                UserMessagingPlatform.OnConsentFormLoadFailureListener onFailure, Object unused) {
        this.a = onSuccess;
        this.b = onFailure;
    }
}
