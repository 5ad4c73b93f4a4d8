// Stand-in for UMP's ConsentDebugSettings (not served). Builder: c = debug geography,
// a = test device hashed ids, a() = build.
package com.google.android.ump;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class ConsentDebugSettings {
    public final int geography;
    public final List<String> testDeviceHashedIds;

    ConsentDebugSettings(int geography, List<String> testDeviceHashedIds) {
        this.geography = geography;
        this.testDeviceHashedIds = testDeviceHashedIds;
    }

    public static class Builder {
        public int c;
        public final List<String> a = new ArrayList<>();

        public Builder(Context context) {
        }

        public ConsentDebugSettings a() {
            return new ConsentDebugSettings(c, new ArrayList<>(a));
        }
    }
}
