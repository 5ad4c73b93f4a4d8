// Stand-in for AdMob's InitializationStatus (not served): handed to the completion listener; carries nothing.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
