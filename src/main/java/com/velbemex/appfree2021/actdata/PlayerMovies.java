/*
 * Plays one video full screen with ExoPlayer, taking the stream URL, title, movie id and an
 * optional cookie from the launching intent. onCreate loads the stored subtitle rows into a side
 * list and wires the on-screen buttons. It then builds a SimpleExoPlayer around the shared
 * trackSelector and hands it a DASH, SmoothStreaming, HLS or progressive source chosen from the
 * URL path. The button lambdas, the gesture listener, the lifecycle callbacks and the exit dialog
 * all work on that one player field. Leaving through the exit dialog takes the player's internals
 * down step by step before the activity finishes.
 */
package com.velbemex.appfree2021.actdata;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Pair;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velbemex.appfree2021.R;
import com.velbemex.appfree2021.setall.MyTrackSelectionView;
import com.google.android.exoplayer2.AudioBecomingNoisyManager;
import com.google.android.exoplayer2.AudioFocusManager;
import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayerImpl;
import com.google.android.exoplayer2.ExoPlayerLibraryInfo;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.text.CaptionStyleCompat;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.Util;

import app.network.NetworkClient;
import app.player.PlayerListener;
import app.player.PlayerGestureListener;
import app.adapter.SubtitleAdapter;
import app.model.StringPair;
import app.model2.ApiConfig;
import app.database.SubtitleDbHelper;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as PlayerView's controller-visibility listener and as the click listener of the root
 * layout.
 */
public class PlayerMovies extends AppCompatActivity implements PlayerControlView.VisibilityListener, View.OnClickListener {


    /**
     * url comes from the furl extra and must be present, because onCreate parses it. cookie stays
     * null unless a Cookie extra is given, and only a non-null cookie switches the data source to
     * an HTTP factory.
     */
    public String url, cookie;
    public TextView titleMov;
    /**
     * Holds one StringPair per subtitle table row and is shared with subtitleAdapter; it stays
     * null when the table is empty.
     */
    public ArrayList<StringPair> arrayList;
    
    /**
     * Given to the SimpleExoPlayer and read again by the settings button, so the dialog inspects
     * the same selector the player uses.
     */
    public DefaultTrackSelector trackSelector;
    public LinearLayout controllerRoot;
    public MediaSource mediaSource;
    public PlayerView playerView;
    public ImageButton playButton, pauseButton, subtitleButton, settingBtn;
    public int screenWidth;
    public RecyclerView rvSub;
    public SubtitleDbHelper databaseHelper;
    
    public TextView error_source, emptySources;
    public ProgressBar loadingBar;
    public LinearLayout lay_sub, playLayout;
    public SubtitleAdapter subtitleAdapter;

