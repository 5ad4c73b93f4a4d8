// Stand-in for UMP's UserMessagingPlatform (not served): only its form-load listener types are used.
package com.google.android.ump;

public final class UserMessagingPlatform {
    private UserMessagingPlatform() {
    }

    public interface OnConsentFormLoadSuccessListener {
        void a(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void a(FormError error);
    }
}
