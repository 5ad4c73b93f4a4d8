/*
 * Under Robolectric with the test Backend and access off, opens the search tab of MainActivity and
 * waits for its recommendations to load. One test checks the year, collection and recommendation
 * rows and what each first tile opens, following a year into MovieActor. Another submits the
 * search box and checks the results screen, its first result's details and the not-found layout
 * for a query with no match. The last reuses DashboardFragmentTest's recreate helper so no
 * recommendation shows twice.
 */
package app.dashboard;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.velbemex.appfree2021.R;
import com.velbemex.appfree2021.actdata.MainActivity;
import com.velbemex.appfree2021.actdata.MovieActor;
import com.velbemex.appfree2021.actdata.SearchMovies;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Backend;
import testsupport.Screens;

@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTest {

    private SearchFragment search;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        Screens.access(false);
        MainActivity main = Screens.start(MainActivity.class, new Intent());
        // Switching tabs is what creates the search fragment and starts its loads.
        main.bottomNav.setSelectedItemId(R.id.navigation_search);
        search = main.searchFragment;
        // The recommendation adapter is the one the tests wait on.
        Backend.await(() -> search.recommendRecycler.getAdapter() != null);
    }

    @Test
    public void tabShowsYearsCollectionsAndRecommendations() throws Exception {
        assertEquals(6, search.yearRecycler.getAdapter().getItemCount());
        assertEquals(2, search.collectionRecycler.getAdapter().getItemCount());
        assertEquals(5, search.recommendRecycler.getAdapter().getItemCount());

        View year = Screens.tile(search.yearRecycler, 0);
        assertEquals("2021", ((TextView) year.findViewById(R.id.text)).getText().toString());
        // A year tile passes its year as the name extra.
        Intent films = Screens.tap(year);
        assertEquals("2021", films.getStringExtra("name"));
        // MovieActor loads its own films, so the test waits for its adapter.
        MovieActor actor = Screens.start(MovieActor.class, films);
        Backend.await(() -> actor.movieAdapter != null);
        assertEquals(4, actor.movieAdapter.getItemCount());
        // The year screen's title appends " Movies" to the year.
        assertEquals("2021 Movies", actor.getTitle().toString());

        Intent collection = Screens.tap(Screens.tile(search.collectionRecycler, 0));
        assertEquals("25 Best Collection", collection.getStringExtra("Id") + " " + collection.getStringExtra("name"));

        // featured films, newest first: 109 "Final Whistle"
        View recommended = Screens.tile(search.recommendRecycler, 0);
        // "FI" matches the first two letters of "Final Whistle" in capitals.
        assertEquals("FI", Screens.letters(recommended));
        Intent details = Screens.tap(recommended);
        assertEquals("109 Final Whistle", details.getStringExtra("Id") + " " + details.getStringExtra("Title"));
    }

    @Test
    public void searchBoxOpensResultsThatOpenDetails() throws Exception {
        // Passing true to setQuery submits at once; started returns the intent this starts.
        Intent results = Screens.started(() -> search.searchView.setQuery("iron", true));
        assertEquals(SearchMovies.class.getName(), results.getComponent().getClassName());
        SearchMovies found = Screens.start(SearchMovies.class, results);
        Backend.await(() -> found.adapter != null);
        assertEquals(2, found.adapter.getItemCount());
        // The results screen is titled with the query itself.
        assertEquals("iron", found.getTitle().toString());
        Intent details = Screens.tap(Screens.tile(found.movieList, 0));
        assertEquals("101 The Iron Horizon", details.getStringExtra("Id") + " " + details.getStringExtra("Title"));

        // "zzz" matches no film in the Backend data.
        SearchMovies none = Screens.start(SearchMovies.class, new Intent().putExtra("search", "zzz"));
        Backend.await(() -> none.adapter != null);
        assertEquals(View.VISIBLE, none.notFoundLayout.getVisibility());
    }

    @Test
    public void viewRecreatedWhileLoadingShowsEachEntryOnce() {
        DashboardFragmentTest.recreateViewTwiceThenLoad(search);
        // Five, the same as a single load, so recreating the view did not duplicate entries.
        assertEquals(5, search.recommendRecycler.getAdapter().getItemCount());
    }
}
