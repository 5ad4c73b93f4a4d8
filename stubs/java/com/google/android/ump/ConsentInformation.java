// Stand-in for UMP's ConsentInformation (not served; obfuscated members): a() = consent status,
// b() = is a consent form available, a(activity, params, ok, error) = request a consent-info update.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentInformation {
    @interface ConsentStatus {
        int UNKNOWN = 0;
        int NOT_REQUIRED = 1;
        /**
         * UMP also defines OBTAINED (3), which this stub leaves out.
         */
        int REQUIRED = 2;
    }

    interface OnConsentInfoUpdateSuccessListener {
        void a();
    }

    interface OnConsentInfoUpdateFailureListener {
        void a(FormError error);
    }

    int a();

    boolean b();

    void a(Activity activity, ConsentRequestParameters parameters,
           OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure);
}
