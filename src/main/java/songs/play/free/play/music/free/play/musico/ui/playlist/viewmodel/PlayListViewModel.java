/*
 * Adds songs to playlists, deletes playlists and publishes playlist lists, each with one built-in
 * entry placed first. addSongToPlaylist and deletePlaylist run on the caller's thread. The two
 * load methods run their query on Schedulers.computation() and post to LiveData. The context
 * inherited from BaseViewModel supplies strings and toasts.
 */
package songs.play.free.play.music.free.play.musico.ui.playlist.viewmodel;

import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import com.hwangjr.rxbus.RxBus;

import app.res.ConstIds;
import app.res.SecondaryResIds;
import app.res.StringDecoder;

import songs.play.free.play.music.free.play.musico.base.BaseViewModel;
import songs.play.free.play.music.free.play.musico.bean.PlayListInfo;

import app.db.MusicDatabase;

import app.media.CoverImages;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class PlayListViewModel extends BaseViewModel {

    public MutableLiveData<Boolean> playlistsState = new MutableLiveData<>();

    public MutableLiveData<List<PlayListInfo>> allPlaylists = new MutableLiveData<>();

    public MutableLiveData<List<PlayListInfo>> playlistsWithDefault = new MutableLiveData<>();

    public MutableLiveData<Boolean> pendingPlaylists = new MutableLiveData<>();

    public MusicDatabase repository;

    public PlayListViewModel() {
        repository = MusicDatabase.getInstance();
    }

    /**
     * Runs on the calling thread and shows a Toast, so it needs a thread with a Looper. A
     * duplicate only shows the already-added toast: nothing is inserted and nothing is posted on
     * RxBus.
     */
    public void addSongToPlaylist(int playlistId, int songId) {
        if (repository.containsPlayListSong(playlistId, songId)) {
            Toast.makeText(context, context.getString(SecondaryResIds.alreadyInPlaylist), Toast.LENGTH_SHORT).show();
        } else {
            repository.insertPlayListSong(playlistId, songId);

            // Posts an RxBus event with an empty string payload under the decoded tag, so
            // subscribers to that tag can react to the insert.
            RxBus.get().post(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            Toast.makeText(context, context.getString(SecondaryResIds.addedToPlaylist), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Only deletes the row. No LiveData here is refreshed, so callers must reload the lists
     * themselves.
     */
    public void deletePlaylist(int playlistId) {
        repository.deletePlayList(playlistId);
    }

    /**
     * Builds a new list with a placeholder entry first (id -1, count 0, empty art URI, default
     * name) and then all stored playlists, so real playlists start at index 1.
     */
    public final void queryPlaylistsWithDefault(ObservableEmitter emitter) {
        List<PlayListInfo> data = repository.getPlayLists();
        List<PlayListInfo> playlists = new ArrayList<>();
        PlayListInfo songs = new PlayListInfo();
        songs.setCount(0);
        songs.setId(-1);
        songs.setImageArtUri("");
        songs.setName(context.getString(SecondaryResIds.defaultPlaylistEntry));
        playlists.add(songs);
        playlists.addAll(data);
        playlistsWithDefault.postValue(playlists);
    }

    /**
     * A null result becomes an empty list. An entry with id -3, which
     * PlayListDetailViewModel.loadSpecialPlaylist treats as a built-in list, is inserted at index
     * 0 of the repository's list itself. Its count is the total number of songs.
     */
    public final void queryPlaylistsWithAll(ObservableEmitter emitter) {
        List<PlayListInfo> data = repository.getPlayLists();
        if (data == null) {
            data = new ArrayList<>();
        }
        PlayListInfo songs = new PlayListInfo();
        songs.setId(-3);
        songs.setName(context.getResources().getString(SecondaryResIds.specialPlaylistName));
        songs.setImageArtUri(CoverImages.getResourceName(ConstIds.playlistCover));
        songs.setCount(repository.countMusic());
        data.add(0, songs);
        allPlaylists.postValue(data);
    }

    public void loadPlaylistsWithDefault() {
        // Runs the query on Schedulers.computation(). The emitter is unused, and the result
        // arrives only through playlistsWithDefault.
        disposables.add(Observable.create(emitter -> queryPlaylistsWithDefault(emitter)).subscribeOn(Schedulers.computation()).subscribe());
    }

    public void loadPlaylistsWithAll() {
        disposables.add(Observable.create(emitter -> queryPlaylistsWithAll(emitter)).subscribeOn(Schedulers.computation()).subscribe());
    }

}
