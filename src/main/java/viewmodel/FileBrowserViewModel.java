/*
 * Looks up library songs for file-browser selections on the io scheduler and publishes them
 * through three LiveData fields, one for each caller: the folder list, playback and the item menu.
 * Each load wraps repository calls in an Observable whose emitter is never used. The result is
 * posted with postValue because it is produced off the main thread. The subscriptions sit in the
 * base class's disposables, which release clears.
 */
package viewmodel;

import androidx.lifecycle.MutableLiveData;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import app.db.MusicDatabase;

import songs.play.free.play.music.free.play.musico.base.BaseViewModel;
import songs.play.free.play.music.free.play.musico.bean.MusicInfo;

/**
 * Looks up the library songs of the files and folders picked in the file browser.
 */
public class FileBrowserViewModel extends BaseViewModel {
    public final MutableLiveData<List<MusicInfo>> musicListLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<MusicInfo>> playbackSongs = new MutableLiveData<>();
    public final MutableLiveData<List<MusicInfo>> menuSongs = new MutableLiveData<>();
    public MusicDatabase repository = MusicDatabase.getInstance();

    /**
     * dir is not used; the list is built from paths alone.
     */
    public void loadFolder(String dir, List<String> paths) {
        disposables.add(Observable.create(emitter -> musicListLiveData.postValue(findSongs(paths)))
                .subscribeOn(Schedulers.io())
                .subscribe());
    }

    /**
     * A directory path is passed as it is to findMusicBySinger; any other path leads to a lookup
     * of each sibling path through findSongs.
     */
    public void loadSongs(String path, List<String> siblings) {
        disposables.add(Observable.create(emitter -> playbackSongs.postValue(new File(path).isDirectory()
                        ? repository.findMusicBySinger(path) : findSongs(siblings)))
                .subscribeOn(Schedulers.io())
                .subscribe());
    }

    public void loadSong(String path) {
        disposables.add(Observable.create(emitter -> menuSongs.postValue(repository.findMusicByKey(path)))
                .subscribeOn(Schedulers.io())
                .subscribe());
    }

    /**
     * Concatenates the repository matches of each path in order. An empty paths list gives an
     * empty result, and a path listed twice adds its songs twice.
     */
    public final List<MusicInfo> findSongs(List<String> paths) {
        List<MusicInfo> songs = new ArrayList<>();
        for (String path : paths) {
            songs.addAll(repository.findMusicByKey(path));
        }
        return songs;
    }

    public void release() {
        // Disposes every subscription the load methods added.
        disposables.clear();
    }
}
