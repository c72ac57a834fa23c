/*
 * Stores and reads a song library, with its singers, albums, folders, play lists and play history,
 * in one SQLite database reached through a shared MusicDatabase instance. Every table name, column
 * name and SQL text comes from StringDecoder.decode at run time, so each query is built from
 * decoded strings rather than literals. Most reads follow one pattern: begin a transaction, query,
 * turn the rows into bean objects through the cursorTo helpers, mark the transaction successful,
 * then close the cursor. Exceptions are printed and the method returns whatever it had built,
 * often an empty list. syncMusicLibrary ties the parts together: it saves new songs, re-reads them
 * sorted, groups them with MusicGrouper, then prunes, recounts and inserts singer and album rows
 * inside one outer transaction.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import app.res.StringDecoder;

import songs.play.free.play.music.free.play.musico.MusicApplication;
import songs.play.free.play.music.free.play.musico.bean.AlbumInfo;
import songs.play.free.play.music.free.play.musico.bean.FolderInfo;
import songs.play.free.play.music.free.play.musico.bean.MusicInfo;
import songs.play.free.play.music.free.play.musico.bean.PlayListInfo;
import songs.play.free.play.music.free.play.musico.bean.SingerInfo;

import app.media.MusicGrouper;
import app.media.CoverImages;

/**
 * Holds one open SQLiteDatabase that every method uses directly. Nothing here is guarded by a lock
 * except getInstance, so callers share the connection and its transaction state.
 */
public class MusicDatabase {

    public static final String TAG = "";
    /**
     * The open connection used by every query and update. It stays null only if both the writable
     * and the readable open return null, and any later call would then fail on it.
     */
    public SQLiteDatabase database;
    /**
     * The device locale read at construction and handed to SQLite for locale-aware collation. It
     * stays null if the connection could not be opened or reading the configuration threw.
     */
    public Locale locale;
    public DatabaseHelper dbHelper;
    /**
     * Lazily created singleton returned by getInstance.
     */
    public static MusicDatabase instance;

    /**
     * Opens the database through DatabaseHelper, preferring a writable connection. If
     * getWritableDatabase throws, for example because storage is full or read-only, it falls back
     * to a readable one, so later update and insert calls may fail on that connection. When no
     * connection was obtained, the constructor returns before touching the locale. A failure while
     * setting the locale is swallowed, and the database keeps its default collation.
     */
    public MusicDatabase(Context context) {
        dbHelper = new DatabaseHelper(context);
        try {
            database = dbHelper.getWritableDatabase();
        } catch (Exception exp) {
            database = dbHelper.getReadableDatabase();
        }
        if (database == null) {
            return;
        }
        try {
            locale = context.getResources().getConfiguration().locale;
            database.setLocale(locale);
        } catch (Exception e) {
        }
    }

    /**
     * Synchronized so that two threads calling at once cannot each build a connection. The first
     * call creates the instance from the application context, which outlives any single screen,
     * and every later call returns that same object.
     */
    public static synchronized MusicDatabase getInstance() {
        if (instance == null) {
            instance = new MusicDatabase(MusicApplication.getInstance());
        }
        return instance;
    }

    /**
     * Runs the decoded selection against the decoded table with an empty argument array and
     * converts all matching rows with cursorToMusicList. If the query throws, the transaction is
     * not marked successful and the method returns the empty list it started with.
     */
    public List<MusicInfo> queryMusic(String keyword) {
        Cursor cursor = null;
        List<MusicInfo> musics = new ArrayList<>();
        database.beginTransaction();
        try {
            String selection = StringDecoder.decode(new byte[]{}, new byte[]{});
            cursor = database.query(StringDecoder.decode(new byte[]{}, new byte[]{}), null, selection, new String[]{}, null, null, null);
            musics = cursorToMusicList(cursor);
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // endTransaction runs before the cursor is closed. The converter has already closed
            // the cursor on the success path, so this close matters only when the query succeeded
            // but conversion was never reached.
            database.endTransaction();
            if (cursor != null) cursor.close();
        }
        return musics;
    }

    /**
     * Looks up songs by one selection argument, which is either the whole key or its tail,
     * depending on a decoded prefix.
     */
    public List<MusicInfo> findMusicByKey(String key) {
        Log.d(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Cursor cursor = null;
        List<MusicInfo> musics = new ArrayList<>();
        database.beginTransaction();
        try {
            // When the key starts with the decoded prefix, only the text after the last decoded
            // separator is bound. If that separator is absent, lastIndexOf gives -1, and adding 1
            // yields 0, so the whole key is bound. Keys without the prefix go to a different
            // decoded selection unchanged.
            if (key.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // Only the part after the last separator is looked up
                String value = key.substring(key.lastIndexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) + 1);
                cursor = database.query(StringDecoder.decode(new byte[]{}, new byte[]{}), null, StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{"" + value}, null, null, null);
            } else {
                cursor = database.query(StringDecoder.decode(new byte[]{}, new byte[]{}), null, StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{"" + key}, null, null, null);
            }
            musics = cursorToMusicList(cursor);
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
            if (cursor != null) cursor.close();
        }
        return musics;
    }

    /**
     * Binds word as the single argument of a decoded raw SQL statement and converts the resulting
     * rows. A null word would make rawQuery throw; that is caught, and the method returns an empty
     * list.
     */
    public List<MusicInfo> findMusicByKeyword(String word) {
        Cursor cursor = null;
        List<MusicInfo> musics = new ArrayList<>();
        database.beginTransaction();
        try {
            String sql = StringDecoder.decode(new byte[]{}, new byte[]{});
            cursor = database.rawQuery(sql, new String[]{word});
            musics = cursorToMusicList(cursor);
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
            if (cursor != null) cursor.close();
        }
        return musics;
    }

