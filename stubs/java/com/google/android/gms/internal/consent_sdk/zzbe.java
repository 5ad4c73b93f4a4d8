// Stand-in for a UMP internal (obfuscated zzbe; not served): the consent form's web view.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;
import android.webkit.WebView;

public class zzbe extends WebView {
    public zzbe(Context context) {
        super(context);
    }
}
