/*
 * Stores a play status and an access status in a one-table SQLite database and reads them back.
 * The table is created at version 1 and recreated empty on upgrade. Each getter opens the
 * database, reads the first row by ascending id, caches the column in a public field and closes
 * the database again.
 */
package app.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class AccessDbHelper extends SQLiteOpenHelper {

    /**
     * Last values read. They keep their previous value, null at first, when the table has no rows.
     */
    public String statusPlay;
    public String statusAccess;

    public AccessDbHelper(Context context) {
        super(context, "dbgtacces.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String query = "CREATE TABLE aksesdata(" +
                "id INTEGER," +
                "statusplay TEXT," +
                "statusakses TEXT)";
        db.execSQL(query);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping before recreating discards every stored status on any version change.
        String query = "DROP TABLE IF EXISTS aksesdata";
        db.execSQL(query);

        String query1 = "CREATE TABLE aksesdata(" +
                "id INTEGER," +
                "statusplay TEXT," +
                "statusakses TEXT)";
        db.execSQL(query1);
    }

    public String getStatusPlay() {
        SQLiteDatabase db = getWritableDatabase();
        String query = "SELECT statusplay FROM aksesdata order by id limit 1";
        Cursor hasil = db.rawQuery(query, null);
        // On an empty table moveToFirst is false, so the method returns whatever was cached
        // before.
        if (hasil.moveToFirst()) {
            statusPlay = hasil.getString(hasil.getColumnIndex("statusplay"));
        }
        hasil.close();
        db.close();
        return statusPlay;
    }

    public String getStatusAccess() {
        SQLiteDatabase db = getWritableDatabase();
        String query = "SELECT statusakses FROM aksesdata order by id limit 1";
        Cursor hasil = db.rawQuery(query, null);
        if (hasil.moveToFirst()) {
            statusAccess = hasil.getString(hasil.getColumnIndex("statusakses"));
        }
        hasil.close();
        db.close();
        return statusAccess;
    }

}
