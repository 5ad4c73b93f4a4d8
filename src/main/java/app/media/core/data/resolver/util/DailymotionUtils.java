/*
 * Pulls the video id out of a Dailymotion link with one precompiled pattern shared by all calls.
 */
package app.media.core.data.resolver.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DailymotionUtils {

    /**
     * The id is the run of letters and digits after the path, so "dai.ly/x7AbC?x=1" gives "x7AbC".
     */
    private static final Pattern VIDEO_ID =
            Pattern.compile("(?:dailymotion\\.com/(?:embed/)?video|dai\\.ly)/([a-z0-9]+)", Pattern.CASE_INSENSITIVE);

    /** The video id of a dailymotion.com/video/… or dai.ly/… link, else null. */
    public static String getVideoId(String url) {
        // find looks anywhere in the string, so a scheme or subdomain before the host does not
        // matter.
        Matcher matcher = VIDEO_ID.matcher(url);
        return matcher.find() ? matcher.group(1) : null;
    }
}
