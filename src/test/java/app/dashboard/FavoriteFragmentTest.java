/*
 * Under Robolectric, marks the only "Musical" film as a favourite in DetailMovies, then opens the
 * favourites tab of a separately built MainActivity and checks it lists that one film and opens
 * ServerMovies with its extras. Removing the favourite while MainActivity is paused must empty the
 * tab and show its not-found layout once the activity resumes. The favourite button's icon is read
 * back through the resource id its drawable came from.
 */
package app.dashboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velbemex.appfree2021.R;
import com.velbemex.appfree2021.actdata.DetailMovies;
import com.velbemex.appfree2021.actdata.MainActivity;
import com.velbemex.appfree2021.actdata.ServerMovies;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import testsupport.Backend;
import testsupport.Screens;

@RunWith(RobolectricTestRunner.class)
public class FavoriteFragmentTest {

    @Test
    public void favouriteAddedInDetailsShowsInTabOpensServersAndRemovalEmptiesTab() throws Exception {
        // Access is on so tapping the tile opens the server screen.
        Backend.start();
        Screens.access(true);
        // "Musical" lists one film, 108 "Sixteen Bars"
        DetailMovies details = Screens.start(DetailMovies.class, Screens.detailsFromGenre("17"));
        // The check icon marks the film as saved.
        details.favouriteButton.performClick();
        assertEquals(R.drawable.ic_check_black_24dp, icon(details));

        // MainActivity is built only after the favourite exists, so the tab's first load already
        // includes it.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().bottomNav.setSelectedItemId(R.id.navigation_list);
        View tab = main.get().listFragment.requireView();
        RecyclerView list = tab.findViewById(R.id.vertical_courses_list);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, tab.findViewById(R.id.lyt_not_found).getVisibility());
        Intent servers = Screens.tap(Screens.tile(list, 0));
        assertEquals(ServerMovies.class.getName(), servers.getComponent().getClassName());
        Screens.assertExtras(servers, Screens.film(108), Screens.SERVER_EXTRAS);

        // The removal happens while MainActivity is paused, so the empty list after resume shows
        // the change was picked up on return.
        main.pause();
        details.favouriteButton.performClick();
        assertEquals(R.drawable.ic_add_black_24dp, icon(details));
        main.resume();
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.lyt_not_found).getVisibility());
    }

    private static int icon(DetailMovies d) {
        // getCreatedFromResId gives the drawable resource id, so icons compare against R.drawable
        // constants.
        return shadowOf(d.favouriteButton.getDrawable()).getCreatedFromResId();
    }
}
