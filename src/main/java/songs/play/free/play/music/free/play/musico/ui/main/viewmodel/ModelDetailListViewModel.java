/*
 * Loads song lists for a detail screen off the main thread and publishes them through modelList.
 * Each load wraps its query in an Observable subscribed on the io scheduler. The query runs inside
 * the create callback and delivers its result with postValue, never through the emitter. Each
 * subscription is added to the base class's disposables. The two cover setters instead call the
 * database synchronously on the caller's thread.
 */
package songs.play.free.play.music.free.play.musico.ui.main.viewmodel;

import io.reactivex.disposables.Disposable;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.db.MusicDatabase;

import songs.play.free.play.music.free.play.musico.base.BaseViewModel;
import songs.play.free.play.music.free.play.musico.bean.MusicInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.schedulers.Schedulers;

/**
 * 详情列表共用模型
 * 查询结果通过LiveData发布
 */
public class ModelDetailListViewModel extends BaseViewModel {

    /**
     * One LiveData is shared by all three loads, so when loads overlap, whichever query posts last
     * is the value observers end up with.
     */
    public final MutableLiveData<List<MusicInfo>> modelList = new MutableLiveData<>();

    public MusicDatabase repository;

    public ModelDetailListViewModel() {
        this.repository = MusicDatabase.getInstance();
    }

    public void loadSinger(String sourceName) {
        // The emitter is handed to the query but never emits or completes. The subscription exists
        // only to run the query on an io thread.
        Disposable disposable = Observable.create(emitter -> querySinger(sourceName, emitter))
                .subscribeOn(Schedulers.io())
                .subscribe();
        disposables.add(disposable);
    }

    public final void querySinger(String sourceName, ObservableEmitter emitter) {
        List<MusicInfo> musicInfoList = repository.findMusicByKeyword(sourceName);
        modelList.postValue(musicInfoList);
    }

    public void loadAlbum(String sourceName) {
        Disposable disposable = Observable.create(emitter -> queryAlbum(sourceName, emitter))
                .subscribeOn(Schedulers.io())
                .subscribe();
        disposables.add(disposable);
    }

    public final void queryAlbum(String sourceName, ObservableEmitter emitter) {
        List<MusicInfo> musicInfoList = repository.findMusicBySinger(sourceName);
        modelList.postValue(musicInfoList);
    }

    public void loadFolder(String sourceName) {
        Disposable disposable = Observable.create(emitter -> queryFolder(sourceName, emitter))
                .subscribeOn(Schedulers.io())
                .subscribe();
        disposables.add(disposable);
    }

    public final void queryFolder(String sourceName, ObservableEmitter emitter) {
        List<MusicInfo> musicInfoList = repository.findMusicBySingerName(sourceName);
        modelList.postValue(musicInfoList);
    }

    /**
     * Runs on the caller's thread, unlike the loads above, and posts nothing to modelList.
     */
    public void setSingerCover(String id, String coverPath) {
        repository.updateSingerAvatar(id, coverPath);
    }

    public void setAlbumCover(String id, String coverPath) {
        repository.updateAlbumAvatar(id, coverPath);
    }
}
