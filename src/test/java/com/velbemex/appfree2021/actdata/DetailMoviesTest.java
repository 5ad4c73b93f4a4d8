/*
 * Opens DetailMovies with intents built from a genre list's tile and checks what it shows.
 * Screens.access switches whether the app grants access. The play button appears only with access
 * and only when at least one of URL and EmbedURL is not empty, and it opens ServerMovies with the
 * film's values. The tests also cover the runtime format, the genre chips that open their lists,
 * and the related-films fragment. The backend is started before every test, and lists and
 * fragments fill in asynchronously, so each check waits with Backend.await.
 */
package com.velbemex.appfree2021.actdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.velbemex.appfree2021.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dashboard.RelatedFragment;
import testsupport.Backend;
import testsupport.Screens;

@RunWith(RobolectricTestRunner.class)
public class DetailMoviesTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    @Test
    public void playButtonOnlyWithAccessAndOpensTheFilmsServers() throws Exception {
        Screens.access(false);
        // "Action" lists one film, 101 "The Iron Horizon"
        Intent intent = Screens.detailsFromGenre("5");
        DetailMovies d = Screens.start(DetailMovies.class, intent);
        // Without access the play button is hidden.
        assertEquals(View.GONE, d.playButton.getVisibility());
        // No support action bar is set. The film's toolbar shows only "Th", the first two letters
        // of "The Iron Horizon".
        assertNull(d.getSupportActionBar()); // the film's own toolbar is not covered
        assertEquals("Th", ((Toolbar) d.findViewById(R.id.flexible_example_toolbar)).getTitle().toString());

        Screens.access(true);
        d = Screens.start(DetailMovies.class, intent);
        assertEquals(View.VISIBLE, d.playButton.getVisibility());
        // Screens.tap returns the intent the click started.
        Intent play = Screens.tap(d.playButton);
        assertEquals(ServerMovies.class.getName(), play.getComponent().getClassName());
        // Each extra name is followed by the film's JSON key, and each extra must equal that field
        // of film 101.
        Screens.assertExtras(play, Screens.film(101), "idmov", "id", "furl", "channel_url", "Embed", "channel_urlembed",
                "Title", "channel_title", "ImageTMDB", "image_tmdb", "IMDBRating", "imdbrating",
                "Subtitle", "channel_subtitle", "Rated", "rated", "Year", "year");
        // one link is enough to play; a film with none has no play button
        d = Screens.start(DetailMovies.class, new Intent(intent).putExtra("URL", ""));
        assertEquals(View.VISIBLE, d.playButton.getVisibility());
        // With both links empty, the button is hidden even though access is granted.
        d = Screens.start(DetailMovies.class, new Intent(intent).putExtra("URL", "").putExtra("EmbedURL", ""));
        assertEquals(View.GONE, d.playButton.getVisibility());
    }

    @Test
    public void runtimeIsShownInHoursAndMinutes() throws Exception {
        Screens.access(false);
        Intent intent = Screens.detailsFromGenre("5");
        // 142 gives 142 / 60 = 2 h and 142 % 60 = 22 min. 60 gives "1 h 0 min" and 45 gives "0 h
        // 45 min". A value that is not a number, such as "N/A", is shown unchanged.
        String[][] cases = {{"142 min", "2 h 22 min"}, {"60 min", "1 h 0 min"}, {"45 min", "0 h 45 min"}, {"N/A", "N/A"}};
        for (String[] c : cases) {
            DetailMovies d = Screens.start(DetailMovies.class, new Intent(intent).putExtra("Runtime", c[0]));
            assertEquals(c[0], c[1], d.runtimeView.getText().toString());
        }
    }

    @Test
    public void genreChipsOpenTheirLists() throws Exception {
        Screens.access(false);
        DetailMovies d = Screens.start(DetailMovies.class, Screens.detailsFromGenre("5"));
        // The chips follow the film's genre order, and a chip with no genre is GONE.
        assertEquals("Action", d.genreView1.getText().toString());
        assertEquals("Adventure", d.genreView2.getText().toString());
        assertEquals("Sci-Fi", d.genreView3.getText().toString());
        assertEquals(View.GONE, d.genreView4.getVisibility());
        Intent chip = Screens.tap(d.genreView3);
        assertEquals(GenreMovies.class.getName(), chip.getComponent().getClassName());
        // The chip passes the genre's id, 20 for Sci-Fi, and its name to GenreMovies.
        assertEquals("20", chip.getStringExtra("Id"));
        assertEquals("Sci-Fi", chip.getStringExtra("name"));
        GenreMovies list = Screens.start(GenreMovies.class, chip);
        RecyclerView rv = list.findViewById(R.id.vertical_courses_list);
        // The list loads asynchronously; Sci-Fi holds two films.
        Backend.await(() -> rv.getAdapter().getItemCount() == 2);

        // a film with one genre: 105 "Laughing Gas Station" (Comedy, id 9), the first of "Comedy"
        d = Screens.start(DetailMovies.class, Screens.detailsFromGenre("9"));
        assertEquals("Comedy", d.genreView1.getText().toString());
        assertEquals(View.GONE, d.genreView2.getVisibility());
        // A film with a single genre gets a working first chip too, which passes id 9.
        assertEquals("9", Screens.tap(d.genreView1).getStringExtra("Id"));
    }

    @Test
    public void showsRelatedFilms() throws Exception {
        Screens.access(false);
        DetailMovies d = Screens.start(DetailMovies.class, Screens.detailsFromGenre("5"));
        // 101 shares Adventure with 110 and 112, and Sci-Fi with 112
        Backend.await(() -> d.getSupportFragmentManager().findFragmentById(R.id.Container) instanceof RelatedFragment);
        RelatedFragment related = (RelatedFragment) d.getSupportFragmentManager().findFragmentById(R.id.Container);
        assertEquals(2, related.recyclerView.getAdapter().getItemCount());
        // The first related tile's letters are "DU".
        assertEquals("DU", Screens.letters(Screens.tile(related.recyclerView, 0)));
        // The related section becomes visible once there are related films.
        assertEquals(View.VISIBLE, d.relatedLayout.getVisibility());
    }
}
