// Stand-in for a UMP internal (obfuscated zzbb; not served): consent form data, a = base URL, b = HTML.
package com.google.android.gms.internal.consent_sdk;

public class zzbb {
    public final String a;
    public final String b;

    public zzbb(String baseUrl, String html) {
        this.a = baseUrl;
        this.b = html;
    }
}
