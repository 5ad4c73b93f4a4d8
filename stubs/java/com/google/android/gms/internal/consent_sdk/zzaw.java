// Stand-in for a UMP internal (obfuscated zzaw; not served): the form load time-out. If the form's
// listeners are still waiting, they receive a time-out error (4).
package com.google.android.gms.internal.consent_sdk;

public class zzaw implements Runnable {
    private final zzat form;

    public zzaw(zzat form) {
        this.form = form;
    }

    @Override
    public void run() {
        zzax listeners = form.i.getAndSet(null);
        if (listeners != null) {
            listeners.b.a(new zzk(4, "Web view timeout.").a());
        }
    }
}
