// Stand-in for the SDK start-up call com.sdk.startup.ContextProvider (not served):
// the SDK is not had, so there is nothing to start.
package com.sdk.startup;

import android.content.Context;

public class ContextProvider {
    public static void init(Context context) {
    }
}
