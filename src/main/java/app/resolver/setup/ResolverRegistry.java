/*
 * register maps host keys to the server names shown for them; a repeat call rewrites the same
 * pairs, and the HashMap keeps no order.
 */
package app.resolver.setup;

import java.util.HashMap;
import java.util.Map;

/** The hosts resolved in a hidden WebView, with the server name their sources are listed under. */
public final class ResolverRegistry {

    public static final Map<String, String> names = new HashMap<>();

    public static void register() {
        names.put("drive.google.com", "GDrive");
        names.put("megaup", "Megaup");
        names.put("vidbm", "Vidbm");
        names.put("4shared", "4Shared");
        names.put("uptobox", "Uptobox");
    }
}
