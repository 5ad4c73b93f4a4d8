// Stand-in for UMP's ConsentInformation implementation (obfuscated zzj; not served). There is no
// consent server here: an update succeeds (posted to the main looper) with status NOT_REQUIRED and
// no consent form available.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

public class zzj implements ConsentInformation {
    private int status = ConsentStatus.UNKNOWN;

    @Override
    public int a() {
        return status;
    }

    @Override
    public boolean b() {
        return false;
    }

    @Override
    public void a(Activity activity, ConsentRequestParameters parameters,
                  final OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        // Activity and parameters, debug settings included, are ignored and onFailure never runs,
        // while UMP's real update depends on them.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                status = ConsentStatus.NOT_REQUIRED;
                onSuccess.a();
            }
        });
    }
}
