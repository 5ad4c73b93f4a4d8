/*
 * Shared steps for catalogue tests. access writes the access row and sets the matching static
 * fields, so a screen that reads either one sees the same state. tile and tap bind a list row and
 * tap it; started and tap return only the intent their own action started. film reads a film from
 * the backend data, and assertExtras compares intent extras with that film's values.
 * detailsFromGenre chains start, Backend.await, tile and tap.
 */
package testsupport;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.velbemex.appfree2021.R;
import com.velbemex.appfree2021.actdata.GenreMovies;
import com.velbemex.appfree2021.actdata.MainActivity;
import com.velbemex.appfree2021.actdata.SplashScreen;
import com.velbemex.appfree2021.startngegas;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import app.database.AccessDbHelper;

/** Catalogue test steps: access state, tiles bound and tapped, the films the backend serves. */
public final class Screens {

    /** ServerMovies extras and the film keys they must carry. */
    public static final String[] SERVER_EXTRAS = {"idmov", "id", "Title", "channel_title", "Year", "year",
            "Image", "channel_thumbnail", "IMDBRating", "imdbrating", "ImageTMDB", "image_tmdb",
            "Subtitle", "channel_subtitle", "Embed", "channel_urlembed", "Rated", "rated", "furl", "channel_url",
            "ListSubtitle", "subtitlelist"};

    private Screens() {
    }

    /** What the splash leaves: its access row, its and the application's statics, MainActivity's copies. */
    public static void access(boolean granted) {
        // granted gives "ada" and "aktif"; otherwise "no" and "nonaktif".
        String play = granted ? "ada" : "no";
        String status = granted ? "aktif" : "nonaktif";
        SQLiteDatabase db = new AccessDbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        // Emptying the table first leaves exactly one row, with id 1.
        db.delete("aksesdata", null, null);
        ContentValues v = new ContentValues();
        v.put("id", 1);
        v.put("statusplay", play);
        v.put("statusakses", status);
        db.insert("aksesdata", null, v);
        db.close();
        // The statics are set as well, because screens may read these copies instead of the
        // database.
        SplashScreen.playStatus = play;
        startngegas.activeStatus = status;
        MainActivity.status_gdpr = play;
        MainActivity.status_access = status;
    }

    /** A tile created and bound as the list does it. */
    public static View tile(RecyclerView list, int position) {
        RecyclerView.Adapter a = list.getAdapter();
        // Creates and binds the holder directly, without layout, so positions not on screen can be
        // used too.
        RecyclerView.ViewHolder h = a.createViewHolder(list, a.getItemViewType(position));
        a.bindViewHolder(h, position);
        return h.itemView;
    }

    /** Taps the view (its rootLayout when it has one) and returns the screen it started, or null. */
    public static Intent tap(View v) {
        // Falls back to the view itself when it has no rootLayout.
        View target = v.findViewById(R.id.rootLayout);
        return started(() -> (target != null ? target : v).performClick());
    }

    /** The screen the action started, or null. */
    public static Intent started(Runnable action) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Drains intents started earlier, so the value returned comes from this action only; the
        // loop body is empty on purpose.
        while (app.getNextStartedActivity() != null) {
        }
        action.run();
        return app.getNextStartedActivity();
    }

    /** The letters a tile's image shows, or null when it shows no initials (a poster). */
    public static String letters(View tile) throws Exception {
        Object d = ((ImageView) tile.findViewById(R.id.image)).getDrawable();
        if (!(d instanceof TextDrawable)) {
            return null;
        }
        // Reads the private text field of TextDrawable through reflection.
        Field f = TextDrawable.class.getDeclaredField("text");
        f.setAccessible(true);
        return (String) f.get(d);
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setClass sets the component to the requested type, whatever the intent targeted before.
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /** The DetailMovies intent the first tile of a genre list starts. */
    public static Intent detailsFromGenre(String catId) throws Exception {
        GenreMovies g = start(GenreMovies.class, new Intent().putExtra("Id", catId).putExtra("name", "x"));
        RecyclerView list = g.findViewById(R.id.vertical_courses_list);
        // The genre list loads in the background, so this waits for at least one tile.
        Backend.await(() -> list.getAdapter().getItemCount() > 0);
        return tap(tile(list, 0));
    }

    /** A film as backend/data.json holds it. */
    public static JSONObject film(int id) throws Exception {
        InputStream in = Screens.class.getResourceAsStream("/backend/data.json");
        // The "\A" delimiter makes next() return the whole stream as one string.
        JSONArray films = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getJSONArray("films");
        // The loop has no bound: an id that is not in the data runs past the end and getJSONObject
        // throws a JSONException.
        for (int i = 0; ; i++) {
            if (films.getJSONObject(i).getInt("id") == id) {
                return films.getJSONObject(i);
            }
        }
    }

    /** Each extra (even entries) carries the film's value under the key that follows it. */
    public static void assertExtras(Intent intent, JSONObject film, String... pairs) throws Exception {
        for (int i = 0; i < pairs.length; i += 2) {
            // For example, the pair ("Title", "channel_title") must find the film's channel_title
            // value as the Title extra; the extra name is the failure message.
            assertEquals(pairs[i], film.get(pairs[i + 1]).toString(), intent.getStringExtra(pairs[i]));
        }
    }
}
