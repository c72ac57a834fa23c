/*
 * Loads album lists into LiveData off the main thread: each fetch wraps its work in an Observable
 * run on the io scheduler, and the result is posted with postValue, which is what a background
 * thread must use.
 */
package songs.play.free.play.music.free.play.musico.ui.albums;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import songs.play.free.play.music.free.play.musico.base.BaseViewModel;

import app.db.MusicDatabase;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.schedulers.Schedulers;

public class AlbumsViewModel extends BaseViewModel {

    public MutableLiveData albums = new MutableLiveData();
    public MutableLiveData albumsStatus = new MutableLiveData();

    public MusicDatabase repository = MusicDatabase.getInstance();

    public final void postAlbumList(List lists, ObservableEmitter emitter) {
        albums.postValue(lists);
    }

    /**
     * Reads every album from the shared MusicDatabase singleton; the emitter only lets the method
     * fit Observable.create and nothing is emitted through it.
     */
    public final void queryAlbums(ObservableEmitter emitter) {
        List lists = repository.getAllAlbums();
        albums.postValue(lists);
    }

    public void fetchAlbumsFromList(List lists) {
        disposables.add(Observable.create(emitter -> postAlbumList(lists, emitter))
                .subscribeOn(Schedulers.io())
                .subscribe());
    }

    public void fetchAlbums() {
        disposables.add(Observable.create(emitter -> queryAlbums(emitter))
                .subscribeOn(Schedulers.io())
                .subscribe());
    }

}
