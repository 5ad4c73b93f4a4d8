/*
 * Shows the movies that match a query passed in the "search" extra, using it as the screen title
 * and laying results out three per row. When the network is available, onCreate starts
 * LoadSearchTask with ApiConfig.searchUrl followed by the URI-encoded query. For example, "a b&c"
 * is sent as "a%20b%26c". The task fetches on a background thread, parses each "GTEMPAT" element
 * into a DetailsBean in movies, and sets a HomeMovieAdapter. setLoading and notFoundLayout switch
 * between progress, results and an empty message. Without a network nothing is fetched, and the
 * title is the only sign of the query.
 */
package com.velbemex.appfree2021.actdata;

import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velbemex.appfree2021.R;

import app.model2.ApiConfig;
import app.adapter.HomeMovieAdapter;
import app.model.DetailsBean;
import app.model.SpacingItemDecoration;
import app.network.NetworkClient;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows results for the query in the "search" extra. It uses the same fetch, parse and empty-state
 * flow as RequestAll, and the same HomeMovieAdapter.
 */
public class SearchMovies extends AppCompatActivity {
    // VAR SEARCH
    public String search;
    // LAYOUT
    public LinearLayout notFoundLayout;
    public RecyclerView movieList;
    public ProgressBar progressBar;
    // ARRAY
    public ArrayList<DetailsBean> movies;
    // ADAPTER
    public HomeMovieAdapter adapter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the activity_genre layout, so the ids looked up below must exist in it.
        setContentView(R.layout.activity_genre);
        // GET SEARCH VAR
        search = getIntent().getStringExtra("search");
        // The query text itself, unencoded, becomes the action bar title.
        setTitle(search);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // ARRAY
        movies = new ArrayList<>();
        // LAYOUT
        notFoundLayout = findViewById(R.id.lyt_not_found);
        progressBar = findViewById(R.id.progressBar);
        movieList = findViewById(R.id.vertical_courses_list);

        // DISING RECYLERVIEW
        movieList.setHasFixedSize(true);
        // Three results per row, separated by the R.dimen.item_offset spacing.
        movieList.setLayoutManager(new GridLayoutManager(this, 3));
        movieList.addItemDecoration(new SpacingItemDecoration(this, R.dimen.item_offset));
        // LOAD SEARCH MOVIES
        if (NetworkClient.isNetworkAvailable(SearchMovies.this)) {
            // encode the query so that characters like '&' or spaces stay part of it
            new LoadSearchTask().execute(ApiConfig.searchUrl+Uri.encode(search));
        }
    }
    // ASYNC TASK LOAD SEARCH MOVIES
    public class LoadSearchTask extends AsyncTask<String, Void, String> {
        /**
         * Before the download, on the UI thread: it shows the progress bar and hides the grid and
         * the not-found layout.
         */
        @Override
        public void onPreExecute() { super.onPreExecute(); setLoading(SearchMovies.this, true);}

        @Override
        public String doInBackground(String... strings) {
            // Fetches the single URL built in onCreate, off the UI thread. A null or empty result
            // is handled in onPostExecute.
            return NetworkClient.fetchUrl(strings[0]);
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            // Loading ends before parsing, so the grid is visible even when the not-found layout
            // ends up shown as well.
            setLoading(SearchMovies.this, false);
            // A null or empty response skips parsing and goes straight to the not-found layout.
            if (result != null && result.length() != 0) {
                try {
                    JSONObject mainJson = new JSONObject(result);
                    // A missing or non-array "GTEMPAT" throws into the catch below, leaving movies
                    // empty.
                    JSONArray jsonArray = mainJson.getJSONArray("GTEMPAT");
                    JSONObject objJson;
                    for (int i = 0; i < jsonArray.length(); i++) {
                        objJson = jsonArray.getJSONObject(i);
                        DetailsBean objItem = new DetailsBean();
                        // A missing key in any element throws and ends the loop; results parsed
                        // before that element are kept and shown.
                        objItem.movieId = objJson.getInt("id");
                        objItem.title = objJson.getString("channel_title");
                        objItem.quality = objJson.getString("channel_quality");
                        objItem.image = objJson.getString("channel_thumbnail");
                        objItem.url = objJson.getString("channel_url");
                        objItem.subtitle = objJson.getString("channel_subtitle");
                        objItem.subtitleList = objJson.getString("subtitlelist");
                        objItem.description = objJson.getString("channel_desc");
                        objItem.trailer = objJson.getString("channel_trailer");
                        objItem.year = objJson.getString("year");
                        objItem.embedUrl = objJson.getString("channel_urlembed");
                        objItem.imdbRating = objJson.getString("imdbrating");
                        objItem.imageTmdb = objJson.getString("image_tmdb");
                        objItem.rated = objJson.getString("rated");
                        objItem.runtime = objJson.getString("runtime");
                        objItem.director = objJson.getString("director");
                        objItem.actors = objJson.getString("stars");
                        objItem.writer = objJson.getString("writer");
                        objItem.country = objJson.getString("country");
                        objItem.genre = objJson.getString("category_name");
                        objItem.catId = objJson.getString("cat_id");
                        movies.add(objItem);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // SET ADAPTER
                adapter = new HomeMovieAdapter(SearchMovies.this, movies);
                movieList.setAdapter(adapter);
                // CHECK ARRAY IS EMPTY
                if (adapter.getItemCount() == 0) {
                    notFoundLayout.setVisibility(View.VISIBLE);
                } else {
                    notFoundLayout.setVisibility(View.GONE);
                }
            } else {
                notFoundLayout.setVisibility(View.VISIBLE);
            }
        }
    }
    // OPTIONS MENU
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow behaves like the back button, returning to the screen that started
                // the search.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    // SET LOADING
    public static void setLoading(SearchMovies activity, boolean value) {
        // true hides both the grid and the not-found layout. false only restores the grid;
        // onPostExecute decides the not-found layout.
        if (value) {
            activity.progressBar.setVisibility(View.VISIBLE);
            activity.movieList.setVisibility(View.GONE);
            activity.notFoundLayout.setVisibility(View.GONE);
        } else {
            activity.progressBar.setVisibility(View.GONE);
            activity.movieList.setVisibility(View.VISIBLE);
        }
    }
}
