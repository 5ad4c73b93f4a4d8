/*
 * Builds the search tab: a search box that opens SearchMovies with the submitted query, plus three
 * lists filled from one JSON download. onCreateView creates empty lists, wires the views and, only
 * when a network is available, starts SearchLoadTask on ApiConfig.homeUrl. The task hides the
 * content behind a progress bar, fetches the text off the main thread, parses it into years,
 * collections and channels, then attaches an adapter to each RecyclerView. onDestroyView cancels a
 * running task.
 */
package app.dashboard;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SearchView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velbemex.appfree2021.R;
import com.velbemex.appfree2021.actdata.SearchMovies;

import app.adapter.ActorYearAdapter;
import app.adapter.CategoryAdapter;
import app.adapter.MovieSearchAdapter;
import app.model.ConfigBean;
import app.model.DetailsBean;
import app.model.SingleValueBean;
import app.model2.ApiConfig;

import app.network.NetworkClient;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * shows categories, collection and top recommended items
 */
public class SearchFragment extends Fragment {

    //UI
    public View view;
    public LinearLayout recommendLayout, collectLayout, yearLayout;
    public ProgressBar progressBar;
    public NestedScrollView scrollView;
    public SearchView searchView;

    //recyclerview
    public RecyclerView yearRecycler, recommendRecycler, collectionRecycler;
    public ActorYearAdapter yearAdapter;
    public MovieSearchAdapter recommendAdapter;
    public CategoryAdapter categoryAdapter;
    /**
     * Holds the running load so onDestroyView can cancel it; stays null when no network was
     * available at creation.
     */
    public SearchLoadTask loadTask;

    //vars
    public ArrayList<SingleValueBean> years;
    public ArrayList<ConfigBean> collections;
    public ArrayList<DetailsBean> channels;


    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        view = layoutInflater.inflate(R.layout.fragment_search, viewGroup, false);
        setHasOptionsMenu(true);

        // Lists are recreated on each onCreateView, and parsing only appends, so a rebuilt view
        // never shows items twice from an earlier load.
        channels = new ArrayList<>();
        years = new ArrayList<>();
        collections = new ArrayList<>();

        //UI
        recommendLayout = view.findViewById(R.id.recom);
        collectLayout = view.findViewById(R.id.collect);
        yearLayout = view.findViewById(R.id.year);
        scrollView = view.findViewById(R.id.fronthome);
        yearRecycler = view.findViewById(R.id.rv_category);
        recommendRecycler = view.findViewById(R.id.rv_recommend);
        collectionRecycler = view.findViewById(R.id.rv_collection);

        progressBar = view.findViewById(R.id.progressBar);


        searchView = view.findViewById(R.id.search);

        //search items
        searchView.setOnQueryTextFocusChangeListener((v, hasFocus) -> {
            // Leaving the box clears typed text without submitting it.
            if (!hasFocus) {
                searchView.setQuery("", false);
            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                Intent intent = new Intent(getContext(), SearchMovies.class);
                // The query travels to SearchMovies as the "search" string extra.
                intent.putExtra("search", query);
                startActivity(intent);
                // Clearing focus fires the focus listener above, which empties the box after the
                // search starts.
                searchView.clearFocus();
                // Returning false lets SearchView also run its default submit action.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Typing does nothing; only a submit starts a search.
                return false;
            }
        });

