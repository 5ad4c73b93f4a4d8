// Stand-in for the OneSignal push SDK (obfuscated f.i.f3; not served). u = its log level, j_3 = the
// logcat level, i = the on-screen level, e(context) = init, d(appId) = set the app id. There is no
// push service here: nothing is registered, and at VERBOSE that is logged.
package f.i;

import android.content.Context;
import android.util.Log;

public class f3 {
    /**
     * OneSignal's log level also has FATAL, ERROR, WARN, INFO and DEBUG between these two.
     */
    public enum u { NONE, VERBOSE }

    public static u j_3 = u.NONE;
    public static u i = u.NONE;

    public static void e(Context context) {
    }

    public static void d(String appId) {
        if (j_3 == u.VERBOSE) {
            Log.v("f3", "No push service here; app id " + appId + " not registered.");
        }
    }
}
