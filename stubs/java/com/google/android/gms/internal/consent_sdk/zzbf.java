// Stand-in for a UMP internal (obfuscated zzbf; not served): the consent form's web view client, with
// the default page handling.
package com.google.android.gms.internal.consent_sdk;

import android.webkit.WebViewClient;

public class zzbf extends WebViewClient {
    public zzbf(zzbe webView, Object unused) {
    }
}