        yearRecycler.setHasFixedSize(false);
        // Nested scrolling is off on all three lists so the enclosing NestedScrollView scrolls the
        // whole page as one.
        yearRecycler.setNestedScrollingEnabled(false);
        yearRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));

        collectionRecycler.setHasFixedSize(false);
        collectionRecycler.setNestedScrollingEnabled(false);
        // A one-column grid lays the collections out as a vertical list.
        collectionRecycler.setLayoutManager(new GridLayoutManager(getContext(), 1));

        //recommendation recyclerview
        recommendRecycler.setHasFixedSize(false);
        recommendRecycler.setNestedScrollingEnabled(false);
        recommendRecycler.setLayoutManager(new GridLayoutManager(getContext(), 1));

        // Without a network no task starts, so the lists never get adapters and stay empty.
        if (NetworkClient.isNetworkAvailable(getActivity())) {
            loadTask = new SearchLoadTask();
            loadTask.execute(ApiConfig.homeUrl);
        }
        return view;
    }

    // A load still running when the view goes is cancelled, so it never fills the next view's lists.
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (loadTask != null) {
            // cancel(true) may interrupt the fetch thread, and AsyncTask then calls onCancelled
            // rather than onPostExecute.
            loadTask.cancel(true);
        }
    }


    //load categories, collection and top recommendation items
    public class SearchLoadTask extends AsyncTask<String, String, String> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before the fetch, so the spinner shows while the page
            // content is hidden.
            progressBar.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
        }

        @Override
        public String doInBackground(String... strings) {
            // Only the first URL passed to execute is fetched; whatever fetchUrl returns is handed
            // to onPostExecute.
            return NetworkClient.fetchUrl(strings[0]);
        }

        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);
            // Visibility is restored before parsing, so the content reappears even if the parse
            // fails.
            progressBar.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);

            try {
                JSONObject jsonObject = new JSONObject(s);
                // All three arrays sit under this one object; a missing key throws JSONException
                // here and nothing is added.
                JSONObject json = jsonObject.getJSONObject("GTEMPAT");

                //category list
                JSONArray categoryArray = json.getJSONArray("categoryyear");
                // Sections parse in order and a throw stops the rest while keeping what was
                // already added: if "collectionlist" is missing, years fill while collections and
                // channels stay empty.
                for (int i = 0; i < categoryArray.length(); i++) {
                    JSONObject objects = categoryArray.getJSONObject(i);
                    SingleValueBean bean = new SingleValueBean();
                    bean.value = objects.getString("yearlist");
                    years.add(bean);
                }

                //collection list
                JSONArray collectionArray = json.getJSONArray("collectionlist");
                for (int i = 0; i < collectionArray.length(); i++) {
                    JSONObject objects = collectionArray.getJSONObject(i);
                    ConfigBean bean = new ConfigBean();
                    // getInt needs cid to be a number or a numeric string; anything else throws
                    // and ends parsing.
                    bean.number = objects.getInt("cid");
                    bean.label = objects.getString("category_name");
                    bean.text = objects.getString("category_image");
                    collections.add(bean);
                }

                //top recommendation list items
                JSONArray contentArray = json.getJSONArray("popular_channels");
                for (int i = 0; i < contentArray.length(); i++) {
                    JSONObject objects = contentArray.getJSONObject(i);
                    // Every key below is required: if the third channel lacks one, getString
                    // throws, so channels keeps only the first two and later items are skipped.
                    DetailsBean channel = new DetailsBean();
                    channel.movieId = objects.getInt("id");
                    channel.title = objects.getString("channel_title");
                    channel.quality = objects.getString("channel_quality");
                    channel.image = objects.getString("channel_thumbnail");
                    channel.url = objects.getString("channel_url");
                    channel.subtitle = objects.getString("channel_subtitle");
                    channel.subtitleList = objects.getString("subtitlelist");
                    channel.imageTmdb = objects.getString("image_tmdb");
                    channel.description = objects.getString("channel_desc");
                    channel.trailer = objects.getString("channel_trailer");
                    channel.year = objects.getString("year");
                    channel.imdbRating = objects.getString("imdbrating");
                    channel.rated = objects.getString("rated");
                    channel.runtime = objects.getString("runtime");
                    channel.embedUrl = objects.getString("channel_urlembed");
                    channel.director = objects.getString("director");
                    channel.actors = objects.getString("stars");
                    channel.writer = objects.getString("writer");
                    channel.country = objects.getString("country");
                    channel.genre = objects.getString("category_name");
                    channel.catId = objects.getString("cat_id");
                    channels.add(channel);
                }

            } catch (JSONException e) {
                // The error is only logged; the adapters below are still attached with whatever
                // the lists hold.
                e.printStackTrace();
            }

            //show year items
            yearAdapter = new ActorYearAdapter(getActivity(), years);
            yearRecycler.setAdapter(yearAdapter);

            //show collection items
            categoryAdapter = new CategoryAdapter(getActivity(), collections);
            collectionRecycler.setAdapter(categoryAdapter);

            //show top recommendation items
            recommendAdapter = new MovieSearchAdapter(getActivity(), channels);
            recommendRecycler.setAdapter(recommendAdapter);
        }
    }
}
