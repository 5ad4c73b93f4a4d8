// Stand-in for Facebook Audience Network's AdSettings (not served): no ads are served here, so a test
// device changes nothing.
package com.facebook.ads;

public class AdSettings {
    public static void addTestDevice(String deviceIdHash) {
    }
}
