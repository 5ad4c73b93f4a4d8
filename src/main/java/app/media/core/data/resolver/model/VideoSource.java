/*
 * Carries one resolved stream: its URL, the server name it is listed under and its quality label.
 */
package app.media.core.data.resolver.model;

public class VideoSource {

    public String url;

    public String serverName;

    public String quality;

    /** Anything the player needs besides the URL, such as a cookie; null when nothing. */
    public String extraInfo;
}
