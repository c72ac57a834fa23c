package app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DatabaseHelperTest {

    @Test
    public void schemaHoldsWhatTheLibraryWritesAndReads() {
        SQLiteDatabase db = new DatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        ContentValues song = new ContentValues();
        song.put("name", "Song");
        song.put("path", "/music/song.mp3");
        song.put("add_time", 1_700_000_000_000L);
        long id = db.insert("music", null, song);
        assertTrue(id > 0);
        assertEquals(-1, db.insert("music", null, song));
        db.execSQL("INSERT INTO playlist (name) VALUES (?)", new Object[]{"List"});
        db.execSQL("INSERT INTO playlist_music (playlist_id, music_id) VALUES (?, ?)", new Object[]{1, id});
        db.execSQL("INSERT INTO recent_music (music_id, time) VALUES (?, ?)", new Object[]{id, 1L});
        db.execSQL("INSERT INTO singer (name, count, sort_order) VALUES (?, ?, ?)", new Object[]{"Singer", 1, 1});
        db.execSQL("INSERT INTO album (name, singer, count, album_id) VALUES (?, ?, ?, ?)", new Object[]{"Album", "Singer", 1, 7});
        Cursor cursor = db.rawQuery("SELECT add_time, love, play_count FROM music", null);
        cursor.moveToFirst();
        assertEquals(1_700_000_000_000L, cursor.getLong(0));
        assertEquals(0, cursor.getInt(1));
        assertEquals(0, cursor.getInt(2));
        cursor.close();
        assertTrue(new MusicDatabase(RuntimeEnvironment.getApplication()).database.isOpen());
    }
}
