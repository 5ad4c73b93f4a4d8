/*
 * Creates the subtitle table, with id, title and url columns, in its own database file at version
 * 1. onUpgrade drops the table and recreates it empty, so stored rows are lost on any version
 * change. No column is a key, so duplicate ids are allowed, and the class offers no query methods.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SubtitleDbHelper extends SQLiteOpenHelper {

    public SubtitleDbHelper(Context context) {
        super(context, "dbsubtitle.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String query = "CREATE TABLE subtitle(" +
                "id INTEGER," +
                "title TEXT," +
                "url TEXT)";
        db.execSQL(query);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        String query = "DROP TABLE IF EXISTS subtitle";
        db.execSQL(query);

        String query1 = "CREATE TABLE subtitle(" +
                "id INTEGER," +
                "title TEXT," +
                "url TEXT)";
        db.execSQL(query1);
    }

}
