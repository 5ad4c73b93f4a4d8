/*
 * Shows a three-column grid of movies for the name passed in the intent's "name" extra. When a
 * network is available, onCreate starts MovieLoader with that name appended to
 * ApiConfig.actorMoviesUrl. The loader shows the progress bar, fetches the response off the main
 * thread and parses its "GTEMPAT" array into DetailsBean items. It then hands the list to a
 * HomeMovieAdapter. setLoading and the empty view decide which of progress bar, list and empty
 * message is visible.
 */
package com.velbemex.appfree2021.actdata;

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

import app.network.NetworkClient;
import app.adapter.HomeMovieAdapter;
import app.model.SpacingItemDecoration;
import app.model.DetailsBean;
import app.model2.ApiConfig;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MovieActor extends AppCompatActivity {

    public LinearLayout emptyView;
    public ProgressBar loadingBar;

    public HomeMovieAdapter movieAdapter;
    public RecyclerView movieList;

    public String categoryName;
    public ArrayList<DetailsBean> movies;

    /**
     * While loading, only the progress bar is visible. Turning loading off reveals the list but
     * leaves the empty view unchanged, because onPostExecute sets that afterwards from the
     * response and the item count.
     */
    public static void setLoading(MovieActor activity, boolean isLoading) {
        if (isLoading) {
            activity.loadingBar.setVisibility(View.VISIBLE);
            activity.movieList.setVisibility(View.GONE);
            activity.emptyView.setVisibility(View.GONE);
        } else {
            activity.loadingBar.setVisibility(View.GONE);
            activity.movieList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_year);
        // The name goes unchanged into both the title and the request URL; if the extra is missing
        // it is null, which string concatenation turns into "null".
        categoryName = getIntent().getStringExtra("name");
        setTitle(categoryName + " Movies");

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        movies = new ArrayList<>();
        emptyView = findViewById(R.id.lyt_not_found);
        loadingBar = findViewById(R.id.progressBar);

        movieList = findViewById(R.id.vertical_courses_list);
        movieList.setHasFixedSize(true);

        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 3);
        movieList.setLayoutManager(layoutManager);

        SpacingItemDecoration itemDecoration = new SpacingItemDecoration(this, R.dimen.item_offset);
        movieList.addItemDecoration(itemDecoration);

        // Without a network the loader never runs, so the progress bar, list and empty view stay
        // as the layout defines them.
        if (NetworkClient.isNetworkAvailable(this)) {
            new MovieLoader().execute(ApiConfig.actorMoviesUrl + categoryName);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The action bar's up arrow is routed to onBackPressed, so it behaves like the back
        // button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public class MovieLoader extends AsyncTask<String, Void, String> {

        public MovieLoader() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            setLoading(MovieActor.this, true);
        }

        @Override
        public String doInBackground(String... strings) {
            return NetworkClient.fetchUrl(strings[0]);
        }

        @Override
        public void onPostExecute(String response) {
            super.onPostExecute(response);
            setLoading(MovieActor.this, false);

            // Runs on the main thread after fetchUrl returns. A null or empty response shows the
            // empty view and returns before any parsing.
            if (response != null && response.length() != 0) {
            } else {
                emptyView.setVisibility(View.VISIBLE);
                return;
            }

            JSONArray jsonArray;
            JSONObject jsonObject;
            // getInt and getString throw JSONException when a key is missing, which ends the loop.
            // Items added before that stay in the list, and the adapter is still built below. For
            // example, if the third object lacks "year", the first two movies are shown.
            try {
                JSONObject mainJson = new JSONObject(response);
                jsonArray = mainJson.getJSONArray("GTEMPAT");
                for (int i = 0; i < jsonArray.length(); i++) {
                    jsonObject = jsonArray.getJSONObject(i);

                    DetailsBean item = new DetailsBean();
                    item.movieId = jsonObject.getInt("id");
                    item.title = jsonObject.getString("channel_title");
                    item.quality = jsonObject.getString("channel_quality");
                    item.image = jsonObject.getString("channel_thumbnail");
                    item.url = jsonObject.getString("channel_url");
                    item.subtitle = jsonObject.getString("channel_subtitle");
                    item.subtitleList = jsonObject.getString("subtitlelist");
                    item.description = jsonObject.getString("channel_desc");
                    item.trailer = jsonObject.getString("channel_trailer");
                    item.imageTmdb = jsonObject.getString("image_tmdb");
                    item.year = jsonObject.getString("year");
                    item.imdbRating = jsonObject.getString("imdbrating");
                    item.embedUrl = jsonObject.getString("channel_urlembed");
                    item.rated = jsonObject.getString("rated");
                    item.runtime = jsonObject.getString("runtime");
                    item.director = jsonObject.getString("director");
                    item.actors = jsonObject.getString("stars");
                    item.writer = jsonObject.getString("writer");
                    item.country = jsonObject.getString("country");
                    item.genre = jsonObject.getString("category_name");
                    item.catId = jsonObject.getString("cat_id");
                    movies.add(item);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            movieAdapter = new HomeMovieAdapter(MovieActor.this, movies);
            movieList.setAdapter(movieAdapter);

            // The empty view appears whenever no item was parsed, for example when "GTEMPAT" is
            // missing or is an empty array.
            if (movieAdapter.getItemCount() == 0) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }
        }
    }
}
