/*
 * Drives ServerMovies. It turns the "~"-separated Embed extra into one server row per host that
 * answers, adds one CDN row per "=>"-separated furl link, stores the "~"-separated "Title-url"
 * subtitle pairs in the subtitle database, and starts PlayerMovies for a tapped row. open and
 * subtitles are also used by PlayerMoviesTest to seed subtitles. Resolvers that work through a
 * WebView are driven by hand through their shadows. Host branches that make HTTP requests are
 * checked by swapping a static OkHttpClient for one that only records each request.
 */
package com.velbemex.appfree2021.actdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.webkit.DownloadListener;
import androidx.recyclerview.widget.RecyclerView;
import app.database.SubtitleDbHelper;
import app.media.core.data.resolver.hosts.FourSharedJsInterface;
import app.media.core.data.resolver.hosts.FourSharedResolver;
import app.media.core.data.resolver.hosts.VidbmResolver;
import app.media.core.ui.adapter.ServerListAdapter;
import app.media.core.ui.model.ServerItem;
import app.web.GoogleDriveLoader;
import app.web.JsBridge;
import com.velbemex.appfree2021.R;
import f.c.c.e_2;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;
import testsupport.Backend;

@RunWith(RobolectricTestRunner.class)
public class ServerMoviesTest {

    @Before
    public void backend() {
        Backend.start();
    }

