/*
 * Loads songs for a singer key, a playlist id or a built-in list and publishes them with their
 * total play time. Each load method wraps the matching query method in Observable.create, runs it
 * on Schedulers.io() and adds the subscription to the inherited disposables so it can be cleared
 * with the view model. The query methods never call the emitter, so the stream emits nothing and
 * results reach the UI only through postValue. Every query posts durationText first and songList
 * second, both from the background thread, and both share the single repository.
 */
package songs.play.free.play.music.free.play.musico.ui.playlist.viewmodel;

import androidx.lifecycle.MutableLiveData;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.res.StringDecoder;

import songs.play.free.play.music.free.play.musico.base.BaseViewModel;
import songs.play.free.play.music.free.play.musico.bean.MusicInfo;

import app.db.MusicDatabase;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class PlayListDetailViewModel extends BaseViewModel {
    /**
     * Holds the last loaded song list. It is set only by postValue from a background query and is
     * posted after durationText for the same load.
     */
    public final MutableLiveData<List<MusicInfo>> songList = new MutableLiveData<>();

    /**
     * Singleton database taken once in the constructor and used by every query in this class.
     */
    public MusicDatabase repository;

    public final MutableLiveData<String> durationText = new MutableLiveData<>();

    public PlayListDetailViewModel() {
        repository = MusicDatabase.getInstance();
    }

    /**
     * The arguments are swapped inside Long.compare, so sorting puts the largest addTime first.
     * For example, add times 5 and 9 sort as 9, then 5.
     */
    public static int compareByAddTime(MusicInfo musicInfo, MusicInfo musicInfo2) {
        return Long.compare(musicInfo2.getAddTime(), musicInfo.getAddTime());
    }

    /**
     * Treats duration as milliseconds and returns an empty string for zero or negative input.
     * Whole seconds are split into days, hours, minutes and seconds, and any fraction of a second
     * is dropped. For example, 3,725,000 gives tSec 3725, which is hour 1, min 2 and sec 5. The
     * largest non-zero unit picks the branch, so leading zero units are left out while lower zero
     * units are kept.
     */
    public final String formatDuration(long duration) {
        if (duration <= 0) {
            return "";
        }
        String durationText = "";
        int tSec = (int) (duration / 1000);
        int day = tSec / (24 * 60 * 60);//天
        int hour = (tSec - day * 24 * 60 * 60) / (60 * 60);
        int min = (tSec - day * 24 * 60 * 60 - hour * 60 * 60) / 60;
        int sec = tSec - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60;
        if (day > 0) {
            if (sec > 10) {
                durationText = day + StringDecoder.decode(new byte[]{}, new byte[]{}) + hour
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + min
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + sec;
            } else {
                durationText = day + StringDecoder.decode(new byte[]{}, new byte[]{}) + hour
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + min
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + sec;
            }
        } else if (hour > 0) {
            if (sec > 10) {
                durationText = hour + StringDecoder.decode(new byte[]{}, new byte[]{}) + min
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + sec;
            } else {
                durationText = hour + StringDecoder.decode(new byte[]{}, new byte[]{}) + min
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + sec;
            }
        } else if (min > 0) {
            if (sec > 10) {
                durationText = min + StringDecoder.decode(new byte[]{}, new byte[]{}) + sec;
            } else {
                durationText = min + StringDecoder.decode(new byte[]{}, new byte[]{}) + sec;
            }
        } else if (sec > 0) {
            if (sec > 10) {
                durationText = StringDecoder.decode(new byte[]{}, new byte[]{}) + sec;
            } else {
                durationText = StringDecoder.decode(new byte[]{}, new byte[]{}) + sec;
            }
        }
        return durationText;
    }


    public void loadSongsForKey(final String key) {
        // The lambda ignores the emitter and only runs the query on an IO thread. The subscriber
        // has no handlers.
        disposables.add(Observable.create(emitter -> querySongsForKey(key, emitter)).subscribeOn(Schedulers.io()).subscribe());
    }


    public void loadSongsForId(int id) {
        disposables.add(Observable.create(emitter -> querySongsForId(id, emitter)).subscribeOn(Schedulers.io()).subscribe());
    }

    public final void querySongsForKey(String key, ObservableEmitter emitter) {
        List<MusicInfo> songs = repository.findMusicBySinger(key);
        // The total is a long so the sum of many song durations is kept before formatting.
        long durationSum = 0;
        for (MusicInfo musicInfo : songs) {
            durationSum += musicInfo.getDuration();
        }
        durationText.postValue(formatDuration(durationSum));
        songList.postValue(songs);
    }

    public final void querySongsForId(int id, ObservableEmitter emitter) {
        List<MusicInfo> songs = repository.getPlayListMusic(id);
        long durationSum = 0;
        for (MusicInfo musicInfo : songs) {
            durationSum += musicInfo.getDuration();
        }
        durationText.postValue(formatDuration(durationSum));
        songList.postValue(songs);
    }

    // Ids -1 to -4 select the built-in lists
    public final void querySpecialPlaylist(int id, ObservableEmitter emitter) {
        if (-1 == id) {
            List<MusicInfo> songs = repository.getMusicOrdered();
            long durationSum = 0;
            for (MusicInfo musicInfo : songs) {
                durationSum += musicInfo.getDuration();
            }
            durationText.postValue(formatDuration(durationSum));
            songList.postValue(songs);
        }
        if (-2 == id) {
            List<MusicInfo> songs = repository.getAllMusic();
            long durationSum = 0;
            for (MusicInfo musicInfo : songs) {
                durationSum += musicInfo.getDuration();
            }
            durationText.postValue(formatDuration(durationSum));
            songList.postValue(songs);
        }
        if (-3 == id) {
            List<MusicInfo> songs = repository.getMusicList();
            long durationSum = 0;
            for (MusicInfo musicInfo : songs) {
                durationSum += musicInfo.getDuration();
            }
            durationText.postValue(formatDuration(durationSum));
            songList.postValue(songs);
        }
        if (-4 == id) {
            // The add-time map is passed to getMusicByIds. The result is then sorted in place,
            // newest add time first, using compareByAddTime.
            final Map<Integer, Long> addTimeMap = repository.getAddTimeMap();
            List<MusicInfo> songs = repository.getMusicByIds(addTimeMap);
            Collections.sort(songs, PlayListDetailViewModel::compareByAddTime);

            long durationSum = 0;
            for (MusicInfo musicInfo : songs) {
                durationSum += musicInfo.getDuration();
            }
            durationText.postValue(formatDuration(durationSum));
            songList.postValue(songs);
        }
    }

    public void loadSpecialPlaylist(int id) {
        disposables.add(Observable.create(emitter -> querySpecialPlaylist(id, emitter)).subscribeOn(Schedulers.io()).subscribe());
    }

}
