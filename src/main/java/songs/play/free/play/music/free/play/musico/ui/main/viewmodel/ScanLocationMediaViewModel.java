/*
 * Runs a local media scan on an io thread and reports the outcome through three LiveData fields
 * and an optional listener. startScan builds its Observable from ScanMediaOnSubscribe, which
 * receives this ViewModel. Each emitted item posts true to successLiveData, completion posts to
 * completeLiveData and then calls scanListener, and an error posts to errorLiveData. All three
 * paths clear isScanning. The other public helpers work on the same MusicDatabase instance,
 * through the repository or songViewModel.
 */
package songs.play.free.play.music.free.play.musico.ui.main.viewmodel;

import io.reactivex.disposables.Disposable;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.util.Size;

import androidx.lifecycle.MutableLiveData;

import java.util.List;
import java.util.Map;

import app.db.MusicDatabase;
import app.res.StringDecoder;

import songs.play.free.play.music.free.play.musico.MusicApplication;
import songs.play.free.play.music.free.play.musico.base.BaseViewModel;
import songs.play.free.play.music.free.play.musico.bean.MusicInfo;
import songs.play.free.play.music.free.play.musico.ui.song.viewmodel.SongViewModel;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;

/**
 * 本地媒体扫描 ViewModel
 */
public class ScanLocationMediaViewModel extends BaseViewModel {

    public interface ScanListener {
        void onScanFinished(); // 扫描完成回调
    }

    public ScanListener scanListener;
    /**
     * Written by the observer callbacks on the io thread and read through isScanning() from other
     * threads, hence volatile.
     */
    public volatile boolean isScanning = false;
    public MutableLiveData<Boolean> successLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> errorLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> completeLiveData = new MutableLiveData<>();

    public long timeoutMillis = 30_000; // 默认 30 秒
    public MusicDatabase repository;
    public SongViewModel songViewModel;

    public ScanLocationMediaViewModel() {
        repository = MusicDatabase.getInstance();
        songViewModel = new SongViewModel();
    }


    /**
     * 启动扫描
     */
    public void startScan() {
        // The Disposable is added to the base class's disposables in onSubscribe, so the scan is
        // tracked from the moment it starts.
        Observable.create(new ScanMediaOnSubscribe(this))
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Object value) {
                        // Each emitted item is cast to String, and every item posts another true
                        // to successLiveData.
                        handleSuccess((String) value);
                    }

                    @Override
                    public void onComplete() {
                        // The callbacks run on an io thread, so results are published with
                        // postValue rather than setValue.
                        isScanning = false;
                        Log.d(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        completeLiveData.postValue(true);
                        if (scanListener != null) {
                            scanListener.onScanFinished();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        isScanning = false;
                        errorLiveData.postValue(true);
                    }

                    public void handleSuccess(String value) {
                        isScanning = false;
                        successLiveData.postValue(true);
                    }
                });
    }

    /**
     * 判断是否正在扫描
     */
    public boolean isScanning() {
        return isScanning;
    }

    /**
     * 设置扫描完成回调
     */
    public void setScanListener(ScanListener listener) {
        this.scanListener = listener;
    }

    public String normalizeName(String value) {
        try {
            // Null passes through unchanged. Only a value exactly equal to one decoded string has
            // a replacement applied, and any exception returns the value as it was.
            if (value != null && value.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                value = value.replace(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Exception ignored) {
        }
        return value;
    }


    /**
     * 同步新扫描到的歌曲与已存在的数据库记录：
     * - 遍历数据库已有记录
     * - 如果路径在新扫描的结果中不存在，则删除该歌曲
     */
    public final void removeMissingSongs(Map scannedCovers) {
        // scannedCovers is keyed by file path. For example, with /a.mp3 and /b.mp3 stored and only
        // /a.mp3 as a key, only b is deleted. An empty map deletes every stored song.
        List<MusicInfo> existingSongs = repository.getAllMusicSorted();

        for (MusicInfo song : existingSongs) {
            if (!scannedCovers.containsKey(song.getPath())) {
                // 删除数据库中文件不存在的记录
                int id = song.getId();
                String singer = song.getSinger();
                String album = song.getAlbum();
                songViewModel.deleteSong(id, singer, album);
            }
        }
    }

    public void updateMusicInfo(String path, String title, String artist, String album) {
        // The repository takes the path as its last argument, the reverse of this method's
        // parameter order.
        repository.updateAlbumInfo(title, artist, album, path);
    }


    /**
     * 扫描 Token
     */
    public interface ScanToken {
    }

    /**
     * Returns a 480x480 thumbnail through ContentResolver.loadThumbnail on API 29 (Q) and above.
     * Older devices and any failure, which is printed, give null.
     */
    public final Bitmap loadThumbnail(Uri audioUri) {
        Bitmap thumbnail = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver resolver = MusicApplication.getInstance().getContentResolver();
                thumbnail = resolver.loadThumbnail(audioUri, new Size(480, 480), null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return thumbnail;
    }

}
