package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the library database: songs, singers, albums, playlists, playlist songs and recently played songs.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "music.db";
    public static final int DATABASE_VERSION = 1;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE music (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, singer TEXT, album TEXT,"
                + " duration TEXT, path TEXT UNIQUE, parent_path TEXT, love INTEGER DEFAULT 0, first_letter TEXT,"
                + " image_art_uri TEXT, add_time INTEGER, song_id INTEGER, music_uri TEXT, album_id INTEGER,"
                + " sort_order INTEGER, play_count INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE singer (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, count INTEGER,"
                + " image_art_uri TEXT, sort_order INTEGER)");
        db.execSQL("CREATE TABLE album (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, singer TEXT, count INTEGER,"
                + " image_art_uri TEXT, album_id INTEGER, sort_order INTEGER)");
        db.execSQL("CREATE TABLE playlist (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, image_art_uri TEXT)");
        db.execSQL("CREATE TABLE playlist_music (playlist_id INTEGER, music_id INTEGER)");
        db.execSQL("CREATE TABLE recent_music (music_id INTEGER PRIMARY KEY, time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
