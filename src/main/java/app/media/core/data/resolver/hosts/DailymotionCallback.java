/*
 * Reads a Dailymotion player config for mp4 URLs keyed by height, so "720" becomes quality 720p.
 * It falls back to the HLS manifest only when none of those match. After the shared matching, each
 * source gets the Cookie header the jar holds for its URL, or null when the jar holds none.
 */
package app.media.core.data.resolver.hosts;

import java.util.ArrayList;

import app.media.core.data.resolver.model.VideoSource;
import app.search.SearchHelper;

/**
 * Dailymotion embed page: the player config's mp4 qualities, else its HLS manifest. The stream wants the cookies the
 * page set (kept by DailymotionCookieJar), so they go along as extraInfo.
 */
public class DailymotionCallback extends UrlHelper.HostCallback {

    public DailymotionCallback(SearchHelper.ResultListener listener) {
        super(listener, "Dailymotion",
                "\"(?<q>\\d+)\":\\[\\{\"type\":\"video/mp4\",\"url\":\"(?<u>[^\"]+)\"",
                "\"type\":\"application/x-mpegURL\",\"url\":\"(?<u>[^\"]+)\"");
    }

    @Override
    protected ArrayList<VideoSource> find(String text) {
        ArrayList<VideoSource> sources = super.find(text);
        for (VideoSource source : sources) {
            source.extraInfo = DailymotionCookieJar.cookieHeader(source.url);
        }
        return sources;
    }
}
