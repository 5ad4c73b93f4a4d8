/*
 * Holds one server-list row: film fields copied along with it, plus the server name, quality and
 * URL the row shows and plays.
 */
package app.media.core.ui.model;

/** One row of the server list: a playable source of the film. */
public class ServerItem {

    public String movieId;
    public String title;
    public String image;
    public String imdbRating;
    public String rated;
    public String year;

    public String serverName;
    public String quality;
    public String url;

    /** A cookie the player must send with the URL, or null. */
    public String extraInfo;
}
