/*
 * Shows one movie's details, all passed in as Intent extras, and lets the user play it, share it,
 * search for its trailer, open a genre listing and add it to or remove it from a local favourites
 * table. onCreate first reads two access flags from AccessDbHelper. They decide whether the full
 * title, the remote cover image and the play-button visibility check are used. It then binds the
 * views and click listeners, and when a network is available it starts RelatedMoviesLoader. The
 * loader downloads JSON for this movie id, builds DetailsBean items and hands them to
 * RelatedFragment through a static field before swapping the fragment in. onOffsetChanged tracks
 * whether the app bar is collapsed.
 */
package com.velbemex.appfree2021.actdata;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Layout;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;

import com.velbemex.appfree2021.R;
import com.google.android.material.appbar.AppBarLayout;

import app.dashboard.RelatedFragment;
import app.model.DetailsBean;
import app.model2.ApiConfig;
import app.database.AccessDbHelper;
import app.database.FavouriteDbHelper;
import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.bumptech.glide.Glide;
import app.network.NetworkClient;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DetailMovies extends AppCompatActivity implements AppBarLayout.OnOffsetChangedListener {

    /**
     * Static and refreshed in every onCreate, so the latest opened DetailMovies sets them for all
     * instances. Full content is shown only when adMode equals "ada" and activationStatus equals
     * "aktif".
     */
    public static String activationStatus, adMode;
    public AccessDbHelper appSettings;
    /**
     * Filled from the Intent extras in onCreate and later captured by the play, share and
     * favourite listeners; an extra that is absent leaves its field null.
     */
    public String movieId, title, listSubtitle, imageUrl, videoUrl, subtitle, embedUrl, description, imageTmdb;
    public String year, imdbRating, rated, runtime, quality, downloadUrl, genre, catId, director, writer, actors, country;
    public ImageView coverImage, shareButton, moreTextButton, lessTextButton;
    public TextView ratingView, detailsTextView, genreView1, genreView2,
            genreView3, genreView4, yearView, ratedView, runtimeView, directorView, castView, subtitleListView;
    public ImageView favouriteButton, trailerButton;
    public FavouriteDbHelper favouriteHelper;
    public LinearLayout detailsLayout, relatedLayout;
    /**
     * Filled on the main thread in RelatedMoviesLoader.onPostExecute and then handed to
     * RelatedFragment.
     */
    public ArrayList<DetailsBean> relatedMovies;
    public FragmentManager fragmentManager;
    public CardView playButton;
    /**
     * Captured from the app bar on the first onOffsetChanged call and used as the divisor for the
     * scroll percentage.
     */
    public int scrollRange;
    /**
     * True once the app bar has scrolled at least 20% of its range, false again below that.
     */
    public boolean collapsed;
    /**
     * -1 means the range has not been recorded yet.
     */
    public int initialScrollRange = -1;

    /**
     * Reads the access flags and extras, then binds every view and listener. The related-movies
     * request is started last, so that fragmentManager and relatedMovies exist before
     * onPostExecute can use them.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen and layout flags are set before setContentView so that the layout is
        // drawn under the status and navigation bars.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        setContentView(R.layout.activity_detailmovie);
        // The access flags are read once per creation; a later change is only picked up when the
        // activity is created again.
        appSettings = new AccessDbHelper(getApplicationContext());
        activationStatus = appSettings.getStatusAccess();
        adMode = appSettings.getStatusPlay();

        Intent intent = getIntent();
        movieId = intent.getStringExtra("Id");
        title = intent.getStringExtra("Title");
        listSubtitle = intent.getStringExtra("ListSubtitle");
        imageUrl = intent.getStringExtra("Image");
        videoUrl = intent.getStringExtra("URL");
        subtitle = intent.getStringExtra("Subtitle");
        embedUrl = intent.getStringExtra("EmbedURL");
        intent.getStringExtra("Trailer");
        description = intent.getStringExtra("Description");
        imageTmdb = intent.getStringExtra("ImageTMDB");
        year = intent.getStringExtra("Year");
        imdbRating = intent.getStringExtra("IMDBRating");
        rated = intent.getStringExtra("Rated");
        runtime = intent.getStringExtra("Runtime");
        quality = intent.getStringExtra("Quality");
        downloadUrl = intent.getStringExtra("Download");
        genre = intent.getStringExtra("Genre");
        catId = intent.getStringExtra("Cat_Id");
        director = intent.getStringExtra("Director");
        writer = intent.getStringExtra("Writer");
        actors = intent.getStringExtra("Actors");
        country = intent.getStringExtra("Country");
        favouriteHelper = new FavouriteDbHelper(getApplicationContext());

        final Toolbar toolbar = findViewById(R.id.flexible_example_toolbar);
        // The toolbar's navigation icon behaves like the system back button.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        // Without active access only the first two letters of the title are shown
        if ((adMode.equals("ada")) && (activationStatus.equals("aktif"))) {
            toolbar.setTitle(title);
        } else {
            // Example: "Up" is shown unchanged, while "Alien" becomes "Al".
            toolbar.setTitle(title.length() > 2 ? title.substring(0, 2) : title);
        }

        AppBarLayout appBarLayout = findViewById(R.id.flexible_example_appbar);
        // Registering this activity is what makes onOffsetChanged receive scroll offsets.
        appBarLayout.addOnOffsetChangedListener(this);

        coverImage = findViewById(R.id.image_view_activity_movie_cover);
        ratingView = findViewById(R.id.rate);
        detailsTextView = findViewById(R.id.txt_details);
        relatedLayout = findViewById(R.id.lyt_may_you);
        genreView1 = findViewById(R.id.genre1);
        genreView2 = findViewById(R.id.genre2);
        genreView3 = findViewById(R.id.genre3);
        genreView4 = findViewById(R.id.genre4);
        ratedView = findViewById(R.id.rated);
        runtimeView = findViewById(R.id.runtime);
        yearView = findViewById(R.id.year);
        detailsLayout = findViewById(R.id.dettex);
        trailerButton = findViewById(R.id.trailer);
        favouriteButton = findViewById(R.id.image_favourite);
        directorView = findViewById(R.id.director);
        castView = findViewById(R.id.cast);
        subtitleListView = findViewById(R.id.texsubtlist);
        playButton = findViewById(R.id.playmovie);
        shareButton = findViewById(R.id.image_share);
        moreTextButton = findViewById(R.id.moretext);
        lessTextButton = findViewById(R.id.lesstext);
        detailsTextView.setText(description);
        // Inter-word justification is applied only on Android Q and newer, per this check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            detailsTextView.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        }

        // The description starts collapsed to three lines; the more and less buttons switch
        // between three lines and unlimited.
        detailsTextView.setMaxLines(3);

        // The fallback cover is a round letter avatar built from the same two-letter prefix and
        // uppercased, so "alien" shows "AL". Its colour is random, so it can differ each time the
        // screen opens.
        String letter = title.length() > 2 ? title.substring(0, 2) : title;
        ColorGenerator colorGenerator = ColorGenerator.DEFAULT;
        TextDrawable icon = TextDrawable.builder()
                .beginConfig()
                .toUpperCase()
                .endConfig()
                .buildRound(letter, colorGenerator.getRandomColor());
        if ((adMode.equals("ada")) && (activationStatus.equals("aktif"))) {
            // Glide loads the image asynchronously from the fixed original-size image path with
            // imageTmdb appended.
            Glide.with(this).load("http://image.tmdb.org/t/p/original" + imageTmdb).into(coverImage);
        } else {
            coverImage.setImageDrawable(icon);
        }

        trailerButton.setOnClickListener(v -> {
            // Opens a YouTube search for the encoded title followed by "Trailer"; for "Up" the
            // query is "Up+Trailer". Uri.encode turns spaces inside the title into %20.
            Intent trailerIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/results?search_query=" + Uri.encode(title) + "+Trailer"));
            startActivity(trailerIntent);
        });
        ratingView.setText(imdbRating);

        // TextView.length() is the length of the text just set, so only descriptions longer than
        // 200 characters get the expand toggle.
        if ((detailsTextView != null) && (detailsTextView.length() > 200)) {
            moreTextButton.setOnClickListener(v -> {
                moreTextButton.setVisibility(View.GONE);
                lessTextButton.setVisibility(View.VISIBLE);
                // Integer.MAX_VALUE removes the line limit so the full description shows.
                detailsTextView.setMaxLines(Integer.MAX_VALUE);
            });
            lessTextButton.setOnClickListener(v -> {
                moreTextButton.setVisibility(View.VISIBLE);
                lessTextButton.setVisibility(View.GONE);
                detailsTextView.setMaxLines(3);
            });
        } else {
            moreTextButton.setVisibility(View.GONE);
        }

        yearView.setText(year);
        ratedView.setText(rated);
        directorView.setText(director);
        castView.setText(actors);
        subtitleListView.setText(listSubtitle);
        // "N/A" is handled first because stripping non-digits from it would leave nothing to
        // parse.
        if (runtime.equals("N/A")) {
            runtimeView.setText("N/A");
        } else {
            // All non-digits are removed before parsing; "142 min" becomes 142, which is shown as
            // "2 h 22 min".
            int totalMinutes = Integer.parseInt(runtime.replaceAll("[^0-9]", ""));
            int hours = totalMinutes / 60;
            int mins = totalMinutes - (hours * 60);
            runtimeView.setText(hours + " h " + mins + " min");
        }

        // Splits on bare commas, so surrounding spaces are kept: "Action, Drama" gives "Action"
        // and " Drama".
        final String[] genreNames = genre.split(",");
        final String[] genreIds = catId.split(",");

        // Play-button visibility is only adjusted when access is active; otherwise the button
        // keeps the visibility set in the layout.
        if ((adMode.equals("ada")) && (activationStatus.equals("aktif"))) {
            if (videoUrl.equals("") && embedUrl.equals("")) {
                playButton.setVisibility(View.GONE);
            } else {
                playButton.setVisibility(View.VISIBLE);
            }
        }
        // ServerMovies receives the id, video URL and embed URL under its own keys "idmov", "furl"
        // and "Embed".
        playButton.setOnClickListener(view -> {
            Intent playIntent = new Intent(DetailMovies.this, ServerMovies.class);
            playIntent.putExtra("idmov", movieId);
            playIntent.putExtra("furl", videoUrl);
            playIntent.putExtra("Embed", embedUrl);
            playIntent.putExtra("Title", title);
            playIntent.putExtra("ImageTMDB", imageTmdb);
            playIntent.putExtra("IMDBRating", imdbRating);
            playIntent.putExtra("Subtitle", subtitle);
            playIntent.putExtra("Rated", rated);
            playIntent.putExtra("Year", year);
            startActivity(playIntent);

        });
        shareButton.setOnClickListener(v -> {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // The store link is built from this app's package name, so it follows whichever
            // package the app is installed as.
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Watch " + title + " in Movies Go. Install on Play Store now " + "\n " + "https://play.google.com/store/apps/details?id=" + getPackageName());
            shareIntent.setType("text/plain");
            startActivity(shareIntent);
        });
        // split always returns at least one element, so genreNames[0] exists even for an empty
        // genre string. genreIds is indexed by the same position as genreNames, so cat_id must list
        // at least as many comma-separated ids as genre lists names.
        if (genreNames.length <= 1) {
            genreView1.setVisibility(View.VISIBLE);
            genreView1.setText(genreNames[0]);
            genreView1.setOnClickListener(view -> {
                Intent catmovie = new Intent(DetailMovies.this, GenreMovies.class);
                catmovie.putExtra("Id", genreIds[0]);
                catmovie.putExtra("name", genreNames[0]);
                startActivity(catmovie);
            });
        } else {
            // Only positions 0 to 3 have a view; any genre names after the fourth are skipped.
            // Each listener uses a fixed index rather than the loop variable.
            for (int i = 0; i < genreNames.length; i++) {
                if (i == 0) {
                    genreView1.setVisibility(View.VISIBLE);
                    genreView1.setText(genreNames[0]);
                    genreView1.setOnClickListener(view -> {
                        Intent catmovie = new Intent(DetailMovies.this, GenreMovies.class);
                        catmovie.putExtra("Id", genreIds[0]);
                        catmovie.putExtra("name", genreNames[0]);
                        startActivity(catmovie);
                    });
                }
                if (i == 1) {
                    genreView2.setVisibility(View.VISIBLE);
                    genreView2.setText(genreNames[1]);
                    genreView2.setOnClickListener(view -> {
                        Intent catmovie = new Intent(DetailMovies.this, GenreMovies.class);
                        catmovie.putExtra("Id", genreIds[1]);
                        catmovie.putExtra("name", genreNames[1]);
                        startActivity(catmovie);
                    });
                }
                if (i == 2) {
                    genreView3.setVisibility(View.VISIBLE);
                    genreView3.setText(genreNames[2]);
                    genreView3.setOnClickListener(view -> {
                        Intent catmovie = new Intent(DetailMovies.this, GenreMovies.class);
                        catmovie.putExtra("Id", genreIds[2]);
                        catmovie.putExtra("name", genreNames[2]);
                        startActivity(catmovie);
                    });
                }
                if (i == 3) {
                    genreView4.setVisibility(View.VISIBLE);
                    genreView4.setText(genreNames[3]);
                    genreView4.setOnClickListener(view -> {
                        Intent catmovie = new Intent(DetailMovies.this, GenreMovies.class);
                        catmovie.putExtra("Id", genreIds[3]);
                        catmovie.putExtra("name", genreNames[3]);
                        startActivity(catmovie);
                    });
                }
            }
        }
        // The initial icon reflects whether this movie id is already stored as a favourite.
        if (favouriteHelper.isFavourite(movieId)) {
            favouriteButton.setImageResource(R.drawable.ic_check_black_24dp);
        } else {
            favouriteButton.setImageResource(R.drawable.ic_add_black_24dp);
        }

        favouriteButton.setOnClickListener(view -> {
            ContentValues values = new ContentValues();
            // The favourites table is queried on every click instead of caching the state, so
            // repeated taps toggle correctly even if the row changed elsewhere.
            if (favouriteHelper.isFavourite(movieId)) {
                SQLiteDatabase writableDatabase = favouriteHelper.getWritableDatabase();
                // Deletes with a bound parameter, so movieId is never spliced into the SQL text.
                writableDatabase.execSQL("DELETE FROM  favourite  WHERE id = ?", new Object[]{movieId});
                writableDatabase.close();
                favouriteButton.setImageResource(R.drawable.ic_add_black_24dp);
                Toast.makeText(DetailMovies.this, getString(R.string.mylist_remove), Toast.LENGTH_SHORT).show();
            } else {
                // The keys are the favourite table's column names; every value comes from this
                // activity's fields, which were copied from the Intent.
                values.put("id", movieId);
                values.put("title", title);
                values.put("year", year);
                values.put("quality", quality);
                values.put("url", videoUrl);
                values.put("image", imageUrl);
                values.put("subtitle", subtitle);
                values.put("embed", embedUrl);
                values.put("runtime", runtime);
                values.put("cat_id", catId);
                values.put("actors", actors);
                values.put("country", country);
                values.put("rated", rated);
                values.put("writer", writer);
                values.put("rating", imdbRating);
                values.put("imagetmdb", imageTmdb);
                values.put("director", director);
                values.put("genre", genre);
                values.put("description", description);
                values.put("subtitlelist", listSubtitle);
                values.put("download", downloadUrl);
                SQLiteDatabase db = favouriteHelper.getWritableDatabase();
                db.insert("favourite", null, values);
                favouriteButton.setImageResource(R.drawable.ic_check_black_24dp);
                Toast.makeText(DetailMovies.this, getString(R.string.mylist_add), Toast.LENGTH_SHORT).show();
            }
        });

        // Kept in a field so that onPostExecute can run the fragment transaction once the download
        // finishes.
        fragmentManager = getSupportFragmentManager();
        relatedMovies = new ArrayList<>();

        // Without a network the loader never runs, and the related section stays as laid out.
        if (NetworkClient.isNetworkAvailable(this)) {
            // The request URL is ApiConfig.channelUrl with the movie id appended.
            new RelatedMoviesLoader().execute(ApiConfig.channelUrl + movieId);
        }
    }

    /**
     * i is the app bar's vertical offset: 0 when fully expanded and negative as it collapses. With
     * a range of 400, an offset of -100 gives 25%, which marks the bar as collapsed.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        if (scrollRange == 0) {
            scrollRange = appBarLayout.getTotalScrollRange();
        }
        // Multiplying before the integer division keeps precision: an offset of -50 in a range of
        // 400 gives 5000 / 400 = 12%.
        int currentScrollPercentage = (Math.abs(i)) * 100 / scrollRange;

        if (currentScrollPercentage >= 20) {
            if (!collapsed) {
                collapsed = true;
                //collapsing
            }
        }

        if (currentScrollPercentage < 20) {
            if (collapsed) {
                collapsed = false;
                //expanding
            }
        }

        // Recorded once on the first callback and not overwritten afterwards.
        if (initialScrollRange == -1) {
            initialScrollRange = appBarLayout.getTotalScrollRange();
        }
    }

    /**
     * doInBackground runs the HTTP fetch on a worker thread, and onPostExecute parses the result
     * on the main thread. As a non-static inner class it writes directly into the activity's
     * fields.
     */
    public class RelatedMoviesLoader extends AsyncTask<String, String, String> {
        @Override
        public String doInBackground(String... url) {
            // Only the first URL passed to execute is fetched.
            return NetworkClient.fetchUrl(url[0]);
        }

        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);
            // A null or empty response returns before relatedLayout is touched, leaving the
            // section visible as laid out.
            if ((s == null) || (s.length() == 0)) {
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(s);
                // The expected shape is an object whose "GTEMPAT" array holds entries, each of
                // which carries a "related" array of movie objects.
                JSONArray jsonArray = jsonObject.getJSONArray("GTEMPAT");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject entry = jsonArray.getJSONObject(i);
                    JSONArray related = entry.getJSONArray("related");
                    if (related.length() != 0) {
                        for (int h = 0; h < related.length(); h++) {
                            JSONObject item = related.getJSONObject(h);
                            DetailsBean about = new DetailsBean();
                            // getInt and getString throw when a key is missing. The catch below
                            // then stops parsing, but items already added are kept and still
                            // displayed.
                            about.movieId = item.getInt("id");
                            about.title = item.getString("channel_title");
                            about.year = item.getString("year");
                            about.imdbRating = item.getString("imdbrating");
                            about.rated = item.getString("rated");
                            about.subtitleList = item.getString("subtitlelist");
                            about.runtime = item.getString("runtime");
                            about.quality = item.getString("channel_quality");
                            about.image = item.getString("channel_thumbnail");
                            about.actors = item.getString("stars");
                            about.director = item.getString("director");
                            about.imageTmdb = item.getString("image_tmdb");
                            about.writer = item.getString("writer");
                            about.url = item.getString("channel_url");
                            about.subtitle = item.getString("channel_subtitle");
                            about.description = item.getString("channel_desc");
                            about.embedUrl = item.getString("channel_urlembed");
                            about.download = item.getString("download");
                            about.trailer = item.getString("channel_trailer");
                            about.country = item.getString("country");
                            about.genre = item.getString("category_name");
                            about.catId = item.getString("cat_id");
                            relatedMovies.add(about);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The static RelatedFragment.relatedList is set before the transaction so the fragment
            // can read it. commitAllowingStateLoss lets the commit go through even if the
            // activity's state was saved while downloading.
            if (!relatedMovies.isEmpty()) {
                RelatedFragment related = new RelatedFragment();
                RelatedFragment.relatedList = relatedMovies;
                fragmentManager.beginTransaction().replace(R.id.Container, related).commitAllowingStateLoss();
            } else {
                // Hides the related section when no items were parsed.
                relatedLayout.setVisibility(View.GONE);
            }
        }
    }
}
