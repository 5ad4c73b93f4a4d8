// Stand-in for UMP's ConsentRequestParameters (not served). The (Builder, unused) constructor is the
// inlined build(); Builder.c = the debug settings.
package com.google.android.ump;

public class ConsentRequestParameters {
    public final ConsentDebugSettings debugSettings;

    public ConsentRequestParameters(Builder builder, Object unused) {
        this.debugSettings = builder.c;
    }

    public static class Builder {
        public ConsentDebugSettings c;
    }
}
