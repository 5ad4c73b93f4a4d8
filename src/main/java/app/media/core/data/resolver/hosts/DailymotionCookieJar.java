/*
 * Stores the cookies from OkHttp responses in one static list shared by every instance, and
 * returns the unexpired ones that match a request. saveFromResponse replaces any kept cookie with
 * the same name, domain and path. loadForRequest filters by expiry and by OkHttp's domain and path
 * matching. cookieHeader builds a fresh jar only to read that shared list.
 */
package app.media.core.data.resolver.hosts;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Keeps the cookies a host sets and sends them back on the requests they match. The cookies are kept for the process
 * (every jar shares them), so that DailymotionCallback can hand them to the player.
 */
public class DailymotionCookieJar implements CookieJar {

    /**
     * Every access locks this list, because the jar can be called from several request threads.
     */
    private static final List<Cookie> cookies = new ArrayList<>();

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> received) {
        synchronized (cookies) {
            for (Cookie cookie : received) {
                Iterator<Cookie> kept = cookies.iterator();
                while (kept.hasNext()) {
                    Cookie old = kept.next();
                    if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())
                            && old.path().equals(cookie.path())) {
                        // Removing the old cookie before adding keeps one cookie per name, domain
                        // and path, and the newest one wins.
                        kept.remove();
                    }
                }
                cookies.add(cookie);
            }
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> matching = new ArrayList<>();
        synchronized (cookies) {
            for (Cookie cookie : cookies) {
                // Expired cookies stay in the list but are never sent.
                if (cookie.expiresAt() > System.currentTimeMillis() && cookie.matches(url)) {
                    matching.add(cookie);
                }
            }
        }
        return matching;
    }

    /** The Cookie header the kept cookies give a request to url, or null when none. */
    public static String cookieHeader(String url) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        StringBuilder header = new StringBuilder();
        if (httpUrl != null) {
            for (Cookie cookie : new DailymotionCookieJar().loadForRequest(httpUrl)) {
                // Pairs are joined with "; ", so cookies a=1 and b=2 give "a=1; b=2".
                header.append(header.length() == 0 ? "" : "; ").append(cookie.name()).append('=').append(cookie.value());
            }
        }
        return header.length() == 0 ? null : header.toString();
    }
}
