/*
 * Lists movie requests from ApiConfig.moviesRequestUrl in a three-column grid, and lets the user
 * open the search screen or the Request screen. onCreate wires the views and listeners. When the
 * network is available, it starts LoadRequestsTask. The task downloads on a background thread,
 * turns each element of the "GTEMPAT" array into a DetailsBean in itemArray, and hands the list to
 * a HomeMovieAdapter. setLoading switches between the progress bar and the grid, and onPostExecute
 * shows lytNotFound when nothing can be listed. Without a network no task runs, so neither the
 * progress bar nor the not-found layout is ever touched.
 */
package com.velbemex.appfree2021.actdata;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velbemex.appfree2021.R;

import app.model2.ApiConfig;
import app.database.AccessDbHelper;
import app.adapter.HomeMovieAdapter;
import app.model.DetailsBean;
import app.model.SpacingItemDecoration;
import app.network.NetworkClient;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RequestAll extends AppCompatActivity {

    // LAYOUT
    public RecyclerView movieList;
    public ProgressBar pb;
    /**
     * Shown when the response is null, empty or yields no items, and hidden while loading and when
     * at least one item was parsed.
     */
    public LinearLayout lytNotFound;
    public LinearLayout btnsendreq;
    // ARRAY
    public ArrayList<DetailsBean> itemArray;
    // ADAPTER
    public HomeMovieAdapter adapter;
    // DATABASE
    public AccessDbHelper db;
    // VAR SEARCH
    public SearchView searchView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_requestall);
        setTitle("Movies Request");
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // DATABASE
        db = new AccessDbHelper(getApplicationContext());
        db.getStatusAccess();
        db.getStatusPlay();
        // ARRAY
        itemArray = new ArrayList<>();
        // LAYOUT
        lytNotFound = findViewById(R.id.lyt_not_found);
        pb = findViewById(R.id.progressBar);
        movieList = findViewById(R.id.vertical_courses_list);
        btnsendreq = findViewById(R.id.btnsendreq);
        // Opens the Request screen on top of this one; this activity is not finished, so back
        // returns here.
        btnsendreq.setOnClickListener(view -> startActivity(new Intent(RequestAll.this, Request.class)));
        // SEARCH
        searchView = findViewById(R.id.search);
        // SET FOCUS
        searchView.setOnQueryTextFocusChangeListener((view, hasFocus) -> {
            // onQueryTextSubmit clears focus after starting the search, so this also empties the
            // box once a search has been launched; passing false keeps the empty text from being
            // submitted.
            if (!hasFocus) {
                searchView.setQuery("", false);
            }
        });
        // SET TEXT LISTENER
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // START ACTIVITY
                Intent searchIntent = new Intent(RequestAll.this, SearchMovies.class);
                // The raw query goes under the "search" key, which SearchMovies reads and encodes
                // before building its URL.
                searchIntent.putExtra("search", query);
                startActivity(searchIntent);
                searchView.clearFocus();
                // Returning false leaves the SearchView's own submit handling in place after the
                // intent has started.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing triggers nothing; a search is only started on submit.
                return false;
            }
        });
        // DISING RECYLERVIEW
        movieList.setHasFixedSize(true);
        // Three items per row; the decoration adds the gap given by R.dimen.item_offset between
        // them.
        movieList.setLayoutManager(new GridLayoutManager(this, 3));
        movieList.addItemDecoration(new SpacingItemDecoration(this, R.dimen.item_offset));
        // LOAD MOVIE REQUESTS
        if (NetworkClient.isNetworkAvailable(RequestAll.this)) {
            // Only one URL is passed, and doInBackground reads it as strings[0].
            new LoadRequestsTask().execute(ApiConfig.moviesRequestUrl);
        }
    }
    // ASYNC TASK LOAD DATA
    public class LoadRequestsTask extends AsyncTask<String, Void, String> {
        /**
         * Runs on the UI thread before the download: it shows the progress bar and hides both the
         * grid and the not-found layout.
         */
        @Override
        public void onPreExecute() { super.onPreExecute(); setLoading(RequestAll.this, true);}

        @Override
        public String doInBackground(String... strings) {
            // Runs off the UI thread; whatever fetchUrl returns, including null or an empty
            // string, is passed to onPostExecute.
            return NetworkClient.fetchUrl(strings[0]);
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            // Loading ends before parsing, so the grid is made visible even if it ends up empty
            // and the not-found layout is shown over that.
            setLoading(RequestAll.this, false);
            // A null response and an empty string both take the else branch straight to the
            // not-found layout.
            if (result != null && result.length() != 0) {
                try {
                    JSONObject mainJson = new JSONObject(result);
                    // getJSONArray throws if "GTEMPAT" is missing or is not an array, so the catch
                    // is reached with no items added.
                    JSONArray jsonArray = mainJson.getJSONArray("GTEMPAT");
                    JSONObject objJson;
                    for (int i = 0; i < jsonArray.length(); i++) {
                        objJson = jsonArray.getJSONObject(i);
                        DetailsBean objItem = new DetailsBean();

                        // Each getInt or getString throws JSONException on a missing key, which
                        // ends the whole loop. Items added before the bad element stay: if element
                        // 2 of 5 lacks "year", only elements 0 and 1 are listed.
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

                        itemArray.add(objItem);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // SET ADAPTER
                adapter = new HomeMovieAdapter( RequestAll.this, itemArray);
                movieList.setAdapter(adapter);
                // CHECK ARRAY IS EMPTY
                if (adapter.getItemCount() == 0) {
                    lytNotFound.setVisibility(View.VISIBLE);
                } else {
                    lytNotFound.setVisibility(View.GONE);
                }
            } else {
                lytNotFound.setVisibility(View.VISIBLE);
            }
        }
    }
    // OPTIONS MENU
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The action bar's up arrow acts exactly like the back button.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    // SET LOADING
    public static void setLoading(RequestAll activity, boolean value) {
        // true hides the grid and the not-found layout. false shows the grid but leaves
        // lytNotFound for onPostExecute to set.
        if (value) {
            activity.pb.setVisibility(View.VISIBLE);
            activity.movieList.setVisibility(View.GONE);
            activity.lytNotFound.setVisibility(View.GONE);
        } else {
            activity.pb.setVisibility(View.GONE);
            activity.movieList.setVisibility(View.VISIBLE);
        }
    }
}
