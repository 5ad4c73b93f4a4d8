/*
 * Holds one Context in a static field; readers see null until init has run.
 */
package app.resolver.setup;

import android.content.Context;

/** Keeps the application context; the WebView resolvers post their results on its main thread. */
public final class ContextStore {

    public static Context context;

    public static void init(Context context) {
        ContextStore.context = context;
    }
}
