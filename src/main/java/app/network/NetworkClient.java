/*
 * Checks for an active network and performs HTTP GETs whose body comes back as a UTF-8 String.
 * fetch does the work and throws on any failure; fetchUrl wraps it and turns every exception into
 * null. Each GET opens and disconnects its own connection, so calls share no state and may run on
 * any background thread.
 */
package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The app's one network helper: a connectivity check and a plain GET that hands the body back as a
 * String. Every failure (no connection, timeout, non-2xx status) gives null, which callers treat as
 * "no data".
 */
public class NetworkClient {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService can return null, so a missing service counts as no network.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnectedOrConnecting();
    }

    public static String fetchUrl(String url) {
        try {
            return fetch(url);
        } catch (Exception e) {
            return null;
        }
    }

    /** The same GET, but a failure is thrown as it happened (a timeout stays a SocketTimeoutException). */
    public static String fetch(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            // The timeouts are set before getResponseCode, which is the call that connects and
            // waits for the status.
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            // Integer division keeps the hundreds digit: 204 gives 2 and passes, 301 gives 3 and
            // 404 gives 4, so both throw; redirects followed by HttpURLConnection report their
            // final status.
            if (conn.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + conn.getResponseCode() + " for " + url);
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            // Reads 8192-byte chunks until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
            }
            in.close();
            // Decoding the whole buffer at once keeps a multi-byte UTF-8 character split across
            // two chunks intact.
            return out.toString("UTF-8");
        } finally {
            // Runs on success and on every throw, so no connection is left open.
            conn.disconnect();
        }
    }
}
