// Stand-in for the app's backend at http://server.example/base/ (the settings file gtsetting32.json and the
// api/apigt32.php script) and for the IP-lookup service http://www.ip-api.com/json. Neither can be had here.
// It listens on 127.0.0.1 and is reached through the JVM proxy setting (-Dhttp.proxyHost/-Dhttp.proxyPort), so
// each request line carries the absolute URL it answers by. Every answer is computed from the request and from
// backend/data.json (on the class path); view counts, stored requests and reported devices change as requests
// arrive. Video host pages (plain-http host URLs) are served from its host_pages. One line is printed per request.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.function.Predicate;

public class BackendServer {

    private static final String[] INTERNAL = {"cats", "collection", "featured", "requested", "count"};

    private final HttpServer server;
    private final JSONObject data;
    private final List<JSONObject> films = new ArrayList<>();
    private final List<JSONObject> categories = new ArrayList<>();
    private final Map<String, JSONObject> reportedDevices = new LinkedHashMap<>();
    private final List<JSONObject> requests = new ArrayList<>();

    private BackendServer(int port) throws Exception {
        InputStream in = BackendServer.class.getResourceAsStream("/backend/data.json");
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) != -1; ) {
            buf.write(b, 0, n);
        }
        in.close();
        data = new JSONObject(buf.toString("UTF-8"));
        JSONArray f = data.getJSONArray("films");
        for (int i = 0; i < f.length(); i++) {
            films.add(f.getJSONObject(i));
        }
        JSONArray c = data.getJSONArray("categories");
        for (int i = 0; i < c.length(); i++) {
            categories.add(c.getJSONObject(i));
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public static BackendServer start(int port) {
        try {
            BackendServer s = new BackendServer(port);
            s.server.start();
            return s;
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in cannot start", e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private static final String SETTING = "backend.setting.";

    /**
     * Test hook: the settings file answers key with value from now on (null restores the data file's value). Kept in a
     * system property, so it reaches the JVM's one server from any Robolectric sandbox's copy of this class.
     */
    public static void setSetting(String key, String value) {
        if (value == null) {
            System.clearProperty(SETTING + key);
        } else {
            System.setProperty(SETTING + key, value);
        }
    }

    public static void main(String[] args) {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend stand-in listening on 127.0.0.1:" + s.port());
    }

    private void handle(HttpExchange ex) {
        URI uri = ex.getRequestURI();
        String host = uri.getHost() != null ? uri.getHost()
                : String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
        int status = 200;
        String body;
        try {
            synchronized (this) {
                body = answer(host, uri.getPath(), query(uri.getRawQuery()),
                        ex.getRemoteAddress().getAddress().getHostAddress());
            }
            if (body == null) {
                status = 404;
                body = "{\"error\":\"not found\"}";
            }
        } catch (Exception e) {
            status = 500;
            body = "{\"error\":\"" + e + "\"}";
        }
        System.out.println("backend: " + ex.getRequestMethod() + " http://" + host + uri.getRawPath()
                + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery()) + " -> " + status);
        try {
            byte[] bytes = body.getBytes("UTF-8");
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(status, bytes.length);
            OutputStream out = ex.getResponseBody();
            out.write(bytes);
            out.close();
        } catch (Exception ignored) {
            // the client went away
        }
        ex.close();
    }

    private static Map<String, String> query(String raw) throws Exception {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw != null) {
            for (String part : raw.split("&")) {
                int eq = part.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? part : part.substring(0, eq), "UTF-8");
                q.put(k, eq < 0 ? "" : URLDecoder.decode(part.substring(eq + 1), "UTF-8"));
            }
        }
        return q;
    }

    private String answer(String host, String path, Map<String, String> q, String caller) throws JSONException {
        // ip-api.com locates the caller's address, answers with many more fields (city, lat, lon
        // and timezone among them) and gives status fail for a bad query. Here status is always
        // success, and only isp, country and regionName come back. They are read from data.json's
        // ip_table row for the caller's address, which is a loopback address because the server
        // listens only there, or else from its default row.
        if (host.endsWith("ip-api.com") && path.equals("/json")) {
            JSONObject table = data.getJSONObject("ip_table");
            JSONObject row = table.has(caller) ? table.getJSONObject(caller) : table.getJSONObject("default");
            return new JSONObject().put("status", "success").put("query", caller).put("isp", row.getString("isp"))
                    .put("country", row.getString("country")).put("regionName", row.getString("regionName")).toString();
        }
        JSONObject pages = data.optJSONObject("host_pages");
        if (pages != null && pages.has("http://" + host + path)) {
            return pages.getString("http://" + host + path);
        }
        if (!host.equals("server.example")) {
            return null;
        }
        if (path.equals("/base/gtsetting32.json")) {
            JSONObject settings = new JSONObject(data.getJSONObject("settings").toString());
            for (String k : System.getProperties().stringPropertyNames()) {
                if (k.startsWith(SETTING)) {
                    settings.put(k.substring(SETTING.length()), System.getProperty(k));
                }
            }
            return settings.toString();
        }
        if (!path.equals("/base/api/apigt32.php")) {
            return null;
        }
        JSONArray out = new JSONArray();
        if (q.containsKey("getdevice")) {
            String id = q.get("getdevice");
            JSONObject device = new JSONObject().put("packagename", q.get("packagename")).put("ipadress", q.get("ipadress"))
                    .put("isp", q.get("isp")).put("country", q.get("country")).put("region", q.get("region"));
            JSONObject before = reportedDevices.get(id);
            reportedDevices.put(id, device.put("reports", before == null ? 1 : before.getInt("reports") + 1));
            JSONObject table = data.getJSONObject("devices");
            out.put(new JSONObject().put("statusaktif", table.has(id) ? table.getString(id) : table.getString("default")));
        } else if (q.containsKey("countshow")) {
            JSONObject film = film(q.get("countshow"));
            if (film != null) {
                film.put("count", film.getInt("count") + 1);
                out.put(new JSONObject().put("id", film.getInt("id")).put("count", film.getInt("count")));
            }
        } else if (q.containsKey("channel_id")) {
            final JSONObject film = film(q.get("channel_id"));
            JSONArray related = film == null ? new JSONArray()
                    : items(f -> f != film && shareCategory(f, film), null, 0, null);
            out.put(new JSONObject().put("related", related));
        } else if (q.containsKey("search")) {
            final String s = q.get("search").toLowerCase();
            out = items(f -> f.optString("channel_title").toLowerCase().contains(s), null, 0, null);
        } else if (q.containsKey("get_actor_movies")) {
            final String s = q.get("get_actor_movies").toLowerCase();
            out = items(f -> f.optString("year").equals(s) || f.optString("stars").toLowerCase().contains(s), null, 0, null);
        } else if (q.containsKey("moviesrequest")) {
            out = items(f -> f.optBoolean("requested"), null, 0, null);
        } else if (q.containsKey("request")) {
            String text = q.containsKey("textrequest") ? q.get("textrequest").trim() : "";
            if (text.isEmpty()) {
                out.put(new JSONObject().put("msg", "empty request"));
            } else {
                requests.add(new JSONObject().put("iddevice", q.get("iddevice")).put("pack", q.get("pack")).put("textrequest", text));
                // A request naming a film in the catalogue marks that film requested.
                for (JSONObject f : films) {
                    if (text.toLowerCase().contains(f.getString("channel_title").toLowerCase())) {
                        f.put("requested", true);
                    }
                }
                out.put(new JSONObject().put("msg", "request stored").put("requests", requests.size()));
            }
        } else if (q.containsKey("app_details")) {
            out.put(data.getJSONObject("app"));
        } else if (q.containsKey("home")) {
            return new JSONObject().put("GTEMPAT", home()).toString();
        } else if (q.containsKey("movies")) {
            if (q.containsKey("latest")) {
                out = items(f -> true, LATEST, 0, null);
            } else if (q.containsKey("featured")) {
                out = items(f -> f.optBoolean("featured"), null, 0, null);
            } else if (q.containsKey("mostwatch")) {
                out = items(BackendServer::watched, MOST_WATCHED, 0, null);
            } else if (q.containsKey("cat_id")) {
                final int cid = parseInt(q.get("cat_id"));
                out = items(f -> inCategory(f, cid), null, 0, null);
            } else {
                out = items(f -> true, null, 0, null);
            }
        } else {
            return null;
        }
        return new JSONObject().put("GTEMPAT", out).toString();
    }

    private JSONObject home() throws JSONException {
        int size = data.getInt("row_size");
        JSONObject g = new JSONObject();
        JSONArray genres = new JSONArray();
        JSONArray collections = new JSONArray();
        for (JSONObject c : categories) {
            final int cid = c.getInt("cid");
            JSONArray row = items(f -> inCategory(f, cid), LATEST, size, String.valueOf(cid));
            String key = c.has("row") ? c.getString("row") : c.getString("name").toLowerCase();
            g.put(key, row);
            if (row.length() > 0) {
                (c.optBoolean("collection") ? collections : genres).put(new JSONObject().put("cid", cid)
                        .put("category_name", c.getString("name")).put("category_image", c.getString("image")));
            }
        }
        g.put("categorylist", genres);
        g.put("collectionlist", collections);
        g.put("popular_channels", items(f -> f.optBoolean("featured"), LATEST, size, null));
        g.put("new_channels", items(f -> true, LATEST, size, null));
        g.put("mostwatch_channels", items(BackendServer::watched, MOST_WATCHED, size, null));
        TreeSet<String> years = new TreeSet<>(Collections.reverseOrder());
        for (JSONObject f : films) {
            years.add(f.getString("year"));
        }
        JSONArray yearList = new JSONArray();
        for (String y : years) {
            yearList.put(new JSONObject().put("yearlist", y));
        }
        g.put("categoryyear", yearList);
        return g;
    }

    private static final Comparator<JSONObject> LATEST = (a, b) -> a.optString("year").equals(b.optString("year"))
            ? b.optInt("id") - a.optInt("id") : b.optString("year").compareTo(a.optString("year"));
    private static final Comparator<JSONObject> MOST_WATCHED = (a, b) -> b.optInt("count") - a.optInt("count");

    /** The films that pass, in the given order, as the app's movie items (at most max when max > 0). */
    private JSONArray items(Predicate<JSONObject> keep, Comparator<JSONObject> order, int max, String cid)
            throws JSONException {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject f : films) {
            if (keep.test(f)) {
                list.add(f);
            }
        }
        if (order != null) {
            Collections.sort(list, order);
        }
        JSONArray out = new JSONArray();
        for (JSONObject f : list) {
            if (max > 0 && out.length() == max) {
                break;
            }
            JSONObject item = new JSONObject();
            for (Iterator<String> it = f.keys(); it.hasNext(); ) {
                String k = it.next();
                item.put(k, f.get(k));
            }
            for (String k : INTERNAL) {
                item.remove(k);
            }
            StringBuilder names = new StringBuilder();
            StringBuilder ids = new StringBuilder();
            JSONArray cats = f.getJSONArray("cats");
            for (int i = 0; i < cats.length(); i++) {
                names.append(i == 0 ? "" : ",").append(category(cats.getInt(i)).getString("name"));
                ids.append(i == 0 ? "" : ",").append(cats.getInt(i));
            }
            item.put("category_name", names.toString()).put("cat_id", ids.toString());
            if (cid != null) {
                item.put("cid", cid);
            }
            out.put(item);
        }
        return out;
    }

    private JSONObject category(int cid) throws JSONException {
        for (JSONObject c : categories) {
            if (c.getInt("cid") == cid) {
                return c;
            }
        }
        throw new JSONException("no category " + cid);
    }

    private JSONObject film(String id) {
        int n = parseInt(id);
        for (JSONObject f : films) {
            if (f.optInt("id") == n) {
                return f;
            }
        }
        return null;
    }

    private static boolean inCategory(JSONObject f, int cid) {
        JSONArray cats = f.optJSONArray("cats");
        for (int i = 0; i < cats.length(); i++) {
            if (cats.optInt(i) == cid) {
                return true;
            }
        }
        return f.optInt("collection") == cid;
    }

    private static boolean watched(JSONObject f) {
        return f.optInt("count") > 0;
    }

    private static boolean shareCategory(JSONObject a, JSONObject b) {
        JSONArray cats = a.optJSONArray("cats");
        for (int i = 0; i < cats.length(); i++) {
            if (inCategory(b, cats.optInt(i))) {
                return true;
            }
        }
        return false;
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return -1;
        }
    }
}
