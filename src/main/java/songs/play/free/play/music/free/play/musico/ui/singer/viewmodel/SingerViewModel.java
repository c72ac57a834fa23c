/*
 * Loads the singer list from the shared MusicDatabase and posts it to one of two LiveData fields,
 * each filled by its own request method. Every request runs its loader inside an Observable,
 * subscribed on an RxJava scheduler and stored in the base class disposables. submitSingers posts
 * a list supplied by the caller to singerList instead of querying.
 */
package songs.play.free.play.music.free.play.musico.ui.singer.viewmodel;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.db.MusicDatabase;

import io.reactivex.schedulers.Schedulers;

import songs.play.free.play.music.free.play.musico.base.BaseViewModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class SingerViewModel extends BaseViewModel {
    /**
     * singerList and artistList carry the same query result; which one updates depends on whether
     * requestSingers or requestArtists was called.
     */
    public MutableLiveData singerList;
    public MutableLiveData artistList;
    public MusicDatabase musicManager;

    public SingerViewModel() {
        super();
        singerList = new MutableLiveData();
        artistList = new MutableLiveData();
        musicManager = MusicDatabase.getInstance();
    }

    public final void loadArtistList(ObservableEmitter emitter) {
        List singerItems = musicManager.getAllSingersList();
        artistList.postValue(singerItems);
    }

    public final void loadSingerList(ObservableEmitter emitter) {
        List singerItems = musicManager.getAllSingersList();
        singerList.postValue(singerItems);
    }

    public final void applySingerList(List list, ObservableEmitter emitter) {
        singerList.postValue(list);
    }

    public void requestArtists() {
        // Subscribes on a new thread for each call, rather than on the io pool used by the other
        // two requests.
        disposables.add(Observable.create(emitter -> {
                    loadArtistList(emitter);
                }).subscribeOn(Schedulers.newThread())
                .subscribe());
    }

    public void requestSingers() {
        disposables.add(Observable.create(emitter -> {
                    loadSingerList(emitter);
                }).subscribeOn(Schedulers.io())
                .subscribe());
    }

    public void submitSingers(List list) {
        disposables.add(Observable.create(emitter -> {
                    applySingerList(list, emitter);
                }).subscribeOn(Schedulers.io())
                .subscribe());
    }
}
