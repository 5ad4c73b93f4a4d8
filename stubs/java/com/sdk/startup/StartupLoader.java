// Stand-in for the SDK start-up call com.sdk.startup.StartupLoader (not served):
// the SDK is not had, so there is nothing to start.
package com.sdk.startup;

public class StartupLoader {
    public static void init() {
    }
}
