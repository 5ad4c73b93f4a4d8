/*
 * Under Robolectric against the test Backend, starts MainActivity, waits for the home fragment's
 * rows to fill, then checks how many films each row holds and which screen each header or tile
 * opens. Tile behaviour is checked with access off and on. The shared helper
 * recreateViewTwiceThenLoad queues background loads while the fragment's view is detached and
 * attached twice, then runs them all, so tests can check that no row ends up listing a film twice;
 * SearchFragmentTest reuses it.
 */
package app.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.velbemex.appfree2021.actdata.FeaturedMovies;
import com.velbemex.appfree2021.actdata.GenreMovies;
import com.velbemex.appfree2021.actdata.LatestMovies;
import com.velbemex.appfree2021.actdata.MainActivity;
import com.velbemex.appfree2021.actdata.MostWatch;
import com.velbemex.appfree2021.actdata.ServerMovies;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import testsupport.Backend;
import testsupport.Screens;

@RunWith(RobolectricTestRunner.class)
public class DashboardFragmentTest {

    @Before
    public void setUp() {
        // Each test needs the Backend running before any screen starts loading.
        Backend.start();
    }

    private static DashboardFragment home() throws Exception {
        DashboardFragment home = Screens.start(MainActivity.class, new Intent()).homeFragment;
        // The latest row getting its adapter is the sign the home data has loaded.
        Backend.await(() -> home.latestRecycler.getAdapter() != null);
        return home;
    }

    private static String opened(View header) {
        Intent i = Screens.tap(header);
        // The greedy ".*\\." drops everything up to the last dot, so ".actdata.GenreMovies"
        // becomes "GenreMovies", followed by the Id and name extras, giving "GenreMovies 5 Action
        // Movies".
        return i.getComponent().getShortClassName().replaceFirst(".*\\.", "") + " " + i.getStringExtra("Id") + " " + i.getStringExtra("name");
    }

    @Test
    public void rowsShowTheirFilmsAndHeadersOpenTheirLists() throws Exception {
        // Access is set before MainActivity starts.
        Screens.access(false);
        DashboardFragment home = home();
        assertEquals(View.VISIBLE, home.scrollView.getVisibility());
        assertEquals(10, home.latestRecycler.getAdapter().getItemCount());
        assertEquals(5, home.featuredRecycler.getAdapter().getItemCount());
        assertEquals(1, home.actionRecycler.getAdapter().getItemCount());
        assertEquals(2, home.marvelRecycler.getAdapter().getItemCount());
        assertEquals(3, home.comedyRecycler.getAdapter().getItemCount());
        assertEquals(20, home.genreRecycler.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, home.actionLayout.getVisibility());

        assertEquals(LatestMovies.class.getName(), Screens.tap(home.newReleaseLayout).getComponent().getClassName());
        assertEquals(MostWatch.class.getName(), Screens.tap(home.mostWatchLayout).getComponent().getClassName());
        assertEquals(FeaturedMovies.class.getName(), Screens.tap(home.recommendedLayout).getComponent().getClassName());
        // Each header must pass its own list id and name as extras.
        assertEquals("GenreMovies 5 Action Movies", opened(home.actionLayout));
        assertEquals("GenreMovies 25 Best Collection", opened(home.marvelLayout));
        assertEquals("GenreMovies 9 Comedy Movies", opened(home.comedyCrimeLayout));
        // The first genre tile passes the same id 5 as the Action header but the name "Action".
        assertEquals("GenreMovies 5 Action", opened(Screens.tile(home.genreRecycler, 0)));
    }

    @Test
    public void tileShowsInitialsOrPosterAndOpensServersOnlyWithAccess() throws Exception {
        Screens.access(false);
        // the musical row holds one film, 108 "Sixteen Bars"
        View tile = Screens.tile(home().musicalRecycler, 0);
        // "SI" matches the first two letters of "Sixteen Bars" in capitals; a null tap result
        // means no screen was started.
        assertEquals("SI", Screens.letters(tile));
        assertNull(Screens.tap(tile));

        Screens.access(true);
        // A fresh home is started after switching access rather than reusing the earlier tile.
        tile = Screens.tile(home().musicalRecycler, 0);
        assertNull(Screens.letters(tile));
        Intent servers = Screens.tap(tile);
        assertEquals(ServerMovies.class.getName(), servers.getComponent().getClassName());
        // The server screen gets film 108's data under the extras named in SERVER_EXTRAS.
        Screens.assertExtras(servers, Screens.film(108), Screens.SERVER_EXTRAS);
    }

    @Test
    public void viewRecreatedWhileLoadingShowsEachFilmOnce() throws Exception {
        Screens.access(false);
        DashboardFragment home = home();
        recreateViewTwiceThenLoad(home);
        // Ten, the same as after a single load, so the extra reloads did not append films again.
        assertEquals(10, home.latestRecycler.getAdapter().getItemCount());
    }

    /** Detaches and attaches the fragment twice while the first reload waits, then runs both reloads. */
    static void recreateViewTwiceThenLoad(Fragment fragment) {
        List<Runnable> queued = new ArrayList<>();
        // Background AsyncTask work is queued in the list instead of running, so both detach and
        // attach cycles finish before any load completes.
        ShadowPausedAsyncTask.overrideExecutor(queued::add);
        FragmentManager fm = fragment.getParentFragmentManager();
        for (int i = 0; i < 2; i++) {
            // commitNow applies each transaction at once, so the view is really destroyed and
            // recreated on every pass.
            fm.beginTransaction().detach(fragment).commitNow();
            fm.beginTransaction().attach(fragment).commitNow();
        }
        // Runs the queued loads on the test thread; idling the main looper then delivers what they
        // posted.
        queued.forEach(Runnable::run);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
