/*
 * Checks that DailymotionUtils.getVideoId takes the id from the path of /video/, /embed/video/ and
 * dai.ly links and drops any query string. It returns null for another host's link, even when that
 * link holds the same id-like token.
 */
package app.media.core.data.resolver.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class DailymotionUtilsTest {

    @Test
    public void videoIdOfDailymotionLinksOnly() {
        assertEquals("x7the106", DailymotionUtils.getVideoId("https://www.dailymotion.com/video/x7the106"));
        assertEquals("x7abc", DailymotionUtils.getVideoId("https://www.dailymotion.com/embed/video/x7abc?autoplay=1"));
        assertEquals("x7dus", DailymotionUtils.getVideoId("https://dai.ly/x7dus"));
        assertNull(DailymotionUtils.getVideoId("https://www.mp4upload.com/embed-x7the106.html"));
    }
}
