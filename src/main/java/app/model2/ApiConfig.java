/*
 * Holds the server endpoint strings that requests are built from. Each one is formed by appending
 * a path or query prefix to baseUrl.
 */
package app.model2;

import java.io.Serializable;

public class ApiConfig implements Serializable {

    /**
     * The final URLs are built from baseUrl once, when the class initialises, so reassigning
     * baseUrl afterwards changes none of them.
     */
    public static String baseUrl = "http://server.example/base/";
    public static final String settingsUrl = baseUrl + "gtsetting32.json";
    /**
     * Endpoints ending in "=" expect a value appended, so channelUrl plus "5" ends in
     * "channel_id=5".
     */
    public static final String channelUrl = baseUrl + "api/apigt32.php?channel_id=";
    public static final String homeUrl = baseUrl + "api/apigt32.php?home";
    public static final String detailsUrl = baseUrl + "api/apigt32.php?app_details";
    public static final String searchUrl = baseUrl + "api/apigt32.php?search=";
    public static final String actorMoviesUrl = baseUrl + "api/apigt32.php?get_actor_movies=";
    public static final String apiUrl = baseUrl + "api/apigt32.php?";
    public static final String moviesRequestUrl = baseUrl + "api/apigt32.php?moviesrequest";
    public static final String requestUrl = baseUrl + "api/apigt32.php?request";
    /**
     * A mutable static that starts at zero and is shared by everything that reads it.
     */
    public static int counter = 0;

}
