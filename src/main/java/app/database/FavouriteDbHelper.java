/*
 * Manages the favourites database: one wide table holding a movie's details as text columns plus
 * an integer id, and a check for whether an id is stored. onCreate and onUpgrade build the same
 * schema. Upgrade drops the old table first, so saved favourites do not survive a version change.
 * isFavourite opens, queries and closes the database on each call.
 */
package app.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class FavouriteDbHelper extends SQLiteOpenHelper {

    public FavouriteDbHelper(Context context) {
        super(context, "dbgtsembi.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // No column is a key or unique, so the same id can be stored more than once; isFavourite
        // only needs at least one matching row.
        String query = "CREATE TABLE favourite(" +
                "id INTEGER," +
                "title TEXT," +
                "cat_id TEXT," +
                "year TEXT," +
                "quality TEXT," +
                "runtime TEXT," +
                "url TEXT," +
                "image TEXT," +
                "subtitle TEXT," +
                "embed TEXT," +
                "actors TEXT," +
                "writer TEXT," +
                "country TEXT," +
                "imagetmdb TEXT," +
                "rated TEXT," +
                "rating TEXT," +
                "genre TEXT," +
                "director TEXT," +
                "description TEXT," +
                "subtitlelist TEXT," +
                "download TEXT)";
        db.execSQL(query);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        String query = "DROP TABLE IF EXISTS favourite";
        db.execSQL(query);

        // This schema must stay identical to the one in onCreate, or a database that went through
        // an upgrade would have different columns from a fresh install.
        String query1 = "CREATE TABLE favourite(" +
                "id INTEGER," +
                "title TEXT," +
                "cat_id TEXT," +
                "year TEXT," +
                "quality TEXT," +
                "runtime TEXT," +
                "url TEXT," +
                "image TEXT," +
                "subtitle TEXT," +
                "embed TEXT," +
                "actors TEXT," +
                "writer TEXT," +
                "country TEXT," +
                "imagetmdb TEXT," +
                "rated TEXT," +
                "rating TEXT," +
                "genre TEXT," +
                "director TEXT," +
                "description TEXT," +
                "subtitlelist TEXT," +
                "download TEXT)";
        db.execSQL(query1);
    }

    public boolean isFavourite(String id) {
        SQLiteDatabase db = getWritableDatabase();
        boolean result = false;

        // The id is passed as a bound argument rather than concatenated into the SQL, so
        // characters in it cannot change the query.
        String query = "SELECT id FROM favourite WHERE id=? ";
        Cursor cursor = db.rawQuery(query, new String[]{(id)});
        if (cursor.moveToFirst()) {
            result = true;
        }
        cursor.close();
        db.close();
        return result;
    }

}