    /**
     * Reads rows from the decoded album table with a decoded selection and no bound arguments, and
     * converts them through cursorToAlbums. If the query itself throws, the result is the empty
     * list set up above. cursorToAlbums returns null only for a null cursor.
     */
    public List<AlbumInfo> findAlbums(String word) {
        Cursor cursor = null;
        List<AlbumInfo> albums = new ArrayList<>();
        database.beginTransaction();
        try {
            cursor = database.query(StringDecoder.decode(new byte[]{}, new byte[]{}), null, StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{}, null, null, null);
            albums = cursorToAlbums(cursor);
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
            if (cursor != null) cursor.close();
        }
        return albums;
    }

    /**
     * Returns every row of the album table, unfiltered and in storage order. syncAlbums uses this
     * list as the stored side of its comparison.
     */
    public List<AlbumInfo> getAllAlbums() {
        Log.d(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Cursor cursor = null;
        List<AlbumInfo> albums = new ArrayList<>();
        database.beginTransaction();
        try {
            cursor = database.query(StringDecoder.decode(new byte[]{}, new byte[]{}), null, null, null, null, null, null);
            albums = cursorToAlbums(cursor);
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
            if (cursor != null) cursor.close();
        }
        return albums;
    }

    /**
     * Same query shape as queryMusic: a decoded selection with no bound values, converted through
     * cursorToMusicList.
     */
    public List<MusicInfo> getMusicList() {
        Cursor cursor = null;
        List<MusicInfo> musics = new ArrayList<>();
        database.beginTransaction();
        try {
            String selection = StringDecoder.decode(new byte[]{}, new byte[]{});
            cursor = database.query(StringDecoder.decode(new byte[]{}, new byte[]{}), null, selection, new String[]{}, null, null, null);
            musics = cursorToMusicList(cursor);
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
            if (cursor != null) cursor.close();
        }
        return musics;
    }

    /**
     * Filters with a decoded selection and sorts with a decoded order clause. No arguments are
     * bound, so the selection must not contain placeholders.
     */
    public List<MusicInfo> getMusicOrdered() {
        Cursor cursor = null;
        List<MusicInfo> musics = new ArrayList<>();
        database.beginTransaction();
        try {
            cursor = database.query(StringDecoder.decode(new byte[]{}, new byte[]{}), null, StringDecoder.decode(new byte[]{}, new byte[]{}), null, null, null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            musics = cursorToMusicList(cursor);
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
            if (cursor != null) cursor.close();
        }
        return musics;
    }

    /**
     * Builds an IN-style selection from the keys of time and binds each key as a string argument.
     * The rows are then converted with cursorToMusicWithTime, which uses the map's values as add
     * times.
     */
    public List<MusicInfo> getMusicByIds(Map<Integer, Long> time) {
        StringBuffer ids = new StringBuffer();
        ids.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Set<Integer> keys = time.keySet();
        String[] selArgs = new String[keys.size()];
        int count = 0;
        // Each key appends one decoded piece to the selection and fills the next slot of selArgs
        // in the same order. With keys 3 and 9, for example, selArgs becomes {"3","9"} and two
        // pieces are appended, so the placeholders and arguments stay matched.
        for (int id : keys) {
            ids.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            selArgs[count++] = id + "";
        }
        // Replace the trailing separator with the closing part of the selection
        ids = ids.replace(ids.length() - 1, ids.length(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        Cursor cursor = null;
        List<MusicInfo> musics = new ArrayList<>();
        database.beginTransaction();
        try {
            // The table is queried with the assembled selection. The row order follows the
            // database, not the iteration order of the map's keys.
            cursor = database.query(StringDecoder.decode(new byte[]{}, new byte[]{}), null, ids.toString(), selArgs, null, null, null);
            musics = cursorToMusicWithTime(cursor, time);
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
            if (cursor != null) cursor.close();
        }
        return musics;
    }

    /**
     * Reads song ids for the play list with a decoded raw query. Each song is then loaded with
     * getMusicById, one query per row.
     */
    public List<MusicInfo> getPlayListMusic(int playListId) {
        Cursor cursor = null;
        List<MusicInfo> musics = new ArrayList<>();
        database.beginTransaction();
        try {
            String sql = StringDecoder.decode(new byte[]{}, new byte[]{});
            cursor = database.rawQuery(sql, new String[]{playListId + ""});
            while (cursor.moveToNext()) {
                int songId = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                // getMusicById opens its own transaction, which nests inside this one. Any id that
                // no longer has a matching song row comes back as null and is added to the list as
                // null.
                musics.add(getMusicById(songId));
            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
            if (cursor != null) cursor.close();
        }
        return musics;
    }

    /**
     * Binds singer as the only argument of a decoded raw query and converts the rows to songs.
     */
    public List<MusicInfo> findMusicBySinger(String singer) {
        Cursor cursor = null;
        List<MusicInfo> musics = new ArrayList<>();
        database.beginTransaction();
        try {
            String sql = StringDecoder.decode(new byte[]{}, new byte[]{});
            cursor = database.rawQuery(sql, new String[]{singer});
            musics = cursorToMusicList(cursor);
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
            if (cursor != null) cursor.close();
        }
        return musics;
    }

    /**
     * Wraps the caller's where text between decoded SQL pieces and runs the result with no bound
     * arguments. The caller's text becomes part of the statement exactly as passed.
     */
    public List<MusicInfo> findMusicByWhere(String where) {
        Cursor cursor = null;
        List<MusicInfo> musics = new ArrayList<>();
        database.beginTransaction();
        try {
            String sql = StringDecoder.decode(new byte[]{}, new byte[]{})
                    + where
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{});
            cursor = database.rawQuery(sql, null);
            musics = cursorToMusicList(cursor);
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
            if (cursor != null) cursor.close();
        }
        return musics;
    }

    /**
     * Same shape as findMusicBySinger, with its own decoded statement and name as the only bound
     * argument.
     */
    public List<MusicInfo> findMusicBySingerName(String name) {
        Cursor cursor = null;
        List<MusicInfo> musics = new ArrayList<>();
        database.beginTransaction();
        try {
            String sql = StringDecoder.decode(new byte[]{}, new byte[]{});
            cursor = database.rawQuery(sql, new String[]{name});
            musics = cursorToMusicList(cursor);
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
            if (cursor != null) cursor.close();
        }
        return musics;
    }

    /**
     * Returns the first column of the first row of a decoded counting query for the album. If the
     * query returns no row, moveToFirst is false and getInt throws, and nothing here catches that.
     */
    public int countAlbumMusic(String album) {
        String sql = StringDecoder.decode(new byte[]{}, new byte[]{});
        Cursor cursor = database.rawQuery(sql, new String[]{album});
        cursor.moveToFirst();
        int r = cursor.getInt(0);
        return r;
    }

    /**
     * Counts songs for one singer. It reads column 0 of the first row, so the decoded SQL must put
     * the count first.
     */
    public int countSingerMusic(String singer) {
        String sql = StringDecoder.decode(new byte[]{}, new byte[]{});
        Cursor cursor = database.rawQuery(sql, new String[]{singer});
        cursor.moveToFirst();
        int r = cursor.getInt(0);
        return r;
    }

    /**
     * Counts songs with a decoded statement and no arguments, closing the cursor before returning
     * the value read from column 0.
     */
    public int countMusic() {
        String sql = StringDecoder.decode(new byte[]{}, new byte[]{});
        Cursor cursor = database.rawQuery(sql, new String[]{});
        cursor.moveToFirst();
        int r = cursor.getInt(0);
        cursor.close();
        return r;
    }

    /**
     * Writes three decoded columns, filled from name, singer and img, into the rows that match
     * value. No transaction is opened, so a failure here does not roll back earlier writes made by
     * the caller.
     */
    public void updateAlbumInfo(String name, String singer, String img, String value) {
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), singer);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), img);
        database.update(StringDecoder.decode(new byte[]{}, new byte[]{}), values,
                StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{value});
    }

