// Stand-in for the SDK start-up call com.sdk.startup.StartupRegistry (not served):
// the SDK is not had, so there is nothing to start.
package com.sdk.startup;

public class StartupRegistry {
    public static void init() {
    }
}