    /**
     * idmov and Title are the extras the screen must pass on to the player; Embed, furl and
     * Subtitle feed the rows and the subtitle table.
     */
    static ServerMovies open(String embed, String furl, String subtitle) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServerMovies.class).putExtra("idmov", "101")
                .putExtra("Title", "The Iron Horizon").putExtra("Embed", embed).putExtra("furl", furl)
                .putExtra("Subtitle", subtitle);
        return Robolectric.buildActivity(ServerMovies.class, intent).setup().get();
    }

    /**
     * Each row is written as "name|quality|url" and the list is sorted, so the order in which
     * background answers arrive cannot change the result.
     */
    static List<String> rows(ServerMovies activity) {
        List<String> rows = new ArrayList<>();
        for (ServerItem item : ((ServerListAdapter) activity.recyclerView.getAdapter()).items) {
            rows.add(item.serverName + "|" + item.quality + "|" + item.url);
        }
        Collections.sort(rows);
        return rows;
    }

    @Test
    public void listsEachAnsweredSourceAndTheCdnRowsAndOpensThePlayer() throws Exception {
        // Of the three embed links, the first gives one row, the second none and the third two
        // qualities; the two furl links add two CDN rows, giving 1 + 0 + 2 + 2 = 5, the count
        // awaited below.
        ServerMovies activity = open("http://sendvid.com/theiro101~http://nohost.example/v/1~http://vidoza.net/midnig103.html",
                "http://server.example/media/a.mp4=>http://server.example/media/a/master.m3u8",
                "English-http://server.example/subs/en.srt~Indonesian-http://server.example/subs/ironhorizon_in.srt");
        assertNull(activity.getSupportActionBar()); // only its own toolbar
        RecyclerView list = activity.findViewById(R.id.recycleView);
        Backend.await(() -> list.getAdapter().getItemCount() == 5);
        assertEquals(Arrays.asList("Sendvid|HQ|http://server.example/media/theironhorizon_720.mp4",
                "Vidoza|360p|http://server.example/media/midnightledger_360.mp4",
                "Vidoza|720p|http://server.example/media/midnightledger_720.mp4",
                "[ CDN SERVER ]|HD|http://server.example/media/a.mp4",
                "[ CDN SERVER ]|HD|http://server.example/media/a/master.m3u8"), rows(activity));

        // Subtitles are stored in input order, each split into title and link at the dash after
        // the title.
        assertEquals(Arrays.asList("English http://server.example/subs/en.srt", "Indonesian http://server.example/subs/ironhorizon_in.srt"), subtitles(activity));

        // Taps the row at adapter position 2 and checks that its link, the film id and the title
        // reach the player, and that no cookie does.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PlayerMovies.class.getName(), play.getComponent().getClassName());
        assertEquals(activity.items.get(2).url, play.getStringExtra("furl"));
        assertEquals("101", play.getStringExtra("idmov"));
        assertEquals("The Iron Horizon", play.getStringExtra("Title"));
        assertNull(play.getStringExtra("Cookie"));
    }

    static List<String> subtitles(ServerMovies activity) {
        // Ordering by id returns the rows in insertion order; the cursor is closed before
        // returning.
        Cursor c = new SubtitleDbHelper(activity).getReadableDatabase().rawQuery("SELECT title, url FROM subtitle ORDER BY id", null);
        List<String> subs = new ArrayList<>();
        while (c.moveToNext()) {
            subs.add(c.getString(0) + " " + c.getString(1));
        }
        c.close();
        return subs;
    }

    @Test
    public void subtitleLinksKeepTheirDashesAndAFilmWithoutSubtitlesOpens() {
        // The split keeps everything after the title's dash, so a dash inside the link survives.
        assertEquals(Arrays.asList("English http://server.example/subs/iron-horizon_en.srt"),
                subtitles(open("", "", "English-http://server.example/subs/iron-horizon_en.srt")));
        // An empty subtitle string stores nothing and the screen still opens.
        assertEquals(Collections.emptyList(), subtitles(open("", "", "")));
    }

    @Test
    public void webViewResolverResultsReachTheListOnce() throws Exception {
        ServerMovies activity = open("https://drive.google.com/file/d/1paperl102AbCdEfGhIjKlMnOpQrSt/view~https://vidbm.com/vb1"
                + "~https://www.4shared.com/video/fs1/movie.html", "", "English-http://server.example/subs/en.srt");
        ShadowWebView drive = shadowOf(GoogleDriveLoader.webView);
        // Robolectric WebViews load no pages, so the page-finished callback is called by hand; it
        // must inject a script that reports back through VideoBridge.result.
        drive.getWebViewClient().onPageFinished(GoogleDriveLoader.webView, drive.getLastLoadedUrl());
        assertTrue(drive.getLastEvaluatedJavascript().contains("VideoBridge.result(u)"));
        JsBridge bridge = (JsBridge) drive.getJavascriptInterface("VideoBridge");
        // The same result delivered twice must add only one row.
        bridge.result("https://drive.example/v.mp4");
        bridge.result("https://drive.example/v.mp4");
        // The link is rewritten into its embed form before the WebView loads it.
        assertEquals("https://vidbm.com/embed-vb1", shadowOf(VidbmResolver.webView).getLastLoadedUrl());
        DownloadListener download = shadowOf(VidbmResolver.webView).getDownloadListener();
        // Two identical download starts must also give a single row.
        download.onDownloadStart("https://vidbm.example/v.mp4", "", "", "video/mp4", 1);
        download.onDownloadStart("https://vidbm.example/v.mp4", "", "", "video/mp4", 1);
        ((FourSharedJsInterface) shadowOf(FourSharedResolver.webView).getJavascriptInterface("xGetter")).error();
        // Runs what the callbacks posted to the main thread, so their rows are in the adapter
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The error reported through xGetter adds no row, which leaves exactly the two rows from
        // the other resolvers.
        assertEquals(Arrays.asList("GDrive|HQ|https://drive.example/v.mp4", "Vidbm|HQ|https://vidbm.example/v.mp4"), rows(activity));
        // After reporting its result, the WebView used for the first link is pointed at
        // about:blank.
        assertEquals("about:blank", drive.getLastLoadedUrl());
    }

    @Test
    public void eachHostBranchRequestsItsRewrittenUrl() throws Exception {
        // Synchronized because the interceptor runs on the background threads that make the
        // requests.
        List<String> asked = Collections.synchronizedList(new ArrayList<>());
        // The static defaultClient field of e_2 is replaced through reflection; the old value is
        // kept and put back in the finally block, so later tests get it again even if this one
        // fails.
        Field client = e_2.class.getDeclaredField("defaultClient");
        client.setAccessible(true);
        Object before = client.get(null);
        // Records the method, the URL and the first form value, if any, and answers 404 with an
        // empty body, so no request leaves the test and no row follows.
        client.set(null, new OkHttpClient.Builder().addInterceptor(chain -> {
            Request r = chain.request();
            FormBody form = r.body() instanceof FormBody ? (FormBody) r.body() : null;
            asked.add(r.method() + " " + r.url() + (form != null && form.size() > 0 ? " " + form.value(0) : ""));
            return new Response.Builder().request(r).protocol(Protocol.HTTP_1_1).code(404).message("")
                    .body(ResponseBody.create(null, "")).build();
        }).build());
        try {
            // Twelve links, one per host branch; the bare number is one of them.
            open(String.join("~", "https://www.mp4upload.com/abc123/movie.mp4", "http://m.ok.ru/video/123",
                    "http://www.mediafire.com/file/mf1/movie.mp4/file", "http://vk.com/video-1_2", "https://twitter.com/someone",
                    "12345", "http://vidoza.net/vz1.html", "https://www.fembed.com/v/fe1", "https://filerio.in/fr1/x",
                    "https://muvix.us/video/mx1", "https://www.pstream.net/v/ps1", "https://bittube.video/videos/watch/bt1"),
                    "", "English-http://server.example/subs/en.srt");
            // Waits until all twelve branches have sent their request.
            Backend.await(() -> asked.size() == 12);
        } finally {
            client.set(null, before);
        }
        // Compared as sets because the branches answer in any order. The expected entries show
        // each rewrite: paths turned into embed, API or download forms, and two branches posting
        // the original link, or a page link built from the bare number, as form data.
        assertEquals(new TreeSet<>(Arrays.asList("GET https://www.mp4upload.com/embed-abc123.html",
                "GET https://ok.ru/videoembed/123", "GET https://www.mediafire.com/file/mf1/movie.mp4/file",
                "GET https://vk.com/video-1_2", "POST https://twdown.net/download.php https://twitter.com/someone",
                "POST https://fbdown.net/download.php https://www.facebook.com/video.php?v=12345",
                "GET http://vidoza.net/embed-vz1.html", "POST https://www.fembed.com/api/source/fe1",
                "GET https://filerio.in/embed-fr1.html", "GET https://muvix.us/download/mx1",
                "GET https://www.pstream.net/e/ps1", "GET https://bittube.video/api/v1/videos/bt1")), new TreeSet<>(asked));
    }
}
