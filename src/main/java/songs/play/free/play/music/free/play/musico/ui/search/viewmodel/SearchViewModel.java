/*
 * Builds grouped search results over the music library and publishes them through one LiveData.
 * search wraps loadSearchResults in an Observable kept in the base class disposables.
 * loadSearchResults queries songs, singers, albums and folders, then wraps each non-empty list in
 * a titled SearchListInfo, always in that order, before posting. An empty keyword returns the
 * whole library in each group instead of a filtered one.
 */
package songs.play.free.play.music.free.play.musico.ui.search.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.LinkedList;
import java.util.List;

import app.db.MusicDatabase;

import io.reactivex.schedulers.Schedulers;

import app.res.SecondaryResIds;

import songs.play.free.play.music.free.play.musico.base.BaseViewModel;
import songs.play.free.play.music.free.play.musico.bean.SearchListInfo;

import app.media.MusicGrouper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class SearchViewModel extends BaseViewModel {
    /**
     * Holds the latest grouped result list; it is created as a MediatorLiveData but exposed as
     * MutableLiveData.
     */
    public final MutableLiveData<List<SearchListInfo>> searchResults;
    public MusicDatabase musicManager;

    public SearchViewModel() {
        searchResults = new MediatorLiveData();
        musicManager = MusicDatabase.getInstance();
    }

    public final void loadSearchResults(String keyword, ObservableEmitter emitter) {
        List<SearchListInfo> searchListInfos = new LinkedList<>();
        List searchMusicList;
        List searchSingerList;
        List searchFolderList;
        List searchAlbumList;
        // A null or empty keyword means no filter: every group is filled from the full library, so
        // an empty search box shows everything.
        if (TextUtils.isEmpty(keyword)) {
             searchMusicList = musicManager.getAllMusicSorted();
             searchSingerList = musicManager.getAllSingersList();
             searchAlbumList = musicManager.getAllAlbums();
             // Folders are derived from the sorted song list rather than read from a table, in
             // both branches.
             searchFolderList = MusicGrouper.groupFolders(musicManager.getAllMusicSorted());
        } else {
             searchMusicList = musicManager.queryMusic(keyword);
             searchSingerList = musicManager.getAllSingers(keyword);
             searchAlbumList = musicManager.findAlbums(keyword);
             searchFolderList = MusicGrouper.filterFolders(musicManager.getAllMusicSorted(), keyword);
        }


        // Groups that come back null or empty are left out, so the posted list holds zero to four
        // entries; a search matching only albums yields a single album section.
        if (searchMusicList != null && !searchMusicList.isEmpty()) {
            searchListInfos.add(new SearchListInfo(context.getString(SecondaryResIds.titleSongs), searchMusicList));
        }

        if (searchSingerList != null && !searchSingerList.isEmpty()) {
            searchListInfos.add(new SearchListInfo(context.getString(SecondaryResIds.titleSingers), searchSingerList));
        }

        if (searchAlbumList != null && !searchAlbumList.isEmpty()) {
            searchListInfos.add(new SearchListInfo(context.getString(SecondaryResIds.titleAlbums), searchAlbumList));
        }

        if (searchFolderList != null && !searchFolderList.isEmpty()) {
            searchListInfos.add(new SearchListInfo(context.getString(SecondaryResIds.titleFolders), searchFolderList));
        }

        // postValue can be called from any thread; if several searches post before dispatch,
        // observers see only the last value.
        searchResults.postValue(searchListInfos);
    }

    public void search(String keyword) {
        disposables.add(Observable.create(emitter -> {
                    loadSearchResults(keyword, emitter);
                })
                .observeOn(Schedulers.io())
                .subscribe());
    }
}
