/*
 * Holds the regex patterns and text handling that the HostCallback subclasses share to pull video
 * URLs from a host's answer. onResponse adds the unpacked forms of any packed scripts to the raw
 * answer and undoes HTML and JSON escapes. find then tries the patterns in order and stops at the
 * first that yields a URL. add drops repeated URLs and turns the quality group into a label, and
 * the listener gets onTaskCompleted or onError.
 */
package app.media.core.data.resolver.hosts;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.media.core.data.resolver.model.VideoSource;
import app.search.SearchHelper;
import f.c.c.e_2;

/**
 * What the host callbacks share: the usual forms a video URL takes in a host's answer, the reading of that answer
 * and the report to the listener. Patterns name the URL group {@code u} and, when there is one, the quality {@code q}.
 */
public final class UrlHelper {

    /** A {@code <source src=...>} tag, with its label when it has one. */
    public static final String SOURCE = "<source[^>]+src=[\"'](?<u>[^\"']+)[\"'](?:[^>]*label=[\"'](?<q>[^\"']+))?";

    /** A player setup's {@code file:"..."}, {@code src:"..."} or {@code src("...")}, with the label after it. */
    public static final String FILE = "(?:file|src)[\"']?\\s*[:(]\\s*[\"'](?<u>(?:https?:)?//[^\"']+)[\"']"
            + "(?:[^}]{0,80}?label[\"']?\\s*:\\s*[\"'](?<q>[^\"']+))?";

    /** A player setup's {@code sources:["..."]} list (its first entry). */
    public static final String SOURCES = "sources[\"']?\\s*:\\s*\\[\\s*[\"'](?<u>[^\"']+)[\"']";

    /** The og:video meta tag. */
    public static final String OG_VIDEO = "<meta[^>]+property=[\"']og:video(?::url|:secure_url)?[\"'][^>]+content=[\"'](?<u>[^\"']+)";

    /** Any quoted link to an .mp4 or .m3u8 file. */
    public static final String MEDIA = "[\"'](?<u>(?:https?:)?//[^\"'\\s]+\\.(?:mp4|m3u8)[^\"'\\s]*)[\"']";

    /**
     * Captures the payload, radix, count and pipe-separated word list; DOTALL lets a payload span
     * lines.
     */
    private static final Pattern PACKED = Pattern.compile(
            "\\}\\('(.*?)',\\s*(\\d+),\\s*(\\d+),\\s*'(.*?)'\\.split\\('\\|'\\)", Pattern.DOTALL);
    private static final Pattern WORD = Pattern.compile("\\b\\w+\\b");
    /**
     * Digit alphabet for radixes up to 62: 0-9, then a-z for 10-35, then A-Z for 36-61.
     */
    private static final String DIGITS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

    private UrlHelper() {
    }

    /** The scheme and host of a URL, e.g. "https://host.tld". */
    public static String getDomainName(String url) {
        Matcher m = Pattern.compile("^[a-z]+://[^/?#]+", Pattern.CASE_INSENSITIVE).matcher(url);
        return m.find() ? m.group() : url;
    }

    /**
     * The scripts a page packs as {@code eval(function(p,a,c,k,e,d){...}('payload',radix,count,'k|e|y|s'.split('|')...))},
     * unpacked: each word of the payload, read as a number in the radix, becomes the keyword at that index.
     */
    public static String unpack(String page) {
        StringBuilder out = new StringBuilder();
        Matcher m = PACKED.matcher(page);
        while (m.find()) {
            // Undoes the payload's escaped quotes and backslashes before any words are replaced.
            String payload = m.group(1).replace("\\'", "'").replace("\\\\", "\\");
            int radix = Integer.parseInt(m.group(2));
            // The -1 limit keeps trailing empty entries, so the indexes line up with the packed
            // word list.
            String[] words = m.group(4).split("\\|", -1);
            Matcher w = WORD.matcher(payload);
            StringBuffer text = new StringBuffer();
            while (w.find()) {
                int n = number(w.group(), radix, words.length);
                // An index out of range, or an empty keyword, leaves the word as written. For
                // example, with radix 36 the word "a" is 10 and becomes words[10] if that entry is
                // set.
                String word = n >= 0 && !words[n].isEmpty() ? words[n] : w.group();
                // quoteReplacement keeps a $ or backslash in a keyword from being read as a group
                // reference.
                w.appendReplacement(text, Matcher.quoteReplacement(word));
            }
            w.appendTail(text);
            // Each unpacked script ends with a newline, so several scripts stay apart.
            out.append(text).append('\n');
        }
        return out.toString();
    }

