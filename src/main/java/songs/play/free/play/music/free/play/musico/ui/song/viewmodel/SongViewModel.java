/*
 * Handles song removal and list refresh against the shared MusicDatabase, keeping singer and album
 * counts and the player queue in step. Each removal path first deletes the database row, then
 * recounts the song's singer and album, so the counts are taken after the row is gone.
 * deleteSongFile and scanSongFile then rescan the media path, post five RxBus events and drop any
 * queue entry whose id matches the song. requestSongList loads the sorted library on the io
 * scheduler into songList.
 */
package songs.play.free.play.music.free.play.musico.ui.song.viewmodel;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import java.io.File;
import java.util.List;

import com.hwangjr.rxbus.RxBus;

import player.PlayerManager;

import app.res.StringDecoder;

import app.config.AppConfig;

import app.db.MusicDatabase;

import songs.play.free.play.music.free.play.musico.MusicApplication;
import songs.play.free.play.music.free.play.musico.base.BaseViewModel;

import media.PlayItem;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class SongViewModel extends BaseViewModel {
    public MutableLiveData songList;
    public MusicDatabase repository;

    public SongViewModel() {
        super();
        songList = new MutableLiveData();
        repository = MusicDatabase.getInstance();
    }

    /**
     * Deletes only the database record and updates counts; the file and the play queue are left
     * alone.
     */
    public void deleteSong(int id, String singer, String album) {
        repository.deleteMusic(id);
        updateSingerCount(singer);
        updateAlbumCount(album);
    }

    public void deleteSongFile(int id, String singer, String album, String path, String uri) {
        repository.deleteMusic(id);
        updateSingerCount(singer);
        updateAlbumCount(album);
        // Below API 29 the file is deleted directly and, only if that succeeds, the matching
        // content resolver row is removed with the path as selection argument; on API 29 and later
        // this block is skipped.
        if (Build.VERSION.SDK_INT < 29) {
            File file = new File(path);
            if (file.exists() && file.delete()) {
                MusicApplication.getInstance().getContentResolver().delete(Uri.parse(uri),
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}),
                        new String[] { path });
            }
        }
        // Rescanning the path asks the system media scanner to update its entry, whether or not
        // the file was deleted above.
        MediaScannerConnection.scanFile(MusicApplication.getInstance(), new String[] { path }, null, null);
        // Notifies bus subscribers under five decoded tags, each with an empty payload.
        RxBus.get().post(StringDecoder.decode(new byte[]{},
                new byte[]{}), "");
        RxBus.get().post(StringDecoder.decode(new byte[]{},
                new byte[]{}), "");
        RxBus.get().post(StringDecoder.decode(new byte[]{},
                new byte[]{}), "");
        RxBus.get().post(StringDecoder.decode(new byte[]{},
                new byte[]{}), "");
        RxBus.get().post(StringDecoder.decode(new byte[]{},
                new byte[]{}), "");
        PlayerManager.ensureInitialized();
        List<PlayItem> queue = (List<PlayItem>) PlayerManager.getPlayer().getPlayList();
        String queueId;
        // Queue ids are compared as text: for song 42, a queue id of 42 followed by the prefix and
        // more text is cut back to 42, and removeItem is called with that trimmed id.
        for (PlayItem playItem : queue) {
            queueId = playItem.getId();
            // queue ids may carry extra text after the prefix; keep the song id only
            if (queueId.contains(AppConfig.idPrefix)) {
                // split treats the prefix as a regular expression and keeps the part before its
                // first match.
                queueId = queueId.split(AppConfig.idPrefix)[0];
            }
            if (TextUtils.equals(queueId, "" + id)) {
                PlayerManager.ensureInitialized();
                PlayerManager.getPlayer().removeItem(queueId);
            }
        }
    }

    /**
     * Same cleanup as deleteSongFile except that the file itself is never deleted: only the
     * record, counts, scan, bus events and queue entry are handled.
     */
    public void scanSongFile(int id, String singer, String album, String path) {
        repository.deleteMusic(id);
        updateSingerCount(singer);
        updateAlbumCount(album);
        MediaScannerConnection.scanFile(MusicApplication.getInstance(), new String[]{path}, null, null);
        RxBus.get().post(StringDecoder.decode(new byte[]{},
                new byte[]{}), "");
        RxBus.get().post(StringDecoder.decode(new byte[]{},
                new byte[]{}), "");
        RxBus.get().post(StringDecoder.decode(new byte[]{},
                new byte[]{}), "");
        RxBus.get().post(StringDecoder.decode(new byte[]{},
                new byte[]{}), "");
        RxBus.get().post(StringDecoder.decode(new byte[]{},
                new byte[]{}), "");
        PlayerManager.ensureInitialized();
        List<PlayItem> items = (List<PlayItem>) PlayerManager.getPlayer().getPlayList();
        for (PlayItem item : items) {
            String itemId = item.getId();
            // queue ids may carry extra text after the prefix; keep the song id only
            if (itemId.contains(AppConfig.idPrefix)) {
                itemId = itemId.split(AppConfig.idPrefix)[0];
            }
            if (TextUtils.equals(itemId, "" + id)) {
                PlayerManager.ensureInitialized();
                PlayerManager.getPlayer().removeItem(itemId);
            }
        }
    }

    /**
     * Posts the full sorted library; postValue is needed because this runs on the io scheduler,
     * not the main thread.
     */
    public final void refreshSongList(ObservableEmitter emitter) {
        List songItems = repository.getAllMusicSorted();
        songList.postValue(songItems);
    }

    public void requestSongList() {
        disposables.add(Observable.create(emitter -> {
                    refreshSongList(emitter);
                }).subscribeOn(Schedulers.io())
                .subscribe());
    }

    public void removeFromPlayList(int songId, int playListId) {
        repository.deletePlayListSong(songId, playListId);
    }

    /**
     * Recounts the album's songs and writes that number back, so it must run after any row change
     * it should reflect.
     */
    public final void updateAlbumCount(String album) {
        int count = repository.countAlbumMusic(album);
        repository.updateAlbumCount(album, count);
    }

    public void syncAlbums() {
        repository.syncAlbumsFromLibrary();
    }

    public void syncSingers() {
        repository.syncSingersFromLibrary();
    }

    public final void updateSingerCount(String singer) {
        int count = repository.countSingerMusic(singer);
        repository.updateSingerCount(singer, count);
    }
}
