/*
 * Loads each film list activity against the test backend and checks its count, its order, the
 * empty state and the offline state, plus the extras a tile passes to DetailMovies. load returns
 * only once the progress bar is GONE, which the tests rely on as the sign that the load has
 * finished. setUp starts the backend and denies access before each test, and only the tile test
 * grants it. The offline case removes the active network and points the HTTP proxy at a closed
 * port, then restores the port.
 */
package com.velbemex.appfree2021.actdata;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.velbemex.appfree2021.R;

import java.net.ServerSocket;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testsupport.Backend;
import testsupport.Screens;

@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {

    @Before
    public void setUp() {
        Backend.start();
        Screens.access(false);
    }

    private static Activity load(Class<? extends Activity> type, Intent intent) throws Exception {
        Activity a = Screens.start(type, intent);
        // The progress bar hides once loading ends, whether the list came back full or empty, so
        // counts are read only after that.
        Backend.await(() -> a.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        return a;
    }

    private static int count(Activity a) {
        return ((RecyclerView) a.findViewById(R.id.vertical_courses_list)).getAdapter().getItemCount();
    }

    @Test
    public void eachListShowsItsFilms() throws Exception {
        Activity latest = load(LatestMovies.class, new Intent());
        assertEquals(14, count(latest));
        // newest year first, the higher id first within a year: 113 "Bride of the Bureau"
        assertEquals("BR", Screens.letters(Screens.tile(latest.findViewById(R.id.vertical_courses_list), 0)));
        assertEquals(View.GONE, latest.findViewById(R.id.lyt_not_found).getVisibility());
        assertEquals(5, count(load(FeaturedMovies.class, new Intent())));
        assertEquals(14, count(load(MostWatch.class, new Intent())));
        // The genre list asks for the id given in "Id" and uses "name" as the screen title.
        Activity genre = load(GenreMovies.class, new Intent().putExtra("Id", "6").putExtra("name", "Adventure"));
        assertEquals(3, count(genre));
        assertEquals("Adventure", genre.getTitle().toString());
    }

    @Test
    public void emptyAnswerShowsNotFoundAndOfflineShowsMessage() throws Exception {
        // Genre 99 has no films, so the list stays empty and the not-found layout is shown.
        Activity empty = load(GenreMovies.class, new Intent().putExtra("Id", "99").putExtra("name", "None"));
        assertEquals(0, count(empty));
        assertEquals(View.VISIBLE, empty.findViewById(R.id.lyt_not_found).getVisibility());

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network and the proxy on a port with nothing behind it, the request
        // cannot succeed either way.
        shadowOf(cm).setActiveNetworkInfo(null);
        String port = System.getProperty("http.proxyPort");
        // The socket is opened and closed at once, so the port is free and nothing answers there.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        try {
            Activity offline = load(LatestMovies.class, new Intent());
            assertEquals(0, count(offline));
            // The failure shows the R.string.message toast and leaves the list empty.
            assertEquals(offline.getString(R.string.message), ShadowToast.getTextOfLatestToast());
        } finally {
            System.setProperty("http.proxyPort", port);
        }
    }

    @Test
    public void tileOpensDetailsWithTheFilmsOwnValues() throws Exception {
        Screens.access(true);
        // "Musical" lists one film, 108 "Sixteen Bars", whose values all differ from each other
        Intent intent = Screens.detailsFromGenre("17");
        assertEquals(DetailMovies.class.getName(), intent.getComponent().getClassName());
        JSONObject film = Screens.film(108);
        // Each extra name is followed by its JSON key. Because film 108's values all differ, a
        // tile that put a value under the wrong name would fail.
        Screens.assertExtras(intent, film, "Id", "id", "Title", "channel_title", "Year", "year",
                "Quality", "channel_quality", "IMDBRating", "imdbrating", "Country", "country", "URL", "channel_url",
                "Image", "channel_thumbnail", "ListSubtitle", "subtitlelist", "Rated", "rated",
                "EmbedURL", "channel_urlembed", "ImageTMDB", "image_tmdb", "Subtitle", "channel_subtitle",
                "Director", "director", "Description", "channel_desc", "Writer", "writer", "Download", "download",
                "Runtime", "runtime", "Actors", "stars");
        // Genre and Cat_Id are joined with commas in the same order, so "Musical" goes with 17 and
        // "Biography" with 8.
        assertEquals("Musical,Biography", intent.getStringExtra("Genre"));
        assertEquals("17,8", intent.getStringExtra("Cat_Id"));

        DetailMovies d = Screens.start(DetailMovies.class, intent);
        assertEquals("Sixteen Bars", ((Toolbar) d.findViewById(R.id.flexible_example_toolbar)).getTitle().toString());
        assertEquals("2019", d.yearView.getText().toString());
        assertEquals("7.3", d.ratingView.getText().toString());
        // The runtime is shown in hours and minutes, the same format checked in DetailMoviesTest.
        assertEquals("2 h 6 min", d.runtimeView.getText().toString());
        assertEquals("Kofi Mensah", d.directorView.getText().toString());
        assertEquals("Sam Oduya, Aiko Sato", d.castView.getText().toString());
        assertEquals("Musical", d.genreView1.getText().toString());
        assertEquals("Biography", d.genreView2.getText().toString());
        // The description is shown exactly as the backend gives it.
        assertEquals(film.getString("channel_desc"), d.detailsTextView.getText().toString());
    }
}
