// Stand-in for AdMob's AdListener (not served). t() = loaded, m() = closed, s() = left the app,
// x() = opened: the obfuscated names the app overrides. Only onAdFailedToLoad is ever called here.
package com.google.android.gms.ads;

public abstract class AdListener {
    public AdListener() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void t() {
    }

    public void m() {
    }

    public void s() {
    }

    public void x() {
    }
}
