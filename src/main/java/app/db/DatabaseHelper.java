/*
 * Opens or creates the SQLite file music.db at version 1 through SQLiteOpenHelper. onCreate and
 * onUpgrade do nothing, so the file starts with no tables.
 */
package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the library database. MusicDatabase's table and column names are hidden, so no table is made here.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "music.db";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on the next open, which here changes
     * nothing.
     */
    public static final int DATABASE_VERSION = 1;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
