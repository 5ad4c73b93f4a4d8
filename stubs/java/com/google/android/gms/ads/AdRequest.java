// Stand-in for AdMob's AdRequest (not served): an empty request; no ad network reads it here.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
