/*
 * register adds mp4 and m3u8 to a shared insertion-ordered set; calling it again adds nothing new.
 */
package app.resolver.setup;

import java.util.LinkedHashSet;
import java.util.Set;

/** The media file types (extensions) the page script takes for a video URL when a page has no video tag. */
public final class ExtractorRegistry {

    public static final Set<String> mediaTypes = new LinkedHashSet<>();

    public static void register() {
        mediaTypes.add("mp4");
        mediaTypes.add("m3u8");
    }
}