    /**
     * Loads the single song matching id. When no row matches, get(0) on the empty list throws
     * IndexOutOfBoundsException, which is caught; the transaction is left unmarked and null is
     * returned.
     */
    public MusicInfo getMusicById(int id) {
        Log.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Cursor cursor = null;
        MusicInfo music = null;
        database.beginTransaction();
        try {
            cursor = database.query(StringDecoder.decode(new byte[]{}, new byte[]{}), null, StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{id + ""}, null, null, null);
            music = cursorToMusicList(cursor).get(0);
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
            if (cursor != null) cursor.close();
        }
        return music;
    }

    /**
     * Reports true when the count in column 0 of the decoded query is zero or less. The result
     * starts at true, so a failed query also reports the store as empty.
     */
    public boolean isEmpty() {
        Log.d(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Cursor cursor = null;
        boolean empty = true;
        database.beginTransaction();
        try {
            String sql = StringDecoder.decode(new byte[]{}, new byte[]{});
            cursor = database.rawQuery(sql, null);
            cursor.moveToFirst();
            empty = cursor.getInt(0) > 0 ? false : true;
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
            if (cursor != null) cursor.close();
        }
        return empty;
    }

    /**
     * Stores a new image path for the album rows matching id. cursorToAlbums calls this to persist
     * a generated cover.
     */
    public void updateAlbumImage(String id, String img) {
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), img);
        database.update(StringDecoder.decode(new byte[]{}, new byte[]{}), values,
                StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{id});
    }

    /**
     * Writes count into the row matching keyword. Unlike updateSingerCount and updateAlbumCount, a
     * count of 0 is stored as-is rather than deleting the row.
     */
    public void updateCount(String keyword, int count) {
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), count);
        database.update(StringDecoder.decode(new byte[]{}, new byte[]{}), values,
                StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{keyword});
    }

    /**
     * Persists a singer image for the matching id. cursorToSingers uses it when it replaces a
     * missing cover.
     */
    public void updateSingerImage(String id, String img) {
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), img);
        database.update(StringDecoder.decode(new byte[]{}, new byte[]{}), values,
                StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{id});
    }

    /**
     * A count of 0 removes the singer's row entirely; any other count overwrites the stored one.
     * For example, count 0 for a singer deletes that row, while count 4 sets the stored count to
     * 4.
     */
    public void updateSingerCount(String artist, int count) {
        if (count == 0) {
            database.delete(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{artist});
        } else {
            ContentValues values = new ContentValues();
            values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(count));
            database.update(StringDecoder.decode(new byte[]{}, new byte[]{}), values,
                    StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{artist});
        }
    }

    /**
     * Mirrors updateSingerCount for albums: 0 deletes the matching row, anything else updates it.
     * The match uses only the single keyword argument.
     */
    public void updateAlbumCount(String keyword, int count) {
        if (count == 0) {
            database.delete(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{keyword});
        } else {
            ContentValues values = new ContentValues();
            values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), count);
            database.update(StringDecoder.decode(new byte[]{}, new byte[]{}), values,
                    StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{keyword});
        }
    }

    /**
     * Writes a new image path for the song rows matching the given value. Despite the parameter
     * name, cursorToMusicList passes the row id here.
     */
    public void updateMusicImage(String name, String img) {
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), img);
        database.update(StringDecoder.decode(new byte[]{}, new byte[]{}), values,
                StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{name});
    }

    /**
     * Sets the name column of the play list matching playListId.
     */
    public void renamePlayList(String name, String playListId) {
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
        database.update(StringDecoder.decode(new byte[]{}, new byte[]{}), values,
                StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{playListId});
    }

    /**
     * Records the current time for song id in a decoded history table. The values -1 and 0 are
     * treated as no song and return before any database work.
     */
    public void updateTimestamp(int id) {
        Log.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + id);
        if (id == -1) return;
        if (id == 0) return;
        Cursor cursor = null;
        ContentValues values = new ContentValues();
        database.beginTransaction();
        try {
            // Looks up an existing row for id and then reads column 0 of the first row.
            cursor = database.query(StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{}, StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{id + ""}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int oid = cursor.getInt(0);
                // When the stored id equals the requested one, only the timestamp is refreshed.
                // Otherwise, or when no row is found, a new row with the id and the current time
                // is inserted. For id 42 with no history row, one row (42, now) is added.
                if (oid == id) {
                    values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
                    database.update(StringDecoder.decode(new byte[]{}, new byte[]{}), values, StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{id + ""});
                } else {
                    values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
                    values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
                    database.insert(StringDecoder.decode(new byte[]{}, new byte[]{}), null, values);
                }
            } else {
                values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
                values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
                database.insert(StringDecoder.decode(new byte[]{}, new byte[]{}), null, values);
            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
            if (cursor != null) cursor.close();
        }
    }

    /**
     * True when at least one row matches both arguments, bound in the order playListId, then
     * songId.
     */
    public boolean containsPlayListSong(int playListId, int songId) {
        Cursor cursor = database.query(StringDecoder.decode(new byte[]{}, new byte[]{}), null, StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{playListId + "", songId + ""}, null, null, null);
        boolean ret = cursor.moveToFirst();
        cursor.close();
        return ret;
    }

    /**
     * Runs the whole library refresh as one outer transaction. Because the helpers it calls open
     * nested transactions, a helper that fails without marking success makes the outer
     * endTransaction roll everything back, even though the exception was caught inside that
     * helper.
     */
    public void syncMusicLibrary(List<MusicInfo> musics) {
        database.beginTransaction();
        try {
            // New songs are stored first so that the re-read sorted list below includes them
            // before singers and albums are grouped.
            saveMusicList(musics);
            List<MusicInfo> musicList = getAllMusicSorted();
            List<SingerInfo> singers = MusicGrouper.groupSingers(musicList);
            // Stale rows are pruned and counts corrected before missing entries are added, so the
            // insert step only has to handle names not yet stored.
            syncSingers(singers);
            insertSingers(singers);
            List<AlbumInfo> albums = MusicGrouper.groupAlbums(musicList);
            syncAlbums(albums);
            insertAlbums(albums);
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Rebuilds only the album rows from the songs already stored, using the same sync-then-insert
     * order as syncMusicLibrary.
     */
    public void syncAlbumsFromLibrary() {
        database.beginTransaction();
        try {
            List<MusicInfo> musicList = getAllMusicSorted();
            List<AlbumInfo> albums = MusicGrouper.groupAlbums(musicList);
            syncAlbums(albums);
            insertAlbums(albums);
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Rebuilds only the singer rows from the stored songs, inside its own transaction.
     */
    public void syncSingersFromLibrary() {
        database.beginTransaction();
        try {
            List<MusicInfo> musicList = getAllMusicSorted();
            List<SingerInfo> singers = MusicGrouper.groupSingers(musicList);
            syncSingers(singers);
            insertSingers(singers);
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Compares stored singers with a freshly grouped list keyed by name; if two entries share a
     * name, the later one wins in the map. A stored singer missing from the new list is deleted,
     * and one whose count changed gets the new count. For example, stored A=3 and B=2 against new
     * A=5 updates A to 5 and deletes B.
     */
    public final void syncSingers(List<SingerInfo> singers) {
        List<SingerInfo> storedSingers = getAllSingersList();
        Map<String, SingerInfo> singerMap = new HashMap<>();
        for (SingerInfo s : singers) singerMap.put(s.getName(), s);
        for (SingerInfo singer : storedSingers) {
            String singerName = singer.getName();
            SingerInfo newSinger = singerMap.get(singerName);
            if (newSinger == null) {
                deleteSinger(singerName);
                continue;
            }
            // Looks the singer up in the map again; this gives the same entry as newSinger.
            int newCount = singerMap.get(singerName).getCount();
            if (singer.getCount() != newCount) {
                updateSingerCount(singer.getName(), newCount);
            }
        }
    }

    /**
     * Deletes singer rows whose decoded column matches name.
     */
    public final void deleteSinger(String name) {
        String whereClause = StringDecoder.decode(new byte[]{}, new byte[]{});
        database.delete(StringDecoder.decode(new byte[]{}, new byte[]{}), whereClause, new String[]{name});
    }

    /**
     * Keys the fresh albums by code() and walks the stored albums. An album whose code is absent
     * is deleted by name and singer. A changed count is written through updateAlbumCount, which
     * matches by album name alone and deletes the row when the count is 0.
     */
    public final void syncAlbums(List<AlbumInfo> albums) {
        Map<Integer, AlbumInfo> albumMap = new HashMap<>();
        for (AlbumInfo a : albums) albumMap.put(a.code(), a);
        List<AlbumInfo> storedAlbums = getAllAlbums();
        for (AlbumInfo album : storedAlbums) {
            AlbumInfo newAlbumInfo = albumMap.get(album.code());
            if (newAlbumInfo == null) {
                deleteAlbum(album.getName(), album.getSinger());
                continue;
            }
            int newCount = newAlbumInfo.getCount();
            if (album.getCount() != newCount) {
                updateAlbumCount(album.getName(), newCount);
            }
        }
    }

    /**
     * Deletes album rows matching both name and singer, bound in that order.
     */
    public final void deleteAlbum(String name, String singer) {
        String whereClause = StringDecoder.decode(new byte[]{}, new byte[]{});
        database.delete(StringDecoder.decode(new byte[]{}, new byte[]{}), whereClause, new String[]{name, singer});
    }

    /**
     * Returns whether a song with this path is already stored. As a side effect, a stored row with
     * an empty uri gets musicUri and songId written into it.
     */
    public final boolean checkMusicExists(String path, String musicUri, long songId) {
        String whereClause = StringDecoder.decode(new byte[]{}, new byte[]{});
        Cursor cursor = database.query(StringDecoder.decode(new byte[]{}, new byte[]{}), null, whereClause, new String[]{path}, null, null, null);
        boolean exists = false;
        // A null cursor or an empty result means the path is not stored.
        if (cursor != null && cursor.moveToFirst()) exists = true;
        if (exists) {
            String uri = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
            // Fill in the uri and song id for rows stored without them
            if (TextUtils.isEmpty(uri)) {
                ContentValues values = new ContentValues();
                values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), musicUri);
                values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), songId);
                database.update(StringDecoder.decode(new byte[]{}, new byte[]{}), values, whereClause, new String[]{path});
            }
        }
        cursor.close();
        return exists;
    }

    /**
     * Inserts each song whose path is not stored yet. Because each insert happens right away, a
     * second song with the same path later in the list finds the first in the database and is
     * skipped.
     */
    public void saveMusicList(List<MusicInfo> musics) {
        Log.d(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (MusicInfo music : musics) {
            String path = music.getPath();
            long songId = music.getSongId();
            if (checkMusicExists(path, music.getUri(), songId)) continue;
            insertMusic(music);
        }
    }

    /**
     * Reads the stored play count for id, adds one and writes it back, all in one transaction. For
     * example, a stored count of 4 becomes 5. If no row matches, getInt on the empty cursor
     * throws, the error is printed and nothing is written.
     */
    public void incrementPlayCount(String id) {
        Cursor cursor = null;
        ContentValues values = new ContentValues();
        database.beginTransaction();
        try {
            String where = StringDecoder.decode(new byte[]{}, new byte[]{});
            cursor = database.query(StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{}, where, new String[]{id}, null, null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            cursor.moveToFirst();
            int playCount = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{}))) + 1;
            values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), playCount);
            database.update(StringDecoder.decode(new byte[]{}, new byte[]{}), values, StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{id});
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
            if (cursor != null) cursor.close();
        }
    }

    /**
     * Adds one link row between a play list and a song. Duplicates are not checked here;
     * containsPlayListSong does that check.
     */
    public void insertPlayListSong(int playListId, int songId) {
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), playListId);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), songId);
        database.insert(StringDecoder.decode(new byte[]{}, new byte[]{}), null, values);
    }

    /**
     * Runs a decoded statement, then deletes the link rows matching playListId and songId, bound
     * in that order even though songId is the first parameter. Returns the number of rows deleted,
     * or 0 when the delete throws; a failure in execSQL is not caught.
     */
    public int deletePlayListSong(int songId, int playListId) {
        int count = 0;
        database.execSQL(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            count = database.delete(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{playListId + "", songId + ""});
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    /**
     * Inserts one singer with its name, count and image, plus a sort order one higher than the
     * value in column 0 of a decoded query. If that query returns no row, the sort order is 1; if
     * it returns 7, the singer gets 8.
     */
    public final void insertSinger(SingerInfo singerInfo) {
        ContentValues values = new ContentValues();
        Cursor cursor = null;
        try {
            values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), singerInfo.getName());
            values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), singerInfo.getCount());
            values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), singerInfo.getImageArtUri());
            String sql = StringDecoder.decode(new byte[]{}, new byte[]{});
            cursor = database.rawQuery(sql, null);
            int sortOrder = 1;
            if (cursor.moveToFirst()) sortOrder = 1 + cursor.getInt(0);
            values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sortOrder);
            database.insert(StringDecoder.decode(new byte[]{}, new byte[]{}), null, values);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
    }

    /**
     * Inserts only singers whose name is not yet stored, checking each name with a separate query.
     */
    public final void insertSingers(List<SingerInfo> singers) {
        for (SingerInfo singer : singers) {
            if (!singerExists(singer.getName())) {
                insertSinger(singer);
            }
        }
    }

    /**
     * Inserts one album with name, singer, count, image and album id, and gives it a sort order of
     * one more than column 0 of a decoded query, or 1 when that query has no row. Exceptions are
     * printed and the album is skipped.
     */
    public final void insertAlbum(AlbumInfo albumInfo) {
        ContentValues values = new ContentValues();
        Cursor cursor = null;
        try {
            values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), albumInfo.getName());
            values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), albumInfo.getSinger());
            values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), albumInfo.getCount());
            String img = albumInfo.getImageArtUri();
            values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), img);
            values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), albumInfo.getAlbumId());
            String sql = StringDecoder.decode(new byte[]{}, new byte[]{});
            cursor = database.rawQuery(sql, null);
            int sortOrder = 1;
            if (cursor.moveToFirst()) sortOrder = 1 + cursor.getInt(0);
            values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sortOrder);
            database.insert(StringDecoder.decode(new byte[]{}, new byte[]{}), null, values);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
    }


    /**
     * Inserts an album only when no row matches both its name and its singer, so the same album
     * name under two singers gives two rows.
     */
    public final void insertAlbums(List<AlbumInfo> albums) {
        for (AlbumInfo album : albums) {
            if (!albumExists(album.getName(), album.getSinger())) {
                insertAlbum(album);
            }
        }
    }

    /**
     * Stores one song built by toContentValues and adds a sort order taken from column 0 of a
     * decoded query plus one, or 1 when that query has no row. A failed insert is printed and does
     * not stop the caller's loop.
     */
    public void insertMusic(MusicInfo musicInfo) {
        Cursor cursor = null;
        try {
            ContentValues cv = toContentValues(musicInfo);
            String sql = StringDecoder.decode(new byte[]{}, new byte[]{});
            cursor = database.rawQuery(sql, null);
            int sortOrder = 1;
            if (cursor.moveToFirst()) sortOrder = 1 + cursor.getInt(0);
            cv.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sortOrder);
            database.insert(StringDecoder.decode(new byte[]{}, new byte[]{}), null, cv);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
    }

    /**
     * Copies thirteen fields of the song into decoded column names. If a getter throws partway
     * through, the fields already copied are returned and the rest are missing.
     */
    public ContentValues toContentValues(MusicInfo music) {
        ContentValues values = new ContentValues();
        try {
            values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), music.getName());
            values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), music.getSinger());
            values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), music.getAlbum());
            values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), music.getDuration());
            values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), music.getPath());
            values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), music.getParentPath());
            values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), music.getLove());
            values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), music.getFirstLetter());
            values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), music.getImageArtUri());
            values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), music.getAddTime());
            values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), music.getSongId());
            values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), music.getUri());
            values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), music.getAlbumId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return values;
    }

    /**
     * Checks for any row matching both name and singer.
     */
    public final boolean albumExists(String name, String singer) {
        String where = StringDecoder.decode(new byte[]{}, new byte[]{});
        Cursor cursor = database.query(StringDecoder.decode(new byte[]{}, new byte[]{}), null, where, new String[]{name, singer}, null, null, null);

        boolean exists = false;
        if (cursor != null && cursor.moveToFirst()) exists = true;
        cursor.close();
        return exists;
    }

    /**
     * True when at least one stored row matches name.
     */
    public final boolean singerExists(String name) {
        String where = StringDecoder.decode(new byte[]{}, new byte[]{});
        Cursor cursor = database.query(StringDecoder.decode(new byte[]{}, new byte[]{}), null, where, new String[]{name}, null, null, null);
        boolean exists = false;
        if (cursor != null && cursor.moveToFirst()) exists = true;
        cursor.close();
        return exists;
    }

    /**
     * Returns every stored song with a decoded order clause and no filter.
     */
    public List<MusicInfo> getAllMusic() {
        Cursor cursor = null;
        List<MusicInfo> musics = new ArrayList<>();
        database.beginTransaction();
        try {
            cursor = database.query(StringDecoder.decode(new byte[]{}, new byte[]{}), null, null, null, null, null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            musics = cursorToMusicList(cursor);
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
            if (cursor != null) cursor.close();
        }
        return musics;
    }

    /**
     * Reads singers with a decoded selection and an empty argument array, converted through
     * cursorToSingers.
     */
    public List<SingerInfo> getAllSingers(String keyword) {
        Cursor cursor = null;
        List<SingerInfo> singers = new ArrayList<>();
        database.beginTransaction();
        try {
            String where = StringDecoder.decode(new byte[]{}, new byte[]{});
            cursor = database.query(StringDecoder.decode(new byte[]{}, new byte[]{}), null, where, new String[]{}, null, null, null);
            singers = cursorToSingers(cursor);
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
            if (cursor != null) cursor.close();
        }
        return singers;
    }

    /**
     * Returns all stored singer rows unfiltered; syncSingers treats this as the stored side of its
     * comparison.
     */
    public List<SingerInfo> getAllSingersList() {
        Log.d(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Cursor cursor = null;
        List<SingerInfo> singers = new ArrayList<>();
        database.beginTransaction();
        try {
            cursor = database.query(StringDecoder.decode(new byte[]{}, new byte[]{}), null, null, null, null, null, null);
            singers = cursorToSingers(cursor);
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
            if (cursor != null) cursor.close();
        }
        return singers;
    }

    /**
     * Returns all songs in a decoded sort order. The grouping done by MusicGrouper receives the
     * songs in this order.
     */
    public List<MusicInfo> getAllMusicSorted() {
        Log.d(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Cursor cursor = null;
        List<MusicInfo> musics = new ArrayList<>();
        database.beginTransaction();
        try {
            String order = StringDecoder.decode(new byte[]{}, new byte[]{});
            cursor = database.query(StringDecoder.decode(new byte[]{}, new byte[]{}), null, null, null, null, null, order);
            musics = cursorToMusicList(cursor);
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
            if (cursor != null) cursor.close();
        }
        return musics;
    }

    /**
     * Reads one path per row from a decoded query and builds a folder entry for each. The song
     * count comes from a separate countFolderMusic query per folder. The display name is the last
     * path segment, so "/storage/Music/Rock" is named "Rock".
     */
    public List<FolderInfo> getFolders() {
        Cursor cursor = null;
        List<FolderInfo> folders = new ArrayList<>();
        database.beginTransaction();
        try {
            String sql = StringDecoder.decode(new byte[]{}, new byte[]{});
            cursor = database.rawQuery(sql, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    int count = countFolderMusic(path);
                    File file = new File(path);
                    String name = file.getName();
                    FolderInfo folderInfo = new FolderInfo();
                    folderInfo.setPath(path);
                    folderInfo.setCount(count);
                    folderInfo.setName(name);
                    folders.add(folderInfo);
                }
            }

            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
            if (cursor != null) cursor.close();
        }
        return folders;
    }

    /**
     * Runs a decoded statement, then deletes rows matching id from three decoded tables, with no
     * transaction around them. If one step throws, the earlier deletes stay applied.
     */
    public void deleteMusic(int id) {
        String sql = StringDecoder.decode(new byte[]{}, new byte[]{});
        database.execSQL(sql);
        database.delete(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{id + ""});

        database.delete(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{id + ""});

        database.delete(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{id + ""});
    }

    /**
     * Walks every stored song, deleting it through deleteMusic and then deleting rows matching its
     * singer and its album. Songs that share a singer repeat the same deletes; the later ones
     * match nothing.
     */
    public void deleteAllMusic() {
        Iterator<MusicInfo> iterator = getAllMusicSorted().iterator();
        while (iterator.hasNext()) {
            MusicInfo music = iterator.next();
            int id = music.getId();
            String[] singerArgs = new String[]{music.getSinger()};
            String album = music.getAlbum();
            deleteMusic(id);
            database.delete(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), singerArgs);
            database.delete(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{album});
        }
    }

    /**
     * Maps each row's id to its add time from a decoded table. If an id appears twice, the later
     * row overwrites the earlier one.
     */
    public Map<Integer, Long> getAddTimeMap() {
        Cursor cursor = null;
        Map<Integer, Long> map = new HashMap<>();
        database.beginTransaction();
        try {
            cursor = database.query(StringDecoder.decode(new byte[]{}, new byte[]{}), null, null, null, null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    int id = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    long addTime = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    map.put(id, addTime);
                }
            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
            if (cursor != null) cursor.close();
        }
        return map;
    }

    /**
     * Creates a play list with the given name and a cover taken from CoverImages.nextCover().
     * Returns the new row id, or -1 when SQLiteDatabase.insert fails.
     */
    public long insertPlayList(String name) {
        ContentValues cv = new ContentValues();
        cv.put(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
        cv.put(StringDecoder.decode(new byte[]{}, new byte[]{}), CoverImages.nextCover());
        long id = database.insert(StringDecoder.decode(new byte[]{}, new byte[]{}), null, cv);
        return id;
    }

    /**
     * Writes image into the decoded column of the rows matching id.
     */
    public void updateSingerAvatar(String id, String image) {
        ContentValues cv = new ContentValues();
        cv.put(StringDecoder.decode(new byte[]{}, new byte[]{}), image);
        database.update(StringDecoder.decode(new byte[]{}, new byte[]{}), cv,
                StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{id});

    }

    /**
     * Lists play lists in a decoded order. For each one, a second query over the link table fills
     * the song count. The id column is read as text and parsed; a non-numeric value throws
     * NumberFormatException, which is not caught here.
     */
    public List<PlayListInfo> getPlayLists() {
        Cursor cursor = null;
        List<PlayListInfo> lists = new ArrayList<>();
        cursor = database.query(StringDecoder.decode(new byte[]{}, new byte[]{}), null, null, null, null, null,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        while (cursor.moveToNext()) {
            String image = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
            PlayListInfo listInfo = new PlayListInfo();
            int id = Integer.valueOf(cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{}))));
            listInfo.setId(id);

            listInfo.setName(cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{}))));
            // The number of songs in the list is the size of its rows
            Cursor csr = database.query(StringDecoder.decode(new byte[]{}, new byte[]{}), null, StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{id + ""}, null, null, null);
            listInfo.setCount(csr.getCount());
            csr.close();
            listInfo.setImageArtUri(image);
            lists.add(listInfo);
        }
        cursor.close();
        return lists;
    }

    /**
     * Removes the play list row matching id.
     */
    public void deletePlayList(int id) {
        database.delete(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{id + ""});
    }

    /**
     * Sets the image column of the album rows matching id.
     */
    public void updateAlbumAvatar(String id, String image) {
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), image);
        database.update(StringDecoder.decode(new byte[]{}, new byte[]{}), values, StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{id});
    }

    /**
     * Updates a single decoded value column for the row whose key column matches key.
     */
    public void updateValueByKey(String key, String value) {
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        database.update(StringDecoder.decode(new byte[]{}, new byte[]{}), values, StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{key});
    }

    /**
     * Returns column 0 of the first row of a decoded counting query bound to path; getFolders
     * calls it once per folder.
     */
    public final int countFolderMusic(String path) {
        Cursor cursor = database.rawQuery(StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{path});
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        cursor.close();
        return count;
    }

    /**
     * Turns album rows into AlbumInfo objects and closes the cursor in finally. It returns null
     * for a null cursor. If a row fails, the albums read before it are kept.
     */
    public final List<AlbumInfo> cursorToAlbums(Cursor cursor) {
        List<AlbumInfo> list = null;
        if (cursor != null) {
            try {
                list = new ArrayList<>();
                while (cursor.moveToNext()) {
                    int id = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode(new byte[]{-4, 59}, new byte[]{})));
                    int count = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode(new byte[]{35, 56, 55, -95, 65, 10, 71, -11, 50, 50, 43}, new byte[]{})));
                    String imageArtUri = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{20, -24, -77, 82, 107, 55, -3, 76, 9, -38, -89, 71, 103}, new byte[]{})));
                    String name = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{-4, -30, -6, 5}, new byte[]{})));
                    String singer = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{71, -80, -103, 83, -127, -112}, new byte[]{})));

                    // Replace a missing cover with a generated one and store it
                    if (TextUtils.isEmpty(imageArtUri)) {
                        imageArtUri = CoverImages.nextCover();
                        updateAlbumImage("" + id, imageArtUri);
                    } else if (!imageArtUri.startsWith(StringDecoder.decode(new byte[]{-103, 22, 28, 83, -69, 96, 47, -123, -118, 29, 11, 78, -95, 123, 40, -50}, new byte[]{}))
                            && !new File(imageArtUri).exists()) {
                        imageArtUri = CoverImages.nextCover();
                        updateAlbumImage("" + id, imageArtUri);
                    }
                    int albumId = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode(new byte[]{-2, -92, 76, 107, -10, -45, 57, -112}, new byte[]{})));

                    AlbumInfo albumInfo = new AlbumInfo();
                    albumInfo.setId(id);
                    albumInfo.setName(name);
                    albumInfo.setSinger(singer);
                    albumInfo.setCount(count);
                    albumInfo.setImageArtUri(imageArtUri);
                    // The integer album id is stored on the bean as text.
                    albumInfo.setAlbumId("" + albumId);
                    list.add(albumInfo);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Converts singer rows the same way as cursorToAlbums: it returns null for a null cursor,
     * keeps the rows read before a failure, and always closes the cursor.
     */
    public final List<SingerInfo> cursorToSingers(Cursor cursor) {
        List<SingerInfo> list = null;
        if (cursor != null) {
            try {
                list = new ArrayList<>();
                while (cursor.moveToNext()) {
                    int id = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode(new byte[]{-16, 14}, new byte[]{})));
                    int count = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode(new byte[]{-35, -56, 74, -81, -45, -97, -57, -24, -52, -62, 86}, new byte[]{})));
                    String imageArtUri = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{79, -14, 52, -27, 52, -105, 126, -60, 82, -64, 32, -16, 56}, new byte[]{})));
                    String name = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{-53, 109, 62, 66}, new byte[]{})));

                    // Replace a missing cover with a generated one and store it
                    if (TextUtils.isEmpty(imageArtUri)) {
                        imageArtUri = CoverImages.nextCover();
                        updateSingerImage("" + id, imageArtUri);
                    } else if (!imageArtUri.startsWith(StringDecoder.decode(new byte[]{124, 62, -91, 85, -87, -106, 112, 81, 111, 53, -78, 72, -77, -115, 119, 26}, new byte[]{}))
                            && !new File(imageArtUri).exists()) {
                        imageArtUri = CoverImages.nextCover();
                        updateSingerImage("" + id, imageArtUri);
                    }

                    SingerInfo singerInfo = new SingerInfo();
                    singerInfo.setId(id);
                    singerInfo.setName(name);
                    singerInfo.setCount(count);
                    singerInfo.setImageArtUri(imageArtUri);
                    list.add(singerInfo);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Turns song rows into MusicInfo objects with all fourteen columns read. It returns an empty
     * list, not null, for a null cursor, and closes the cursor when done.
     */
    public List<MusicInfo> cursorToMusicList(Cursor cursor) {
        List<MusicInfo> list = new ArrayList<>();
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    int id = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode(new byte[]{111, -11}, new byte[]{})));
                    String name = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{-81, 127, 71, -28}, new byte[]{})));
                    String singer = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{-117, -107, 72, 119, -122, -96}, new byte[]{})));
                    String album = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{26, -17, 65, 82, -61}, new byte[]{})));
                    String duration = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{-124, -68, 28, -56, -113, 114, 14, -50}, new byte[]{})));
                    String path = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{-33, -73, -35, 100}, new byte[]{})));
                    String parentPath = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{-47, -70, -70, -18, -101, -117, 77, 58, -64, -81, -96}, new byte[]{})));
                    int love = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode(new byte[]{21, 110, 95, 59}, new byte[]{})));
                    String firstLetter = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{58, 15, 27, 9, 47, -75, 35, -7, 40, 18, 12, 8}, new byte[]{})));
                    String imageArtUri = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{110, 27, -88, -38, -21, 120, 117, 104, 115, 41, -68, -49, -25}, new byte[]{})));
                    long addTime = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode(new byte[]{109, 8, 20, -53, 109, -87, 2, -81}, new byte[]{})));
                    int songId = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode(new byte[]{-1, -89, 113, 112, 20, -46, -30}, new byte[]{})));
                    String musicUri = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{-120, -67, -88, 88, 96, -46, -42, -55}, new byte[]{})));
                    int albumId = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode(new byte[]{75, -2, -103, 114, 102, 41, 84, 108}, new byte[]{})));

                    MusicInfo musicInfo = new MusicInfo();
                    musicInfo.setId(id);
                    musicInfo.setName(name);
                    musicInfo.setSinger(singer);
                    musicInfo.setAlbum(album);
                    musicInfo.setPath(path);
                    musicInfo.setParentPath(parentPath);
                    musicInfo.setLove(love);
                    musicInfo.setDuration(duration);
                    musicInfo.setFirstLetter(firstLetter);

                    // Replace a missing cover with a generated one and store it
                    if (TextUtils.isEmpty(imageArtUri)) {
                        String cover = CoverImages.nextCover();
                        imageArtUri = cover;
                        updateMusicImage(id + "", cover);
                    } else {
                        if (!imageArtUri.startsWith(StringDecoder.decode(new byte[]{85, -82, -16, 21, 68, -12, 55, -18, 70, -91, -25, 8, 94, -17, 48, -91}, new byte[]{}))) {
                            if (!new File(imageArtUri).exists()) {
                                String cover = CoverImages.nextCover();
                                imageArtUri = cover;
                                updateMusicImage(id + "", cover);
                            }
                        }
                    }
                    musicInfo.setImageArtUri(imageArtUri);
                    musicInfo.setAddTime(addTime);
                    musicInfo.setSongId(songId);
                    musicInfo.setUri(musicUri);
                    musicInfo.setAlbumId(albumId);
                    list.add(musicInfo);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Builds songs from ten columns and takes the add time from time instead of the row. Unlike
     * cursorToMusicList, it leaves song id, uri and album id unset and keeps the stored cover
     * unchanged.
     */
    public List<MusicInfo> cursorToMusicWithTime(Cursor cursor, Map<Integer, Long> time) {
        List<MusicInfo> list = null;
        if (cursor != null) {
            try {
                list = new ArrayList<>();
                while (cursor.moveToNext()) {
                    int id = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    String name = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    String singer = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    String album = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    String duration = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    String path = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    String parentPath = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    int love = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    String firstLetter = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    String imageArtUri = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));

                    MusicInfo musicInfo = new MusicInfo();
                    musicInfo.setId(id);
                    musicInfo.setName(name);
                    musicInfo.setSinger(singer);
                    musicInfo.setAlbum(album);
                    musicInfo.setPath(path);
                    musicInfo.setParentPath(parentPath);
                    musicInfo.setLove(love);
                    musicInfo.setDuration(duration);
                    musicInfo.setFirstLetter(firstLetter);
                    musicInfo.setImageArtUri(imageArtUri);
                    // The add time for each row is looked up in the caller's map by row id, so
                    // getMusicByIds must pass the same map whose keys it bound as arguments.
                    musicInfo.setAddTime(time.get(id));
                    list.add(musicInfo);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cursor.close();
            }
        }
        return list;
    }

}
