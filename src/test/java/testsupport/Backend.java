/*
 * Starts the backend once and routes plain HTTP through it, using the http.proxyPort property both
 * as the proxy setting and as the sign that the server is already running. await is the
 * clock-advancing wait that the activity tests use for background work.
 */
package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.Callable;

import backend.BackendServer;

/** Starts the backend stand-in once per JVM and points the JVM's HTTP proxy at it; waits for background work. */
public final class Backend {

    private Backend() {
    }

    /**
     * Synchronized so that concurrent callers cannot start two servers.
     */
    public static synchronized void start() {
        if (System.getProperty("http.proxyPort") == null) {
            // Port 0 lets the system pick a free port, which is then read back for the proxy
            // setting.
            BackendServer server = BackendServer.start(0);
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(server.port()));
        }
    }

    /** Advances the main looper while background threads work, until the condition holds (fails after 15 s). */
    public static void await(Callable<Boolean> condition) throws Exception {
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; ) {
            // Unlike StartupTest.settle, this moves the clock 100 ms per round, so delayed posts
            // such as splash timers also run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("condition not met in 15 s");
    }
}
