/*
 * Rebuilds the app's song store from MediaStore when subscribed. It reads every audio row flagged
 * as music, keeps only rows whose file still exists, caches a cover thumbnail per song and builds
 * a MusicInfo for each. The path-to-cover map then goes to the view model's removeMissingSongs and
 * the song list to its repository's syncMusicLibrary. Only then is the song count emitted as a
 * string and the stream completed. All helpers and shared state come from the
 * ScanLocationMediaViewModel passed in.
 */
package songs.play.free.play.music.free.play.musico.ui.main.viewmodel;

import android.content.ContentUris;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import app.media.CoverImages;

import songs.play.free.play.music.free.play.musico.MusicApplication;
import songs.play.free.play.music.free.play.musico.bean.MusicInfo;

/**
 * Reads the device's audio from MediaStore, drops library rows whose files are gone and stores the new songs.
 */
public class ScanMediaOnSubscribe implements ObservableOnSubscribe<String> {

    public final ScanLocationMediaViewModel viewModel;

    public ScanMediaOnSubscribe(ScanLocationMediaViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) {
        viewModel.isScanning = true;
        List<MusicInfo> musics = new ArrayList<>();
        Map<String, String> covers = new HashMap<>();
        Uri audioUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        // A null projection returns every column; the selection keeps only rows whose IS_MUSIC
        // value is non-zero.
        Cursor cursor = MusicApplication.getInstance().getContentResolver().query(audioUri, null,
                MediaStore.Audio.Media.IS_MUSIC + " != 0", null, null);
        // A null cursor skips the loop, so the library is synced with an empty list and "0" is
        // emitted.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
                // MediaStore can keep rows for files that are gone; those rows are skipped here,
                // so they reach neither the list nor the cover map.
                if (TextUtils.isEmpty(path) || !new File(path).exists()) {
                    continue;
                }
                long songId = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID));
                String name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE));
                // A row without a title falls back to the file name, e.g. "track01.mp3".
                if (TextUtils.isEmpty(name)) {
                    name = new File(path).getName();
                }
                Uri contentUri = ContentUris.withAppendedId(audioUri, songId);
                // cover stays empty when no thumbnail loads; otherwise it holds whatever
                // CoverImages.saveBitmap returns for a bitmap saved in the cache directory under
                // the song id.
                String cover = "";
                Bitmap thumbnail = viewModel.loadThumbnail(contentUri);
                if (thumbnail != null) {
                    cover = CoverImages.saveBitmap(MusicApplication.getInstance().getCacheDir().getPath(), thumbnail, "" + songId);
                }
                MusicInfo music = new MusicInfo();
                music.setName(name);
                music.setSinger(viewModel.normalizeName(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST))));
                music.setAlbum(viewModel.normalizeName(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM))));
                music.setDuration("" + cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION)));
                music.setPath(path);
                music.setParentPath(new File(path).getParent());
                music.setFirstLetter(name.substring(0, 1).toUpperCase());
                music.setImageArtUri(cover);
                // DATE_ADDED is in seconds; multiplying by 1000 gives milliseconds, e.g. 12
                // becomes 12000.
                music.setAddTime(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_ADDED)) * 1000);
                music.setSongId(songId);
                music.setUri(contentUri.toString());
                music.setAlbumId(cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID)));
                musics.add(music);
                // The map is keyed by path, so a duplicate path keeps the last cover while musics
                // keeps both rows.
                covers.put(path, cover);
            }
            cursor.close();
        }
        viewModel.removeMissingSongs(covers);
        viewModel.repository.syncMusicLibrary(musics);
        // Subscribers receive the number of songs found in this scan, not the number newly stored.
        emitter.onNext("" + musics.size());
        emitter.onComplete();
    }
}
