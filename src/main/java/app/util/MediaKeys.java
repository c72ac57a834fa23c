/*
 * Looks up an audio file in the MediaStore by its exact data path and returns the row id as a
 * string. It returns null when no row matches or the query gives no cursor. The cursor is closed
 * by try-with-resources on every path.
 */
package app.util;

import android.database.Cursor;
import android.provider.MediaStore;

import songs.play.free.play.music.free.play.musico.MusicApplication;

/**
 * The media store id of an audio file, by its path; the name its cover is saved under.
 */
public final class MediaKeys {

    public static String fromPath(String path) {
        try (Cursor cursor = MusicApplication.getInstance().getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media._ID}, MediaStore.Audio.Media.DATA + "=?", new String[]{path}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        }
        return null;
    }
}