    private static int number(String word, int radix, int count) {
        int n = 0;
        for (int i = 0; i < word.length(); i++) {
            int d = DIGITS.indexOf(word.charAt(i));
            // A character outside the alphabet or the radix, or a value that reaches count, gives
            // -1. Because the check runs at every step, long words cannot overflow. For example,
            // with radix 62, "1Z" is 1*62+61 = 123.
            if (d < 0 || d >= radix || (n = n * radix + d) >= count) {
                return -1;
            }
        }
        return n;
    }

    /** Undoes the HTML and JSON escapes that URLs carry in a page. */
    static String unescape(String text) {
        return text.replace("&quot;", "\"").replace("&amp;", "&").replace("\\\\", "\\")
                .replace("\\u0026", "&").replace("\\u003d", "=").replace("\\/", "/").replace("\\\"", "\"");
    }

    /**
     * A host callback: reads the host's answer (with its packed scripts unpacked) with the host's patterns, tried in
     * order, the first that matches giving every URL it matches, and reports them, or onError when none is found.
     */
    public static class HostCallback implements e_2.StringRequestListener {
        private final SearchHelper.ResultListener listener;
        private final String name;
        private final String[] patterns;

        public HostCallback(SearchHelper.ResultListener listener, String name, String... patterns) {
            this.listener = listener;
            this.name = name;
            this.patterns = patterns;
        }

        @Override
        public void onResponse(String response) {
            ArrayList<VideoSource> sources;
            try {
                // The unpacked scripts are appended, not swapped in, so a pattern can match either
                // the raw page or the unpacked text.
                sources = find(unescape(response + "\n" + unpack(response)));
            } catch (RuntimeException e) {
                sources = new ArrayList<>();
            }
            if (sources.isEmpty()) {
                listener.onError();
            } else {
                // The flag is true only when more than one distinct URL was found.
                listener.onTaskCompleted(sources, sources.size() > 1);
            }
        }

        @Override
        public void onError(Exception error) {
            listener.onError();
        }

        protected ArrayList<VideoSource> find(String text) {
            ArrayList<VideoSource> sources = new ArrayList<>();
            for (String pattern : patterns) {
                // Compiled on each call and matched case-insensitively, so tag and attribute names
                // match in any case.
                Matcher m = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE).matcher(text);
                while (m.find()) {
                    // q is read only when the pattern defines it, because group("q") throws for a
                    // pattern without that group; a defined q that matched nothing gives null.
                    add(sources, url(m.group("u").trim()), pattern.contains("(?<q>") ? m.group("q") : null);
                }
                // Later patterns are fallbacks: each runs only when every earlier one found
                // nothing.
                if (!sources.isEmpty()) {
                    break;
                }
            }
            return sources;
        }

        /** The URL as found; a host whose answer encodes it decodes it here. */
        protected String url(String found) {
            return found.startsWith("//") ? "https:" + found : found;
        }

        private void add(ArrayList<VideoSource> sources, String url, String quality) {
            // The linear scan keeps the first occurrence of each URL together with its quality.
            for (VideoSource source : sources) {
                if (source.url.equals(url)) {
                    return;
                }
            }
            VideoSource source = new VideoSource();
            source.url = url;
            source.serverName = name;
            // No quality gives HQ, digits gain p (480 becomes 480p), letters are upper-cased (sd
            // becomes SD), and anything else such as 1280x720 stays as it is.
            source.quality = quality == null ? "HQ" : quality.matches("\\d+") ? quality + "p"
                    : quality.matches("[a-zA-Z]+") ? quality.toUpperCase() : quality;
            sources.add(source);
        }
    }
}
