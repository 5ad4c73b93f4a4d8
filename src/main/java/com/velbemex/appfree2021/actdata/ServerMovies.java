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
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class ServerMovies
  extends AppCompatActivity
{
  public ServerListAdapter adapter;
  public ImageView background;
  public ArrayList<ServerItem> items;
  public String movieId;
  public MaterialProgressBar progressBar;
  public RecyclerView recyclerView;
  public SearchHelper searchHelper;
  public SubtitleDbHelper subtitleDb;
  
  public String embed;
  public String furl;
  public String imageTmdb;
  public String imdbRating;
  public String rated;
  
  public String subtitle;
  public String title;
  public String year;
  
  public static void addResult(ServerMovies activity, VideoSource source)
  {
    String str = "";
    if (source != null)
    {
      str = source.url;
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
      item.url = str;
      activity.items.add(item);
    }
    activity.adapter = new ServerListAdapter(activity, activity.items);
    activity.recyclerView.setAdapter(activity.adapter);
  }
  
  public static void addResults(ServerMovies activity, ArrayList sources)
  {
    String[] qualities = new String[sources.size()];
    int i = 0;
    while (i < sources.size())
    {
      qualities[i] = ((VideoSource)sources.get(i)).quality;
      String str = ((VideoSource)sources.get(i)).url;
      ServerItem item = new ServerItem();
      item.movieId = activity.movieId;
      item.image = activity.imageTmdb;
      item.title = activity.title;
      item.imdbRating = activity.imdbRating;
      item.rated = activity.rated;
      item.year = activity.year;
      item.quality = qualities[i];
      item.extraInfo = ((VideoSource)sources.get(i)).extraInfo;
      item.serverName = ((VideoSource)sources.get(i)).serverName;
      item.url = str;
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
    searchHelper.listener = new ResultCallback();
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
    String[] split = subtitle.split("~");
    for (int i = 0; i < split.length; i++)
    {
      String[] split2 = split[i].split("-", 2);
      if (split2.length < 2)
      {
        continue;
      }
      String label = split2[0];
      String link = split2[1];
      ContentValues values = new ContentValues();
      values.put("id", i);
      values.put("title", label);
      values.put("url", link);
      subtitleDb.getWritableDatabase().insert("subtitle", null, values);
    }
    String[] split3 = embed.split("~");
    for (int j = 0; j < split3.length; j++)
    {
      String string = split3[j];
      String string2 = split3[j];
      NetworkInfo networkInfo = ((ConnectivityManager) getSystemService("connectivity")).getActiveNetworkInfo();
      boolean isConnected = false;
      if (networkInfo != null && networkInfo.isConnectedOrConnecting())
      {
        isConnected = true;
      }
      if (isConnected)
      {
        progressBar.setVisibility(View.VISIBLE);
        SearchHelper helper = searchHelper;
        if (helper.matches("https?:\\/\\/(www\\.)?(mp4upload)\\.[^\\/,^\\.]{2,}\\/.+", string2))
        {
          SearchHelper.ResultListener resultListener = helper.listener;
          if (!string2.contains("embed-"))
          {
            Matcher matcher = Pattern.compile("com\\/([^']*)").matcher(string2);
            if (matcher.find())
            {
              String group = matcher.group(1);
              if (group.contains("/"))
              {
                group = group.substring(0, group.lastIndexOf("/"));
              }
              string2 = "https://www.mp4upload.com/embed-" + group + ".html";
            }
          }
          e_2.e_3 request = new e_2.e_3<>(string2);
          new e_2<>(request).a(new Mp4UploadCallback(resultListener));
        }
        else
        {
          SearchHelper.ResultListener listener = helper.listener;
          if (helper.matches("https?:\\/\\/(www\\.)?(sendvid)\\.[^\\/,^\\.]{2,}\\/.+", string2))
          {
            e_2.e_3 request = new e_2.e_3<>(string2);
            new e_2<>(request).a(new SendvidCallback(listener));
          }
          else if (helper.matches("https?:\\/\\/(photos.google.com)\\/(u)?\\/?(\\d)?\\/?(share)\\/.+(key=).+", string2))
          {
            e_2.e_3 request = new e_2.e_3<>(string2);
            request.o = "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/71.0.3578.99 Safari/537.36";
            new e_2<>(request).a(new GooglePhotosCallback(listener));
          }
          else if (string2.contains("drive.google.com") && Pattern.compile("[-\\w]{25,}").matcher(string2).find())
          {
            // Google Drive links are resolved inside a hidden WebView
            Context context = helper.context;
            GoogleDriveLoader.listener = helper.listener;
            (GoogleDriveLoader.webView = new WebView(context)).getSettings().setJavaScriptEnabled(true);
            GoogleDriveLoader.webView.addJavascriptInterface(new JsBridge(null), "VideoBridge");
            GoogleDriveLoader.webView.setWebChromeClient(new LoggingWebChromeClient());
            GoogleDriveLoader.webView.setWebViewClient(new DriveWebViewClient());
            GoogleDriveLoader.webView.loadUrl(string2);
          }
          else if (string2.matches("-?\\d+(\\.\\d+)?"))
          {
            // A plain number is treated as a Facebook video id
            e_2.f_2 request = new e_2.f_2<>("https://fbdown.net/download.php");
            String videoUrl = "https://www.facebook.com/video.php?v=" + string2;
            request.j.put("URLz", videoUrl);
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
          else if (helper.matches("https?:\\/\\/(www\\.)?(mediafire)\\.[^\\/,^\\.]{2,}\\/(file)\\/.+", string2))
          {
            if (!string2.startsWith("https")) {
              string2 = string2.replace("http", "https");
            }
            e_2.e_3 request = new e_2.e_3<>(string2);
            request.a("User-agent", "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/71.0.3578.99 Safari/537.36");
            new e_2<>(request).a(new MediafireCallback(listener));
          }
          else if (helper.matches("https?:\\/\\/(www.|m.)?(ok)\\.[^\\/,^\\.]{2,}\\/(video|videoembed)\\/.+", string2))
          {
            if (!string2.startsWith("https")) {
              string2 = string2.replace("http", "https");
            }
            if (string2.contains("m.")) {
              string2 = string2.replace("m.", "");
            }
            if (string2.contains("/video/")) {
              string2 = string2.replace("/video/", "/videoembed/");
            }
            e_2.e_3 request12 = new e_2.e_3<>(string2);
            request12.a("User-agent", "Mozilla/5.0 (Linux; Android 4.1.1; Galaxy Nexus Build/JRO03C) AppleWebKit/535.19 (KHTML, like Gecko) Chrome/18.0.1025.166 Mobile Safari/535.19");
            new e_2<>(request12).a(new OkCallback(listener));
          }
          else if (helper.matches("https?:\\/\\/(www\\.)?vk\\.[^\\/,^\\.]{2,}\\/video\\-.+", string2))
          {
            if (!string2.startsWith("https")) {
              string2 = string2.replace("http", "https");
            }
            e_2.e_3 request13 = new e_2.e_3<>(string2);
            request13.a("User-agent", "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/71.0.3578.99 Safari/537.36");
            new e_2<>(request13).a(new VkCallback(listener));
          }
          else if (helper.matches("http(?:s)?:\\/\\/(?:www\\.)?twitter\\.com\\/([a-zA-Z0-9_]+)", string2))
          {
            e_2.f_2 request = new e_2.f_2<>("https://twdown.net/download.php");
            request.j.put("URL", string2);
            new e_2<>(request).a(new TwitterCallback(listener));
          }
          else if (helper.matches("https?:\\/\\/(www\\.)?(solidfiles)\\.[^\\/,^\\.]{2,}\\/(v)\\/.+", string2))
          {
            e_2.e_3 request14 = new e_2.e_3<>(string2);
            request14.a("User-Agent", "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/71.0.3578.99 Safari/537.36");
            new e_2<>(request14).a(new SolidfilesCallback(listener));
          }
          else if (helper.matches("https?:\\/\\/(www\\.)?(vidoza)\\.[^\\/,^\\.]{2,}.+", string2))
          {
            if (!string2.contains("embed-"))
            {
              Matcher matcher2 = Pattern.compile("net\\/([^']*)").matcher(string2);
              if (matcher2.find())
              {
                String str4 = matcher2.group(1);
                if (str4.contains("/")) {
                  str4 = str4.substring(0, str4.lastIndexOf("/"));
                }
                string2 = UrlHelper.getDomainName(string2) + "/embed-" + str4;
              }
              else
              {
                string2 = null;
              }
            }
            if (string2 != null)
            {
              e_2.e_3 request15 = new e_2.e_3<>(string2);
              new e_2<>(request15).a(new VidozaCallback(listener));
            }
            else
            {
              ((ResultCallback)listener).onError();
            }
          }
          else if (helper.matches("https?:\\/\\/(www\\.)?(uptostream|uptobox)\\.[^\\/,^\\.]{2,}.+", string2))
          {
            UptoboxResolver.resolve(helper.context, string2, helper.listener);
          }
          else if (helper.matches("https?:\\/\\/(www\\.)?(fansubs\\.tv)\\/(v|watch)\\/.+", string2))
          {
            e_2.e_3 request17 = new e_2.e_3<>(string2);
            new e_2<>(request17).a(new FansubsCallback(listener));
          }
          else if (helper.matches("https?:\\/\\/(www\\.)?(fembed|vcdn)\\.[^\\/,^\\.]{2,}\\/(v|f)\\/.+", string2))
          {
            Matcher matcher2 = Pattern.compile("(v|f)(\\/|=)(.+)(\\/|&)?").matcher(string2);
            String str4;
            if (matcher2.find()) {
              str4 = matcher2.group(3).replaceAll("&|/", "");
            } else {
              str4 = null;
            }
            if (str4 != null)
            {
              String apiUrl = "https://www.fembed.com/api/source/" + str4;
              e_2.f_2 request19 = new e_2.f_2<>(apiUrl);
              new e_2<>(request19).a(new FembedCallback(listener));
            }
            else
            {
              ((ResultCallback)listener).onError();
            }
          }
          else if (helper.matches("https?:\\/\\/(www\\.)?(filerio)\\.[^\\/,^\\.]{2,}\\/.+", string2))
          {
            if (!string2.contains("embed-"))
            {
              Matcher matcher3 = Pattern.compile("in\\/([^']*)").matcher(string2);
              if (matcher3.find())
              {
                String str4 = matcher3.group(1);
                if (str4.contains("/")) {
                  str4 = str4.substring(0, str4.lastIndexOf("/"));
                }
                string2 = UrlHelper.getDomainName(string2) + "/embed-" + str4 + ".html";
              }
              else
              {
                string2 = null;
              }
            }
            if (string2 != null)
            {
              e_2.e_3 request17 = new e_2.e_3<>(string2);
              new e_2<>(request17).a(new SendvidCallback(listener));
            }
            else
            {
              ((ResultCallback)listener).onError();
            }
          }
          else if (DailymotionUtils.getVideoId(string2) != null)
          {
            DailymotionCookieJar cookieJar = new DailymotionCookieJar();
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.cookieJar(cookieJar);
            OkHttpClient client = builder.build();
            String embedUrl = "https://www.dailymotion.com/embed/video/" + DailymotionUtils.getVideoId(string2);
            e_2.e_3 request23 = new e_2.e_3<>(embedUrl);
            request23.n = client;
            request23.o = "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/71.0.3578.99 Safari/537.36";
            new e_2<>(request23).a(new DailymotionCallback(listener));
          }
          else if (helper.matches("https?:\\/\\/(www\\.)?(megaup)\\.[^\\/,^\\.]{2,}\\/.+", string2))
          {
            MegaupResolver resolver = new MegaupResolver();
            Context context = helper.context;
            resolver.listener = helper.listener;
            (resolver.webView = new WebView(context)).getSettings().setJavaScriptEnabled(true);
            resolver.webView.addJavascriptInterface(resolver.new JsInterface(null), "xGetter");
            resolver.webView.setWebViewClient(new MegaupWebViewClient(resolver));
            resolver.webView.setDownloadListener(new MegaupDownloadListener(resolver));
            resolver.webView.loadUrl(string2);
          }
          else if (helper.matches("https?:\\/\\/(www\\.)?(gounlimited)\\.[^\\/,^\\.]{2,}\\/.+", string2))
          {
            e_2.e_3 request12 = new e_2.e_3<>(string2);
            request12.o = "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/71.0.3578.99 Safari/537.36";
            new e_2<>(request12).a(new GoUnlimitedCallback(listener));
          }
          else if (helper.matches("https?:\\/\\/(streamable\\.com)\\/.+", string2))
          {
            e_2.e_3 request12 = new e_2.e_3<>(string2);
            new e_2<>(request12).a(new StreamableCallback(listener));
          }
          else if (helper.matches("https?:\\/\\/(vup\\.to)\\/.+", string2))
          {
            e_2.e_3 request12 = new e_2.e_3<>(string2);
            request12.o = "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/71.0.3578.99 Safari/537.36";
            new e_2<>(request12).a(new VupCallback(listener));
          }
          else if (helper.matches("https?:\\/\\/(oogly\\.io)\\/.+", string2))
          {
            e_2.e_3 request12 = new e_2.e_3<>(string2);
            new e_2<>(request12).a(new OoglyCallback(listener));
          }
          else if (helper.matches("https?:\\/\\/(www\\.)?(cocoscope)\\.[^\\/,^\\.]{2,}\\/(watch\\?v).+", string2))
          {
            e_2.e_3 request12 = new e_2.e_3<>(string2);
            new e_2<>(request12).a(new CocoscopeCallback(listener));
          }
          else if (helper.matches("https?:\\/\\/(www\\.)?(vidbm)\\.[^\\/,^\\.]{2,}\\/.+", string2))
          {
            Context context = helper.context;
            VidbmResolver.listener = helper.listener;
            (VidbmResolver.webView = new WebView(context)).getSettings().setJavaScriptEnabled(true);
            VidbmResolver.webView.addJavascriptInterface(new VidbmResolver.JsInterface(null), "xGetter");
            VidbmResolver.webView.setWebViewClient(new VidbmWebViewClient());
            VidbmResolver.webView.setDownloadListener(new VidbmDownloadListener());
            String embedUrl = string2.replaceAll(".com/", ".com/embed-");
            VidbmResolver.done = false;
            VidbmResolver.webView.loadUrl(embedUrl);
          }
          else if (helper.matches("https?:\\/\\/(www\\.)?(muvix)\\.[^\\/,^\\.]{2,}\\/(video|download).+", string2))
          {
            e_2.e_3 request12 = new e_2.e_3<>(string2.replaceAll("/video/", "/download/"));
            new e_2<>(request12).a(new MuvixCallback(listener));
          }
          else if (helper.matches("https?:\\/\\/(www\\.)?(mixdrop\\.co)\\/.+", string2))
          {
            e_2.e_3 request12 = new e_2.e_3<>(string2);
            request12.o = "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/71.0.3578.99 Safari/537.36";
            new e_2<>(request12).a(new MixdropCallback(listener));
          }
          else if (helper.matches("https?:\\/\\/(www\\.)?(pstream)\\.[^\\/,^\\.]{2,}\\/(.*)\\/.+", string2))
          {
            e_2.e_3 request12 = new e_2.e_3<>(string2.replaceAll(".net\\/.*\\/", ".net/e/"));
            new e_2<>(request12).a(new PstreamCallback(listener));
          }
          else if (helper.matches("https?:\\/\\/(www\\.)?(vlare\\.tv)\\/(.*)\\/.+", string2))
          {
            e_2.e_3 request12 = new e_2.e_3<>(string2);
            new e_2<>(request12).a(new VlareCallback(listener));
          }
          else if (helper.matches("https?:\\/\\/(www\\.)?(vivo\\.sx)\\/.+", string2))
          {
            e_2.e_3 request12 = new e_2.e_3<>(string2);
            request12.a("User-Agent", "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/71.0.3578.99 Safari/537.36");
            new e_2<>(request12).a(new VivoCallback(listener));
          }
          else if (helper.matches("https?:\\/\\/(www\\.)?(bittube\\.video\\/videos)\\/(watch|embed)\\/.+", string2))
          {
            Matcher matcher4 = Pattern.compile("(embed|watch)\\/(.+)").matcher(string2);
            String str5;
            if (matcher4.find()) {
              str5 = matcher4.group(2).replaceAll("&|/", "");
            } else {
              str5 = null;
            }
            if (str5 != null)
            {
              String apiUrl = "https://bittube.video/api/v1/videos/" + str5;
              e_2.e_3 request25 = new e_2.e_3<>(apiUrl);
              new e_2<>(request25).a(new BittubeCallback(listener));
            }
            else
            {
              ((ResultCallback)listener).onError();
            }
          }
          else if (helper.matches("https?:\\/\\/(www\\.)?(videobin\\.co)\\/.+", string2))
          {
            e_2.e_3 request12 = new e_2.e_3<>(string2);
            new e_2<>(request12).a(new VideobinCallback(listener));
          }
          else if (helper.matches("https?:\\/\\/(www\\.)?(4shared\\.com)\\/(video|web\\/embed)\\/.+", string2))
          {
            Context context = helper.context;
            FourSharedResolver.listener = helper.listener;
            (FourSharedResolver.webView = new WebView(context)).getSettings().setJavaScriptEnabled(true);
            FourSharedResolver.webView.addJavascriptInterface(new FourSharedJsInterface(null), "xGetter");
            FourSharedResolver.webView.setWebViewClient(new FourSharedWebViewClient());
            FourSharedResolver.webView.setDownloadListener(new FourSharedDownloadListener());
            String loadUrl = string2.replaceAll(".kiwi\\/.*\\/", ".kiwi/e/");
            System.out.println("Load => " + loadUrl);
            FourSharedResolver.webView.loadUrl(loadUrl);
          }
          else if (helper.matches("https?:\\/\\/(www\\.)?(streamtape\\.com)\\/(v)\\/.+", string2))
          {
            e_2.e_3 request12 = new e_2.e_3<>(string2);
            new e_2<>(request12).a(new StreamtapeCallback(listener));
          }
          else if (helper.matches("https?:\\/\\/(www\\.)?(vudeo\\.net)\\/.+", string2))
          {
            e_2.e_3 request12 = new e_2.e_3<>(string2);
            new e_2<>(request12).a(new VudeoCallback(listener));
          }
          else
          {
            ((ResultCallback)helper.listener).onError();
          }
        }
      }
      // Direct CDN links are appended once the last embed has been handled
      if (j == split3.length - 1) {
        if ((furl != null) && (!furl.isEmpty()))
        {
          String[] split5 = furl.split("=>");
          for (int k = 0; k < split5.length; k++)
          {
            String str1 = split5[k];
            ServerItem item = new ServerItem();
            item.movieId = movieId;
            item.quality = "HD";
            item.serverName = "[ CDN SERVER ]";
            item.image = imageTmdb;
            item.title = title;
            item.imdbRating = imdbRating;
            item.rated = rated;
            item.year = year;
            item.url = str1;
            items.add(item);
          }
          adapter = new ServerListAdapter(this, items);
          recyclerView.setAdapter(adapter);
        }
      }
    }
    adapter = new ServerListAdapter(this, items);
    recyclerView.setAdapter(adapter);
    new Handler().postDelayed(new Runnable()
    {
      @Override
      public void run()
      {
        progressBar.setVisibility(View.GONE);
      }
    }, 10000L);
  }
  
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
          Iterator<VideoSource> iterator = sources.iterator();
          while(iterator.hasNext()) {
            VideoSource result = iterator.next();
          }
          ServerMovies.addResults(ServerMovies.this, sources);
        }
        else
        {
          ServerMovies.addResult(ServerMovies.this, (VideoSource)null);
        }
        return;
      }
      ServerMovies.addResult(ServerMovies.this, sources.get(0));
    }
    
    @Override
    public void onError()
    {
      ServerMovies.addResult(ServerMovies.this, (VideoSource)null);
    }
  }
}
