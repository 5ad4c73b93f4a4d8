// Stand-in for UMP's ConsentForm (not served; obfuscated members): a(activity, listener) = show.
// The consent stand-in never builds a form, so nothing implements it here.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void a(FormError error);
    }

    void a(Activity activity, OnConsentFormDismissedListener listener);
}
