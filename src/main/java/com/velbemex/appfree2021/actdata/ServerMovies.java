/*
 * Builds the list of playable servers for one movie from the intent's extras, and grows it as host
 * lookups report back. onCreate first rewrites the subtitle table from the "~"-separated Subtitle
 * extra. It then walks each "~"-separated Embed url, picks a host branch by pattern and starts a
 * lookup whose listener is the ResultCallback installed on searchHelper. ResultCallback feeds
 * addResult or addResults, which append ServerItem rows to the shared items list and bind a new
 * ServerListAdapter. At the last embed url the "=>"-separated furl links are added as CDN rows,
 * and a delayed task hides the progress bar ten seconds later.
 */
package com.velbemex.appfree2021.actdata;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velbemex.appfree2021.R;

import app.database.SubtitleDbHelper;
import app.search.SearchHelper;
import app.media.core.data.resolver.drive.DriveWebViewClient;
import app.media.core.data.resolver.hosts.BittubeCallback;
import app.media.core.data.resolver.hosts.CocoscopeCallback;
import app.media.core.data.resolver.hosts.DailymotionCallback;
import app.media.core.data.resolver.hosts.DailymotionCookieJar;
import app.media.core.data.resolver.hosts.FacebookCallback;
import app.media.core.data.resolver.hosts.FansubsCallback;
import app.media.core.data.resolver.hosts.FembedCallback;
import app.media.core.data.resolver.hosts.FourSharedDownloadListener;
import app.media.core.data.resolver.hosts.FourSharedJsInterface;
import app.media.core.data.resolver.hosts.FourSharedResolver;
import app.media.core.data.resolver.hosts.FourSharedWebViewClient;
import app.media.core.data.resolver.hosts.GoUnlimitedCallback;
import app.media.core.data.resolver.hosts.GooglePhotosCallback;
import app.media.core.data.resolver.hosts.MediafireCallback;
import app.media.core.data.resolver.hosts.MegaupDownloadListener;
import app.media.core.data.resolver.hosts.MegaupResolver;
import app.media.core.data.resolver.hosts.MegaupWebViewClient;
import app.media.core.data.resolver.hosts.MixdropCallback;
import app.media.core.data.resolver.hosts.Mp4UploadCallback;
import app.media.core.data.resolver.hosts.MuvixCallback;
import app.media.core.data.resolver.hosts.OkCallback;
import app.media.core.data.resolver.hosts.OoglyCallback;
import app.media.core.data.resolver.hosts.PstreamCallback;
import app.media.core.data.resolver.hosts.SendvidCallback;
import app.media.core.data.resolver.hosts.SolidfilesCallback;
import app.media.core.data.resolver.hosts.StreamableCallback;
import app.media.core.data.resolver.hosts.StreamtapeCallback;
import app.media.core.data.resolver.hosts.TwitterCallback;
import app.media.core.data.resolver.hosts.UptoboxResolver;
import app.media.core.data.resolver.hosts.UrlHelper;
import app.media.core.data.resolver.hosts.VidbmDownloadListener;
import app.media.core.data.resolver.hosts.VidbmResolver;
import app.media.core.data.resolver.hosts.VidbmWebViewClient;
import app.media.core.data.resolver.hosts.VideobinCallback;
import app.media.core.data.resolver.hosts.VidozaCallback;
import app.media.core.data.resolver.hosts.VivoCallback;
import app.media.core.data.resolver.hosts.VkCallback;
import app.media.core.data.resolver.hosts.VlareCallback;
import app.media.core.data.resolver.hosts.VudeoCallback;
import app.media.core.data.resolver.hosts.VupCallback;
import app.media.core.data.resolver.model.VideoSource;
import app.media.core.data.resolver.util.DailymotionUtils;
import app.media.core.ui.adapter.ServerListAdapter;
import app.media.core.ui.model.ServerItem;
import app.web.GoogleDriveLoader;
import app.web.JsBridge;
import app.web.LoggingWebChromeClient;

import f.c.c.e_2;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Activity whose fields hold the movie metadata copied into every row, plus the list state that
 * callbacks keep changing after onCreate has returned.
 */
