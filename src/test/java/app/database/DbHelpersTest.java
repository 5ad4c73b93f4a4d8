/*
 * Tests the app's two SQLite helpers under Robolectric. Each test writes rows straight into a
 * helper's table, then reads them back through the helper's own query methods. For the access
 * helper, the row with the lowest id wins. Once the table is emptied, the same instance still
 * returns the last values it read, while a new instance returns null. For the favourites helper,
 * ids passed as text match rows stored with number ids, and duplicate rows still count as one
 * favourite.
 */
package app.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DbHelpersTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Takes alternating column names and values and stores every value as a string, so ("id", 2)
     * becomes id = "2". An odd number of arguments makes pairs[i + 1] throw
     * ArrayIndexOutOfBoundsException.
     */
    private static void insert(SQLiteOpenHelper helper, String table, Object... pairs) {
        ContentValues v = new ContentValues();
        for (int i = 0; i < pairs.length; i += 2) {
            v.put((String) pairs[i], String.valueOf(pairs[i + 1]));
        }
        helper.getWritableDatabase().insert(table, null, v);
    }

    @Test
    public void accessLowestIdWinsAndEmptyTableKeepsLastValue() {
        AccessDbHelper access = new AccessDbHelper(context);
        assertNull(access.getStatusPlay());
        // Id 2 goes in before id 1, so the row chosen must depend on the id and not on insertion
        // order.
        insert(access, "aksesdata", "id", 2, "statusplay", "no", "statusakses", "nonaktif");
        insert(access, "aksesdata", "id", 1, "statusplay", "ada", "statusakses", "aktif");
        assertEquals("ada", access.getStatusPlay());
        assertEquals("aktif", access.getStatusAccess());
        access.getWritableDatabase().delete("aksesdata", null, null);
        // The table is empty now, but this instance still gives back "ada" and "aktif", which it
        // kept from its earlier read.
        assertEquals("ada", access.getStatusPlay());
        assertEquals("aktif", access.getStatusAccess());
        assertNull(new AccessDbHelper(context).getStatusAccess());
    }

    @Test
    public void favouriteDuplicatesCountAndTextIdsMatch() {
        FavouriteDbHelper favourites = new FavouriteDbHelper(context);
        assertFalse(favourites.isFavourite("7"));
        insert(favourites, "favourite", "id", 7, "title", "A");
        insert(favourites, "favourite", "id", 7, "title", "A");
        assertTrue(favourites.isFavourite("7"));
        assertFalse(favourites.isFavourite("8"));
        // DetailMovies' removal drops every duplicate at once
        SQLiteDatabase db = favourites.getWritableDatabase();
        // The text bind "7" matches both rows inserted with id 7, so one statement removes them
        // both.
        db.execSQL("DELETE FROM  favourite  WHERE id = ?", new Object[]{"7"});
        assertFalse(favourites.isFavourite("7"));
    }
}