    @Override
    @SuppressLint("WrongConstant")
    public void onBackPressed() {
        // Paired with c(true) when the dialog is cancelled (No, back or a touch outside it).
        player.c(false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog is cancelable, so back or a touch outside it runs the cancel listener.
        builder.setMessage("Do you want to exit player?").setCancelable(true).setOnCancelListener(dialog -> player.c(true)).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The Yes path takes the player apart by hand in a fixed order. It makes the b and
                // c calls, then handles the noisy-audio receiver, the p_2 and q flags, audio
                // focus, the inner ExoPlayerImpl, the surface and the media source. Last come
                // l.a(m) and the cleared list E, and then the activity finishes.
                player.b(false);
                player.c();
                AudioBecomingNoisyManager audioBecomingNoisyManager = player.n;
                if (audioBecomingNoisyManager == null) {
                    throw null;
                }
                // The receiver is unregistered only while flag c is set, and the flag is cleared
                // right after. Android throws IllegalArgumentException when a receiver that is not
                // registered is unregistered.
                if (audioBecomingNoisyManager.c) {
                    audioBecomingNoisyManager.a.unregisterReceiver(audioBecomingNoisyManager.b);
                    audioBecomingNoisyManager.c = false;
                }
                player.p_2.a = false;
                player.q.a = false;
                AudioFocusManager audioFocusManager = player.o;
                audioFocusManager.c = null;
                audioFocusManager.a();
                ExoPlayerImpl exoPlayerImpl = player.c;
                if (exoPlayerImpl == null) {
                    throw null;
                }
                // Builds a log line of the form Release <hex identity hash> [VERSION_SLASHY]
                // [Util.e] [ExoPlayerLibraryInfo.a()]; an identity hash of 305419896 gives
                // 12345678 as the hex part.
                String hexString = Integer.toHexString(System.identityHashCode(exoPlayerImpl));
                String deviceDebugInfo = Util.e;
                String libraryInfo = ExoPlayerLibraryInfo.a();
                StringBuilder builder = new StringBuilder();
                builder.append("Release ");
                builder.append(hexString);
                builder.append(" [");
                builder.append(ExoPlayerLibraryInfo.VERSION_SLASHY);
                builder.append("] [");
                builder.append(deviceDebugInfo);
                builder.append("] [");
                builder.append(libraryInfo);
                builder.append("]");
                Log.i("ExoPlayerImpl", builder.toString());
                exoPlayerImpl.f_3.j();
                exoPlayerImpl.e.removeCallbacksAndMessages(null);
                // After f_3.j() and the removal of every pending callback and message on e, t is
                // rebuilt through a(false, false, false, STATE_IDLE).
                exoPlayerImpl.t = exoPlayerImpl.a(false, false, false, Player.STATE_IDLE);
                player.b();
                // The surface is released only when flag u is set, but the field is nulled either
                // way.
                Surface surface = player.t;
                if (surface != null) {
                    if (player.u) {
                        surface.release();
                    }
                    player.t = null;
                }
                // The source receives m through a() and is then dropped, so a later pass over this
                // block finds D null and skips it.
                MediaSource mediaSource = player.D;
                if (mediaSource != null) {
                    mediaSource.a(player.m);
                    player.D = null;
                }
                if (player.J) {
                    throw null;
                }
                player.l.a(player.m);
                player.E = Collections.emptyList();
                PlayerMovies.this.finish();
                PlayerMovies.this.finish();
            }
        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Calls c(true) and then cancel(), which also runs the cancel listener set above,
                // so c(true) runs twice on this path.
                player.c(true);
                dialog.cancel();
            }
        });
        builder.create().show();
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    public SimpleExoPlayer player;
    public String movieId, movieTitle, pastebinUrl;
    public ImageButton rew, ffwd;
    public Button btnclosesub;

    /**
     * The button lambdas reference player before it is assigned further down. They only run on
     * clicks after onCreate returns, so by then the player exists. The order is views first, then
     * the subtitle list, the player, the source and finally the gesture and player listeners.
     */
    @Override
    @RequiresApi(api = 28)
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_player);
        View rootView = findViewById(R.id.rootLayout);
        rootView.setOnClickListener(this);
        databaseHelper = new SubtitleDbHelper(getApplicationContext());
        
        // A missing idmov extra leaves movieId null, and string concatenation then sends the text
        // "null" as the id.
        movieId = getIntent().getStringExtra("idmov");
        // The countshow request is sent only when a network is available. Offline, nothing is sent
        // and nothing is queued.
        if (NetworkClient.isNetworkAvailable(this)) {
           new CountShowTask(null).execute(new String[]{ApiConfig.apiUrl + "countshow=" + movieId});
        }
        url = getIntent().getStringExtra("furl");
        movieTitle = getIntent().getStringExtra("Title");
        if( getIntent().getStringExtra("Cookie") != null ){
            cookie = getIntent().getStringExtra("Cookie");
        }
        pastebinUrl = "https://pastebin.com/raw/";

        this.controllerRoot = findViewById(R.id.controls_root);
        lay_sub = findViewById(R.id.lay_sub);
        lay_sub.setVisibility(View.GONE);
        btnclosesub = findViewById(R.id.btnclosesub);
        this.subtitleButton = findViewById(R.id.btn_subtitle);
        this.settingBtn = findViewById(R.id.btn_settings);
        this.playButton = findViewById(R.id.exo_play);
        this.pauseButton = findViewById(R.id.exo_pause);
        this.rew = findViewById(R.id.exo_rew);
        this.ffwd = findViewById(R.id.exo_ffwd);
        playLayout = findViewById(R.id.rel_play);
        this.error_source = findViewById(R.id.errorsource);
        this.titleMov = findViewById(R.id.titlemov);
        titleMov.setText(movieTitle); 
        titleMov.setMaxLines(1);

        rvSub = rootView.findViewById(R.id.subview);
        rvSub.setHasFixedSize(false);
        rvSub.setNestedScrollingEnabled(false);
        rvSub.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Count the stored subtitles
        final SQLiteDatabase sqLiteDatabase = this.databaseHelper.getReadableDatabase();
        // This count of all rows decides whether the list is filled or the Subtitle not found
        // toast appears.
        Cursor cursor = sqLiteDatabase.rawQuery("SELECT  * FROM subtitle", null);
        int count = cursor.getCount();
        cursor.close();
        //attempt check if available
        if (count >= 1) {
            if (databaseHelper == null) {
                throw null;
            }
            ArrayList<StringPair> mySubtitleItems = new ArrayList<>();

            // The rows are read again and become StringPair items in the order the query returns
            // them, with title as key and url as value. A table of two rows gives two pairs.
            SQLiteDatabase writableDatabase = databaseHelper.getWritableDatabase();
            Cursor cursor2 = writableDatabase.rawQuery("SELECT *  FROM subtitle", null);
            if (cursor2.moveToFirst()) {
                do {
                    StringPair mySubtitleObj = new StringPair();
                    cursor2.getInt(cursor2.getColumnIndexOrThrow("id"));
                    mySubtitleObj.key = cursor2.getString(cursor2.getColumnIndexOrThrow("title"));
                    mySubtitleObj.value = cursor2.getString(cursor2.getColumnIndexOrThrow("url"));
                    mySubtitleItems.add(mySubtitleObj);
                } while (cursor2.moveToNext());
            }
            cursor2.close();
            writableDatabase.close();
            this.arrayList = mySubtitleItems;
            this.subtitleAdapter = new SubtitleAdapter(this, mySubtitleItems);
            this.rvSub.setAdapter(this.subtitleAdapter);
        } else {
            Toast.makeText(this, "Subtitle not found", Toast.LENGTH_SHORT).show();
        }
       
        // Opening the subtitle panel calls c(false), and closing it through btnclosesub calls
        // c(true). This is the same pair used around the exit dialog.
        subtitleButton.setOnClickListener(v -> {
                player.c(false);
                lay_sub.setVisibility(View.VISIBLE);
        });

        btnclosesub.setOnClickListener(v -> {
            player.c(true);
            lay_sub.setVisibility(View.GONE);
        });

        // No dialog appears until trackSelector holds a non-null c, so a tap made before track
        // info exists does nothing.
        settingBtn.setOnClickListener(v -> {
            if (trackSelector != null) {
                MappingTrackSelector.MappedTrackInfo trackInfo = trackSelector.c;
                if (trackInfo != null) {
                    boolean allowAdaptive = true;
                    // allowAdaptive stays true when b[0] is 2 and becomes false for any b[0] other
                    // than 1 or 2. When b[0] is 1, it takes the largest a(i2) over the indices
                    // below a whose b entry is 2, and allows adaptive only if that largest value
                    // is 0. For example, b = {1, 2, 2} with a(1) = 0 and a(2) = 3 gives a largest
                    // value of 3, so allowAdaptive is false.
                    if (trackInfo.b[0] != 2) {
                        if (trackInfo.b[0] == 1) {
                            int i = 0;
                            for (int i2 = 0; i2 < trackInfo.a; i2++) {
                                if (trackInfo.b[i2] == 2) {
                                    i = Math.max(i, trackInfo.a(i2));
                                }
                            }
                            allowAdaptive = i == 0;
                        } else {
                            allowAdaptive = false;
                        }
                    }
                    // The dialog is built from the same trackSelector with index argument 0 and
                    // player.r.e. The disable option is hidden, and adaptive selection follows the
                    // value computed above.
                    Pair<android.app.AlertDialog, MyTrackSelectionView> dialogPair = MyTrackSelectionView.getDialog(this, trackSelector, 0, player.r.e);
                    dialogPair.second.setShowDisableOption(false);
                    dialogPair.second.setAllowAdaptiveSelections(allowAdaptive);
                    dialogPair.second.animate();
                    Log.d("ContentValues", "dialogPair.first.getListView()" + dialogPair.first.getListView());
                    dialogPair.first.show();
                }
            }
        });

        // Each tap passes the current position plus 10000 to player.a, so 25000 becomes 35000.
        // Rewind subtracts the same amount, and nothing here clamps it, so 4000 becomes -6000.
        ffwd.setOnClickListener(v -> {
            player.a(player.getCurrentPosition() +  10000L);
        });

        rew.setOnClickListener(view -> {
            player.a(player.getCurrentPosition() - 10000L);
        });
        this.loadingBar = findViewById(R.id.load);
        this.emptySources = findViewById(R.id.empty);
        
        this.playerView = findViewById(R.id.surface_view);
        playerView.setControllerVisibilityListener(this);
        playerView.requestFocus();

        this.trackSelector = new DefaultTrackSelector(this);
        DefaultRenderersFactory defaultRenderersFactory = new DefaultRenderersFactory(this);
        new DefaultTrackSelector(this);
        DefaultLoadControl defaultLoadControl = new DefaultLoadControl();
        DefaultBandwidthMeter defaultBandwidthMeter = DefaultBandwidthMeter.a(this);
        Looper looper = Util.a();
        AnalyticsCollector analyticsCollector = new AnalyticsCollector(Clock.a);
        Clock clock = Clock.a;
        Assertions.b(true);
        Assertions.b(true);

        // Combines trackSelector with the renderers factory, load control, bandwidth meter,
        // analytics collector, clock and looper built just above.
        player = new SimpleExoPlayer(this, defaultRenderersFactory, trackSelector, defaultLoadControl, defaultBandwidthMeter, analyticsCollector, clock, looper);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Uri.parse rejects a null string, so the furl extra is required here.
        Uri uri = Uri.parse(url);
        playerView.setPlayer(player);
        playerView.setKeepScreenOn(true);

        //captions
        int backgroundColor = Color.argb(255, 43, 43, 43);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/proximanova_semibold_webfont.ttf"); // getting typeface
        // Subtitles show white text on a transparent background and window, outlined in the dark
        // gray made above and set in the asset font. createFromAsset throws when that font file is
        // absent.
        playerView.getSubtitleView().setStyle(new CaptionStyleCompat(Color.WHITE, Color.TRANSPARENT, Color.TRANSPARENT, CaptionStyleCompat.EDGE_TYPE_OUTLINE, backgroundColor, typeface)); // setting caption
        String userAgent = Util.a(this, getResources().getString(R.string.app_name));
        // The default factory serves every source unless a cookie was given. In that case it is
        // replaced by one built on an HTTP factory with the same user agent, which receives the
        // cookie under the name Cookie.
        DefaultDataSourceFactory defaultDataSourceFactory = new DefaultDataSourceFactory(this, userAgent);
        if( cookie !=null ){
            DefaultHttpDataSourceFactory defaultHttpDataSourceFactory = new DefaultHttpDataSourceFactory(userAgent, null);
            defaultHttpDataSourceFactory.a.a("Cookie", cookie);
            defaultDataSourceFactory = new DefaultDataSourceFactory(getApplicationContext(), null, defaultHttpDataSourceFactory);
        }

        // Infer the stream type from the path: 0 = DASH, 1 = SmoothStreaming, 2 = HLS, 3 = other
        String path = uri.getPath();
        int type;
        // A null path counts as type 3. The checks run in order: /live/index.m3u8 gives 2, and
        // /video/clip.mp4 falls through to 3.
        if ( path != null) {
            String lowerPath = Util.h(path);
            if (lowerPath.endsWith(".mpd")) {
                type = 0;
            } else if (lowerPath.endsWith(".m3u8")) {
                type = 2;
            } else if (lowerPath.matches(".*\\.ism(l)?(/manifest(\\(.+\\))?)?")) {
                type = 1;
            } else {
                type = 3;
            }
        } else {
            type = 3;
        }
        BaseMediaSource source;
        if (type == 0) {
            source = new DashMediaSource.Factory(defaultDataSourceFactory).a(uri);
        } else if (type == 1) {
            source = new SsMediaSource.Factory(defaultDataSourceFactory).a(uri);
        } else if (type == 2) {
            source = new HlsMediaSource.Factory(defaultDataSourceFactory).a(uri);
        } else if (type == 3) {
            DefaultLoadErrorHandlingPolicy policy = new DefaultLoadErrorHandlingPolicy();
            DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
            source = new ExtractorMediaSource(uri, defaultDataSourceFactory, extractorsFactory, policy, null, 1048576, null);
        } else {
            throw new IllegalStateException("Unsupported type: " + type);
        }
        // The chosen source is kept in mediaSource and passed to player.a with two true flags, and
        // then c(true) follows.
        this.mediaSource = source;
        player.a(source, true, true);
        player.c(true);

        Display defaultDisplay = ((WindowManager) getApplication().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        this.screenWidth = displayMetrics.widthPixels;

        // PlayerGestureListener receives this activity and the player. Every touch on playerView
        // goes to the detector, and its return value tells Android whether the event was consumed.
        final GestureDetector gestureDetector = new GestureDetector(getApplicationContext(), new PlayerGestureListener(this, player));

        playerView.setOnTouchListener((View v, MotionEvent motionEvent) -> gestureDetector.onTouchEvent(motionEvent));

        // The loading bar is shown before the listener is attached. The PlayerListener is built
        // with this activity, wrapped in a BasePlayer.ListenerHolder and added with addIfAbsent to
        // h of the player's c after player.c() runs.
        this.loadingBar.setVisibility(View.VISIBLE);
        PlayerListener playerListener = new PlayerListener(PlayerMovies.this);
        player.c();
        player.c.h.addIfAbsent(new BasePlayer.ListenerHolder(playerListener));
      
    }


    /**
     * Calls c(false) each time the activity pauses, the same call made when the subtitle panel
     * opens.
     */
    @Override
    public void onPause() {
        super.onPause();
        player.c(false);
        player.getPlaybackState();

    }

    /**
     * Releases the player whenever the activity is destroyed, whichever way the screen was left.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        player.release();
    }

    /**
     * Reapplies sticky immersive fullscreen with hidden navigation on every focus change. After a
     * dialog such as the exit prompt takes focus and gives it back, the system bars are hidden
     * again.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        playerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

    }

    /**
     * Copies the visibility that PlayerView's controller reports onto controllerRoot, so the
     * custom controls show and hide with it.
     */
    @Override
    public void onVisibilityChange(int visibility) {
        controllerRoot.setVisibility(visibility);
    }

    /**
     * Fetches the countshow URL in the background. On the main thread it parses a non-empty reply
     * as JSON and only prints a parse error; a null or empty reply is ignored.
     */
    @SuppressLint("StaticFieldLeak")
    public class CountShowTask extends AsyncTask {
        public CountShowTask(PlayerListener listener) {
        }

        /**
         * The cast holds because execute receives the String[] itself as its varargs array.
         * Passing separate strings would build an Object[] instead, and the cast would throw
         * ClassCastException.
         */
        @Override
        public Object doInBackground(Object[] objects) {
            return NetworkClient.fetchUrl(((String[]) objects)[0]);
        }


        @Override
        public void onPostExecute(Object obj) {
            String str = (String) obj;
            super.onPostExecute(str);
            if (str != null && str.length() != 0) {
                try {
                    JSONObject jObjVideo = new JSONObject(str);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }
    }
}