public class ServerMovies
  extends AppCompatActivity
{
  /**
   * Replaced by a new instance on every append instead of being notified, so any reference to an
   * older adapter goes stale after the next result.
   */
  public ServerListAdapter adapter;
  public ImageView background;
  /**
   * Single list shared by the CDN step in onCreate and by every lookup callback; rows are only
   * ever appended here, never removed or reordered.
   */
  public ArrayList<ServerItem> items;
  public String movieId;
  public MaterialProgressBar progressBar;
  public RecyclerView recyclerView;
  public SearchHelper searchHelper;
  public SubtitleDbHelper subtitleDb;
  
  /**
   * Split on "~" with no null check, so the Embed extra must be present or onCreate throws.
   */
  public String embed;
  /**
   * "=>"-separated direct links; null or empty means no CDN rows are added.
   */
  public String furl;
  public String imageTmdb;
  public String imdbRating;
  public String rated;
  
  /**
   * Entries of the form title-url joined by "~"; like embed it is split without a null check, so
   * the Subtitle extra must be present.
   */
  public String subtitle;
  public String title;
  public String year;
  
  /**
   * Turns one resolved source into a row with the fixed quality "HQ" and the movie's metadata. A
   * null source adds nothing, but the adapter is still rebuilt over the whole items list, which is
   * how error reports reach the screen.
   */
  public static void addResult(ServerMovies activity, VideoSource source)
  {
    if (source != null)
    {
      ServerItem item = new ServerItem();
      item.movieId = activity.movieId;
      item.quality = "HQ";
      item.image = activity.imageTmdb;
      item.imdbRating = activity.imdbRating;
      item.rated = activity.rated;
      item.title = activity.title;
      item.year = activity.year;
      item.serverName = source.serverName;
      item.extraInfo = source.extraInfo;
      item.url = source.url;
      activity.items.add(item);
    }
    activity.adapter = new ServerListAdapter(activity, activity.items);
    activity.recyclerView.setAdapter(activity.adapter);
  }
  
  /**
   * Appends one row per source in list order, each taking its quality from its own source rather
   * than the fixed "HQ" of addResult. Example: sources with qualities "720p" and "360p" add two
   * rows labelled that way and rebind once. sources must be non-null, which ResultCallback checks
   * before calling.
   */
  public static void addResults(ServerMovies activity, ArrayList<VideoSource> sources)
  {
    String[] qualities = new String[sources.size()];
    int i = 0;
    while (i < sources.size())
    {
      qualities[i] = sources.get(i).quality;
      ServerItem item = new ServerItem();
      item.movieId = activity.movieId;
      item.image = activity.imageTmdb;
      item.title = activity.title;
      item.imdbRating = activity.imdbRating;
      item.rated = activity.rated;
      item.year = activity.year;
      item.quality = qualities[i];
      item.extraInfo = sources.get(i).extraInfo;
      item.serverName = sources.get(i).serverName;
      item.url = sources.get(i).url;
      activity.items.add(item);
      i += 1;
    }
    activity.adapter = new ServerListAdapter(activity, activity.items);
    activity.recyclerView.setAdapter(activity.adapter);
  }
  
  @Override
  public void onCreate(Bundle savedInstance)
  {
    super.onCreate(savedInstance);
    setContentView(R.layout.activity_server);
    Intent intent = getIntent();
    recyclerView = findViewById(R.id.recycleView);
    movieId = intent.getStringExtra("idmov");
    title = intent.getStringExtra("Title");
    imageTmdb = intent.getStringExtra("ImageTMDB");
    furl = intent.getStringExtra("furl");
    subtitle = intent.getStringExtra("Subtitle");
    embed = intent.getStringExtra("Embed");
    imdbRating = intent.getStringExtra("IMDBRating");
    rated = intent.getStringExtra("Rated");
    year = intent.getStringExtra("Year");
    items = new ArrayList<>();
    background = findViewById(R.id.background);
    progressBar = findViewById(R.id.loading);
    Toolbar toolbar = findViewById(R.id.toolbar);
    toolbar.setNavigationOnClickListener(v -> onBackPressed());
    toolbar.setTitle(this.title);
    com.bumptech.glide.Glide.with(this).load("http://image.tmdb.org/t/p/original" + imageTmdb).into(background);
    subtitleDb = new SubtitleDbHelper(getApplicationContext());
    recyclerView.setHasFixedSize(false);
    recyclerView.setNestedScrollingEnabled(false);
    recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    searchHelper = new SearchHelper(this);
    // Must be set before the embed loop, because every branch reads helper.listener when it starts
    // its lookup.
    searchHelper.listener = new ResultCallback();
    // The row count only decides whether to clear; the table is emptied so subtitles left from an
    // earlier movie never mix with this one's, and each insert below opens a writable database
    // again through the helper.
    Cursor cursor = subtitleDb.getReadableDatabase().rawQuery("SELECT  * FROM subtitle", null);
    int count = cursor.getCount();
    cursor.close();
    if (count >= 1)
    {
      SQLiteDatabase db = subtitleDb.getWritableDatabase();
      db.execSQL("DELETE FROM  subtitle ");
      db.close();
    }
    // Each subtitle entry is "title-url", entries separated by "~"; the url runs to the entry's end
    String[] subtitleEntries = subtitle.split("~");
    for (int i = 0; i < subtitleEntries.length; i++)
    {
      String[] parts = subtitleEntries[i].split("-", 2);
      if (parts.length < 2)
      {
        continue;
      }
      String label = parts[0];
      String link = parts[1];
      ContentValues values = new ContentValues();
      // The id is the entry's index in the split array, so a skipped entry leaves a gap:
      // "A-u1~bad~B-u2" stores ids 0 and 2.
      values.put("id", i);
      values.put("title", label);
      values.put("url", link);
      subtitleDb.getWritableDatabase().insert("subtitle", null, values);
    }
    String[] embedUrls = embed.split("~");
    for (int j = 0; j < embedUrls.length; j++)
    {
      String url = embedUrls[j];
      // Connectivity is checked afresh for each url; when offline that url is silently skipped,
      // yet the CDN step below still runs on the last index.
      NetworkInfo networkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
      boolean isConnected = false;
      if (networkInfo != null && networkInfo.isConnectedOrConnecting())
      {
        isConnected = true;
      }
      if (isConnected)
      {
        // Shown before each lookup; results never hide it, only the delayed task at the end of
        // onCreate does.
        progressBar.setVisibility(View.VISIBLE);
        SearchHelper helper = searchHelper;
        // Branches are tried in order and the first match wins, so a url fitting two patterns goes
        // to the earlier branch; a url matching none reaches the final else and reports onError.
        if (helper.matches("https?:\\/\\/(www\\.)?(mp4upload)\\.[^\\/,^\\.]{2,}\\/.+", url))
        {
          SearchHelper.ResultListener resultListener = helper.listener;
          if (!url.contains("embed-"))
          {
            Matcher matcher = Pattern.compile("com\\/([^']*)").matcher(url);
            if (matcher.find())
            {
              String group = matcher.group(1);
              if (group.contains("/"))
              {
                group = group.substring(0, group.lastIndexOf("/"));
              }
              url = "https://www.mp4upload.com/embed-" + group + ".html";
            }
          }
          e_2.e_3 request = new e_2.e_3<>(url);
          // Each host callback is built with the same listener held by searchHelper, so every
          // branch ends up reporting to ResultCallback.
          new e_2<>(request).a(new Mp4UploadCallback(resultListener));
        }
        else
        {
          SearchHelper.ResultListener listener = helper.listener;
          if (helper.matches("https?:\\/\\/(www\\.)?(sendvid)\\.[^\\/,^\\.]{2,}\\/.+", url))
          {
            e_2.e_3 request = new e_2.e_3<>(url);
            new e_2<>(request).a(new SendvidCallback(listener));
          }
          else if (helper.matches("https?:\\/\\/(photos.google.com)\\/(u)?\\/?(\\d)?\\/?(share)\\/.+(key=).+", url))
          {
            e_2.e_3 request = new e_2.e_3<>(url);
            request.o = "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/71.0.3578.99 Safari/537.36";
            new e_2<>(request).a(new GooglePhotosCallback(listener));
          }
          else if (url.contains("drive.google.com") && Pattern.compile("[-\\w]{25,}").matcher(url).find())
          {
            // Google Drive links are resolved inside a hidden WebView
            Context context = helper.context;
            // GoogleDriveLoader keeps its listener and WebView in static fields, so a second Drive
            // url in the same embed list overwrites the first one's WebView and listener.
            GoogleDriveLoader.listener = helper.listener;
            (GoogleDriveLoader.webView = new WebView(context)).getSettings().setJavaScriptEnabled(true);
            // The JsBridge object is exposed to the page's scripts as "VideoBridge"; JavaScript is
            // enabled on the settings first so those scripts run at all.
            GoogleDriveLoader.webView.addJavascriptInterface(new JsBridge(null), "VideoBridge");
            GoogleDriveLoader.webView.setWebChromeClient(new LoggingWebChromeClient());
            GoogleDriveLoader.webView.setWebViewClient(new DriveWebViewClient());
            GoogleDriveLoader.webView.loadUrl(url);
          }
          else if (url.matches("-?\\d+(\\.\\d+)?"))
          {
            // A plain number is treated as a Facebook video id
            e_2.f_2 request = new e_2.f_2<>("https://fbdown.net/download.php");
            String videoUrl = "https://www.facebook.com/video.php?v=" + url;
            request.j.put("URLz", videoUrl);
            // The value under "User-agent" is a list created on first use, and the string is added
            // only when absent, so it is never stored twice.
            List list = (List) request.i.get("User-agent");
            if (list == null)
            {
              list = new ArrayList<>();
              request.i.put("User-agent", list);
            }
            if (!list.contains("Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/71.0.3578.99 Safari/537.36"))
            {
              list.add("Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/71.0.3578.99 Safari/537.36");
            }
            new e_2<>(request).a(new FacebookCallback(listener));
          }
          else if (helper.matches("https?:\\/\\/(www\\.)?(mediafire)\\.[^\\/,^\\.]{2,}\\/(file)\\/.+", url))
          {
            if (!url.startsWith("https")) {
              url = url.replace("http", "https");
            }
            e_2.e_3 request = new e_2.e_3<>(url);
            request.a("User-agent", "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/71.0.3578.99 Safari/537.36");
            new e_2<>(request).a(new MediafireCallback(listener));
          }
          else if (helper.matches("https?:\\/\\/(www.|m.)?(ok)\\.[^\\/,^\\.]{2,}\\/(video|videoembed)\\/.+", url))
          {
            if (!url.startsWith("https")) {
              url = url.replace("http", "https");
            }
            if (url.contains("m.")) {
              url = url.replace("m.", "");
            }
            if (url.contains("/video/")) {
              url = url.replace("/video/", "/videoembed/");
            }
            e_2.e_3 request = new e_2.e_3<>(url);
            request.a("User-agent", "Mozilla/5.0 (Linux; Android 4.1.1; Galaxy Nexus Build/JRO03C) AppleWebKit/535.19 (KHTML, like Gecko) Chrome/18.0.1025.166 Mobile Safari/535.19");
            new e_2<>(request).a(new OkCallback(listener));
          }
          else if (helper.matches("https?:\\/\\/(www\\.)?vk\\.[^\\/,^\\.]{2,}\\/video\\-.+", url))
          {
            if (!url.startsWith("https")) {
              url = url.replace("http", "https");
            }
            e_2.e_3 request = new e_2.e_3<>(url);
            request.a("User-agent", "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/71.0.3578.99 Safari/537.36");
            new e_2<>(request).a(new VkCallback(listener));
          }
          else if (helper.matches("http(?:s)?:\\/\\/(?:www\\.)?twitter\\.com\\/([a-zA-Z0-9_]+)", url))
          {
            // The twitter url is not requested itself; it is stored under the key "URL" on a
            // request aimed at twdown.net.
            e_2.f_2 request = new e_2.f_2<>("https://twdown.net/download.php");
            request.j.put("URL", url);
            new e_2<>(request).a(new TwitterCallback(listener));
          }
          else if (helper.matches("https?:\\/\\/(www\\.)?(solidfiles)\\.[^\\/,^\\.]{2,}\\/(v)\\/.+", url))
          {
            e_2.e_3 request = new e_2.e_3<>(url);
            request.a("User-Agent", "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/71.0.3578.99 Safari/537.36");
            new e_2<>(request).a(new SolidfilesCallback(listener));
          }
          else if (helper.matches("https?:\\/\\/(www\\.)?(vidoza)\\.[^\\/,^\\.]{2,}.+", url))
          {
            if (!url.contains("embed-"))
            {
              Matcher matcher = Pattern.compile("net\\/([^']*)").matcher(url);
              if (matcher.find())
              {
                String fileId = matcher.group(1);
                if (fileId.contains("/")) {
                  fileId = fileId.substring(0, fileId.lastIndexOf("/"));
                }
                url = UrlHelper.getDomainName(url) + "/embed-" + fileId;
              }
              else
              {
                url = null;
              }
            }
            if (url != null)
            {
              e_2.e_3 request = new e_2.e_3<>(url);
              new e_2<>(request).a(new VidozaCallback(listener));
            }
            else
            {
              listener.onError();
            }
          }
          else if (helper.matches("https?:\\/\\/(www\\.)?(uptostream|uptobox)\\.[^\\/,^\\.]{2,}.+", url))
          {
            // Both uptobox and uptostream links go to UptoboxResolver, which receives the helper's
            // context as well as its listener.
            UptoboxResolver.resolve(helper.context, url, helper.listener);
          }
          else if (helper.matches("https?:\\/\\/(www\\.)?(fansubs\\.tv)\\/(v|watch)\\/.+", url))
          {
            e_2.e_3 request = new e_2.e_3<>(url);
            new e_2<>(request).a(new FansubsCallback(listener));
          }
          else if (helper.matches("https?:\\/\\/(www\\.)?(fembed|vcdn)\\.[^\\/,^\\.]{2,}\\/(v|f)\\/.+", url))
          {
            Matcher matcher = Pattern.compile("(v|f)(\\/|=)(.+)(\\/|&)?").matcher(url);
            String videoId;
            if (matcher.find()) {
              videoId = matcher.group(3).replaceAll("&|/", "");
            } else {
              videoId = null;
            }
            if (videoId != null)
            {
              String apiUrl = "https://www.fembed.com/api/source/" + videoId;
              e_2.f_2 request = new e_2.f_2<>(apiUrl);
              new e_2<>(request).a(new FembedCallback(listener));
            }
            else
            {
              listener.onError();
            }
          }
          else if (helper.matches("https?:\\/\\/(www\\.)?(filerio)\\.[^\\/,^\\.]{2,}\\/.+", url))
          {
            if (!url.contains("embed-"))
            {
              Matcher matcher = Pattern.compile("in\\/([^']*)").matcher(url);
              if (matcher.find())
              {
                String fileId = matcher.group(1);
                if (fileId.contains("/")) {
                  fileId = fileId.substring(0, fileId.lastIndexOf("/"));
                }
                url = UrlHelper.getDomainName(url) + "/embed-" + fileId + ".html";
              }
              else
              {
                url = null;
              }
            }
            if (url != null)
            {
              e_2.e_3 request = new e_2.e_3<>(url);
              new e_2<>(request).a(new SendvidCallback(listener));
            }
            else
            {
              listener.onError();
            }
          }
          else if (DailymotionUtils.getVideoId(url) != null)
          {
            // A fresh client built around a new DailymotionCookieJar is attached to this request
            // alone, so no cookie jar is shared between lookups.
            DailymotionCookieJar cookieJar = new DailymotionCookieJar();
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.cookieJar(cookieJar);
            OkHttpClient client = builder.build();
            String embedUrl = "https://www.dailymotion.com/embed/video/" + DailymotionUtils.getVideoId(url);
            e_2.e_3 request = new e_2.e_3<>(embedUrl);
            request.n = client;
            request.o = "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/71.0.3578.99 Safari/537.36";
            new e_2<>(request).a(new DailymotionCallback(listener));
          }
          else if (helper.matches("https?:\\/\\/(www\\.)?(megaup)\\.[^\\/,^\\.]{2,}\\/.+", url))
          {
            // Unlike the Drive, vidbm and 4shared branches, MegaupResolver is a new instance per
            // url, so several megaup links each keep their own WebView and listener.
            MegaupResolver resolver = new MegaupResolver();
            Context context = helper.context;
            resolver.listener = helper.listener;
            (resolver.webView = new WebView(context)).getSettings().setJavaScriptEnabled(true);
            // The inner JsInterface belongs to this resolver instance and is exposed to the page's
            // scripts as "xGetter".
            resolver.webView.addJavascriptInterface(resolver.new JsInterface(null), "xGetter");
            resolver.webView.setWebViewClient(new MegaupWebViewClient(resolver));
            resolver.webView.setDownloadListener(new MegaupDownloadListener(resolver));
            resolver.webView.loadUrl(url);
          }
          else if (helper.matches("https?:\\/\\/(www\\.)?(gounlimited)\\.[^\\/,^\\.]{2,}\\/.+", url))
          {
            e_2.e_3 request = new e_2.e_3<>(url);
            request.o = "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/71.0.3578.99 Safari/537.36";
            new e_2<>(request).a(new GoUnlimitedCallback(listener));
          }
          else if (helper.matches("https?:\\/\\/(streamable\\.com)\\/.+", url))
          {
            e_2.e_3 request = new e_2.e_3<>(url);
            new e_2<>(request).a(new StreamableCallback(listener));
          }
          else if (helper.matches("https?:\\/\\/(vup\\.to)\\/.+", url))
          {
            e_2.e_3 request = new e_2.e_3<>(url);
            request.o = "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/71.0.3578.99 Safari/537.36";
            new e_2<>(request).a(new VupCallback(listener));
          }
          else if (helper.matches("https?:\\/\\/(oogly\\.io)\\/.+", url))
          {
            e_2.e_3 request = new e_2.e_3<>(url);
            new e_2<>(request).a(new OoglyCallback(listener));
          }
          else if (helper.matches("https?:\\/\\/(www\\.)?(cocoscope)\\.[^\\/,^\\.]{2,}\\/(watch\\?v).+", url))
          {
            e_2.e_3 request = new e_2.e_3<>(url);
            new e_2<>(request).a(new CocoscopeCallback(listener));
          }
          else if (helper.matches("https?:\\/\\/(www\\.)?(vidbm)\\.[^\\/,^\\.]{2,}\\/.+", url))
          {
            Context context = helper.context;
            VidbmResolver.listener = helper.listener;
            (VidbmResolver.webView = new WebView(context)).getSettings().setJavaScriptEnabled(true);
            VidbmResolver.webView.addJavascriptInterface(new VidbmResolver.JsInterface(null), "xGetter");
            VidbmResolver.webView.setWebViewClient(new VidbmWebViewClient());
            VidbmResolver.webView.setDownloadListener(new VidbmDownloadListener());
            String embedUrl = url.replaceAll(".com/", ".com/embed-");
            VidbmResolver.done = false;
            VidbmResolver.webView.loadUrl(embedUrl);
          }
          else if (helper.matches("https?:\\/\\/(www\\.)?(muvix)\\.[^\\/,^\\.]{2,}\\/(video|download).+", url))
          {
            // Watch pages are requested as download pages: ".../video/123" becomes
            // ".../download/123", while urls already on /download/ pass unchanged.
            e_2.e_3 request = new e_2.e_3<>(url.replaceAll("/video/", "/download/"));
            new e_2<>(request).a(new MuvixCallback(listener));
          }
          else if (helper.matches("https?:\\/\\/(www\\.)?(mixdrop\\.co)\\/.+", url))
          {
            e_2.e_3 request = new e_2.e_3<>(url);
            request.o = "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/71.0.3578.99 Safari/537.36";
            new e_2<>(request).a(new MixdropCallback(listener));
          }
          else if (helper.matches("https?:\\/\\/(www\\.)?(pstream)\\.[^\\/,^\\.]{2,}\\/(.*)\\/.+", url))
          {
            e_2.e_3 request = new e_2.e_3<>(url.replaceAll(".net\\/.*\\/", ".net/e/"));
            new e_2<>(request).a(new PstreamCallback(listener));
          }
          else if (helper.matches("https?:\\/\\/(www\\.)?(vlare\\.tv)\\/(.*)\\/.+", url))
          {
            e_2.e_3 request = new e_2.e_3<>(url);
            new e_2<>(request).a(new VlareCallback(listener));
          }
          else if (helper.matches("https?:\\/\\/(www\\.)?(vivo\\.sx)\\/.+", url))
          {
            e_2.e_3 request = new e_2.e_3<>(url);
            request.a("User-Agent", "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/71.0.3578.99 Safari/537.36");
            new e_2<>(request).a(new VivoCallback(listener));
          }
          else if (helper.matches("https?:\\/\\/(www\\.)?(bittube\\.video\\/videos)\\/(watch|embed)\\/.+", url))
          {
            Matcher matcher = Pattern.compile("(embed|watch)\\/(.+)").matcher(url);
            String videoId;
            if (matcher.find()) {
              videoId = matcher.group(2).replaceAll("&|/", "");
            } else {
              videoId = null;
            }
            if (videoId != null)
            {
              String apiUrl = "https://bittube.video/api/v1/videos/" + videoId;
              e_2.e_3 request = new e_2.e_3<>(apiUrl);
              new e_2<>(request).a(new BittubeCallback(listener));
            }
            else
            {
              listener.onError();
            }
          }
          else if (helper.matches("https?:\\/\\/(www\\.)?(videobin\\.co)\\/.+", url))
          {
            e_2.e_3 request = new e_2.e_3<>(url);
            new e_2<>(request).a(new VideobinCallback(listener));
          }
          else if (helper.matches("https?:\\/\\/(www\\.)?(4shared\\.com)\\/(video|web\\/embed)\\/.+", url))
          {
            Context context = helper.context;
            // FourSharedResolver also keeps its listener and WebView in static fields, so each
            // 4shared url overwrites the previous one's.
            FourSharedResolver.listener = helper.listener;
            (FourSharedResolver.webView = new WebView(context)).getSettings().setJavaScriptEnabled(true);
            FourSharedResolver.webView.addJavascriptInterface(new FourSharedJsInterface(null), "xGetter");
            FourSharedResolver.webView.setWebViewClient(new FourSharedWebViewClient());
            FourSharedResolver.webView.setDownloadListener(new FourSharedDownloadListener());
            String loadUrl = url.replaceAll(".kiwi\\/.*\\/", ".kiwi/e/");
            System.out.println("Load => " + loadUrl);
            FourSharedResolver.webView.loadUrl(loadUrl);
          }
          else if (helper.matches("https?:\\/\\/(www\\.)?(streamtape\\.com)\\/(v)\\/.+", url))
          {
            e_2.e_3 request = new e_2.e_3<>(url);
            new e_2<>(request).a(new StreamtapeCallback(listener));
          }
          else if (helper.matches("https?:\\/\\/(www\\.)?(vudeo\\.net)\\/.+", url))
          {
            e_2.e_3 request = new e_2.e_3<>(url);
            new e_2<>(request).a(new VudeoCallback(listener));
          }
          else
          {
            // An unrecognised url still counts as a finished lookup: onError reaches
            // ResultCallback, which rebinds the list without adding a row.
            helper.listener.onError();
          }
        }
      }
      // Direct CDN links are appended once the last embed has been handled
      if (j == embedUrls.length - 1) {
        // The test sits inside the loop, so it runs even when the last url was skipped for lack of
        // network. Example: furl "u1=>u2" adds two rows named "[ CDN SERVER ]" with quality "HD"
        // and urls "u1" and "u2".
        if ((furl != null) && (!furl.isEmpty()))
        {
          String[] cdnUrls = furl.split("=>");
          for (int k = 0; k < cdnUrls.length; k++)
          {
            String cdnUrl = cdnUrls[k];
            ServerItem item = new ServerItem();
            item.movieId = movieId;
            item.quality = "HD";
            item.serverName = "[ CDN SERVER ]";
            item.image = imageTmdb;
            item.title = title;
            item.imdbRating = imdbRating;
            item.rated = rated;
            item.year = year;
            item.url = cdnUrl;
            items.add(item);
          }
          adapter = new ServerListAdapter(this, items);
          recyclerView.setAdapter(adapter);
        }
      }
    }
    // Binds once more after the loop, so the list shows whatever rows exist so far, even none.
    adapter = new ServerListAdapter(this, items);
    recyclerView.setAdapter(adapter);
    // Hides the progress bar ten seconds after onCreate however many lookups are still pending;
    // lookups that report later still add rows.
    new Handler().postDelayed(new Runnable()
    {
      @Override
      public void run()
      {
        progressBar.setVisibility(View.GONE);
      }
    }, 10000L);
  }
  
  /**
   * Connects lookups to the list. With multiple set, a non-null list adds every source and a null
   * list only triggers a rebind through addResult(null); with multiple cleared only the first
   * source is used, so sources must then hold at least one element.
   */
  private class ResultCallback
    implements SearchHelper.ResultListener
  {
    @Override
    public void onTaskCompleted(ArrayList<VideoSource> sources, boolean multiple)
    {
      if (multiple)
      {
        if (sources != null)
        {
          ServerMovies.addResults(ServerMovies.this, sources);
        }
        else
        {
          ServerMovies.addResult(ServerMovies.this, null);
        }
        return;
      }
      ServerMovies.addResult(ServerMovies.this, sources.get(0));
    }
    
    @Override
    public void onError()
    {
      ServerMovies.addResult(ServerMovies.this, null);
    }
  }
}
