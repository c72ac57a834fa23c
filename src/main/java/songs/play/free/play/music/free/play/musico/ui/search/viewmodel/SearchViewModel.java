package songs.play.free.play.music.free.play.musico.ui.search.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.r_2;
import androidx.lifecycle.t_2;

import java.util.LinkedList;
import java.util.List;

import app.db.MusicDatabase;

import r7.a_2;

import app.res.SecondaryResIds;

import songs.play.free.play.music.free.play.musico.base.BaseViewModel;
import songs.play.free.play.music.free.play.musico.bean.SearchListInfo;

import app.media.MusicGrouper;

import x6.j_2;
import x6.k_2;

public class SearchViewModel extends BaseViewModel {
    public final t_2 searchResults;
    public MusicDatabase musicManager;

    public SearchViewModel() {
        searchResults = new r_2();
        musicManager = MusicDatabase.getInstance();
    }

    public final void loadSearchResults(String keyword, k_2 emitter) {
        List<SearchListInfo> searchListInfos = new LinkedList<>();
        List searchMusicList;
        List searchSingerList;
        List searchFolderList;
        List searchAlbumList;
        if (TextUtils.isEmpty(keyword)) {
             searchMusicList = musicManager.getAllMusicSorted();
             searchSingerList = musicManager.getAllSingersList();
             searchAlbumList = musicManager.getAllAlbums();
             searchFolderList = MusicGrouper.groupFolders(musicManager.getAllMusicSorted());
        } else {
             searchMusicList = musicManager.getMusicList(keyword);
             searchSingerList = musicManager.getAllSingers(keyword);
             searchAlbumList = musicManager.findAlbums(keyword);
             searchFolderList = MusicGrouper.filterFolders(musicManager.getAllMusicSorted(), keyword);
        }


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

        searchResults.j(searchListInfos);
    }

    public void search(String keyword) {
        disposables.c(j_2.g(emitter -> {
                    loadSearchResults(keyword, emitter);
                })
                .j(a_2.c())
                .l());
    }
}
