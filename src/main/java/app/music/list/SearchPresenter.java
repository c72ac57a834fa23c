/*
 * Turns search results into a song list and resolves a song's audio URL before handing it on to be
 * played or downloaded. loadData clears the adapter, stores the keyword and starts a search.
 * onRefresh repeats that search and onLoadMore asks for the next page, and all three deliver to
 * the single searchListener. That listener maps each StreamInfoItem to an MDA_MusicBean, drops
 * excluded entries, and either replaces or appends the adapter's data depending on whether the
 * refresh layout is loading more. onPlay and onDownload both call fetchAudio, cache the first
 * returned audio URL in the song's downloadUrl and report it through listener.
 */
package app.music.list;

import android.text.TextUtils;

import search.ResultListeners;
import search.SearchCallbacks;
import search.SearchManager;

import java.util.ArrayList;
import java.util.List;

import org.schabi.newpipe.extractor.stream.StreamInfoItem;

import app.res.StringDecoder;

import songs.play.free.play.music.free.play.musico.musicdownloadapi.download.bean.MDA_MusicBean;
import songs.play.free.play.music.free.play.musico.musicdownloadapi.download.bean.YTAudioBean;

/**
 *
 * 搜索结果列表
 */

public class SearchPresenter extends BaseSongFragment {

    public static String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Shared by loadData, onRefresh and onLoadMore, so a result cannot tell which call produced
     * it; onResult relies on refreshLayout.isLoading() instead.
     */
    public ResultListeners.Listener searchListener = new ResultListeners.Listener() {
        @Override
        public void onStart() {

        }

        @Override
        public void onResult(List result) {
            // A null or empty page only stops the refresh and load-more spinners; the current list
            // is left as it is.
            if (result == null || result.size() == 0) {
                onEmpty();
                return;
            }
            List<MDA_MusicBean> list = new ArrayList<>();
            for (int i = 0; i < result.size(); i++) {
                // The cast assumes every element is a StreamInfoItem; any other type throws
                // ClassCastException and the whole page is lost.
                StreamInfoItem stream = (StreamInfoItem) result.get(i);
                MDA_MusicBean item = new MDA_MusicBean();
                // The id is the item's toString() text, and channel is fixed at 8 for every result
                // built here.
                item.id = stream.toString();
                item.channel = 8;
                item.setTitle(stream.getName());
                item.setArtistName(stream.getUploaderName());
                item.setDurationstr(formatDuration(stream.getDuration()));
                item.setListenUrl(stream.getUrl());
                item.setImage(stream.getThumbnailUrl());
                list.add(item);
            }
            // filterExcluded works on the list in place; if it removes every item, the page is
            // handled as empty.
            filterExcluded(list);
            if (list.isEmpty()) {
                onEmpty();
                return;
            }
            if (listener != null) {
                // The host gets the keyword and the list's toString() text before the adapter is
                // updated.
                listener.onListLoaded(StringDecoder.decode(new byte[]{}, new byte[]{}), keyword, list.toString());
            }
            List current = adapter.getData();
            // only a load-more adds to the list; a search or a refresh replaces it
            if (current == null || current.isEmpty() || !refreshLayout.isLoading()) {
                // Replacing also turns pull-to-refresh off, so after the first page only load-more
                // can fetch again until loadData re-enables refresh.
                adapter.setNewData(list);
                refreshLayout.finishRefresh();
                refreshLayout.setEnableRefresh(false);
            } else {
                // Load-more pages are appended after the rows already shown.
                adapter.addData(list);
                refreshLayout.finishLoadMore();
            }
        }


        @Override
        public void onEmpty() {
            // Both spinners are stopped because the listener does not track whether a refresh or a
            // load-more was pending.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }


    };


    @Override
    public void loadData(String key) {
        // An empty key does nothing, so the old list and keyword stay.
        if (TextUtils.isEmpty(key)) return;
        // The adapter's list is cleared in place and redrawn, so the empty-list check in onResult
        // makes the next page replace rather than append.
        if (adapter.getData() != null) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
        keyword = key;
        // Refresh must be re-enabled here because onResult turns it off after a full page.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.autoRefresh();
        SearchManager.getInstance().search(key, searchListener);
    }

    @Override
    public void loadInitial() {
        // Reruns the search for the stored keyword; if none is set, loadData returns at once.
        loadData(keyword);

    }

    @Override
    public void onRefresh() {
        SearchManager.getInstance().search(keyword, searchListener);
    }

    @Override
    public void onLoadMore() {
        // The load-more state is shown first so that onResult sees isLoading() as true and appends
        // the next page.
        refreshLayout.autoLoadMore();
        SearchManager.getInstance().loadMore(keyword, searchListener);
    }



    @Override
    public void onDownload(MDA_MusicBean song) {
        // A song that already has a downloadUrl is reported directly without another fetch; each
        // field is joined with "" so a null becomes the text "null".
        if (!TextUtils.isEmpty(song.downloadUrl)) {
            if (listener != null) {
                String title = "" + song.title;
                String artist = "" + song.artistName;
                String coverUrl = "" + song.image;
                String duration = "" + song.durationstr;
                listener.onDownloaded(StringDecoder.decode(new byte[]{}, new byte[]{}), title, artist, song.downloadUrl, coverUrl, duration);
            }
            return;
        }
        String url = song.getListenUrl();
        showLoading();
        // Loading is shown before the request and hidden on both the error and the success path.
        SearchManager.getInstance().fetchAudio(url, new SearchCallbacks.Callback() {
            @Override
            public void onError() {
                showToast(StringDecoder.decode(new byte[]{}, new byte[]{}));
                hideLoading();
            }

            @Override
            public void onSuccess(List lists) {
                hideLoading();
                // An empty result only hides loading; no message is shown and the song stays
                // unresolved.
                if (lists == null || lists.isEmpty()) {
                    return;
                }
                // The first YTAudioBean's url is stored on the song, so a later onDownload for the
                // same song skips the fetch.
                String audio = "" + ((YTAudioBean) lists.get(0)).url;
                song.downloadUrl = "" + audio;
                String title = "" + song.title;
                String artist = "" + song.artistName;
                String coverUrl = "" + song.image;
                String duration = "" + song.durationstr;
                if (listener != null) {
                    listener.onDownloaded(StringDecoder.decode(new byte[]{}, new byte[]{}), title, artist, audio, coverUrl, duration);
                }
            }
        });
    }

    @Override
    public void onPlay(MDA_MusicBean song) {
        // Unlike onDownload, this always fetches again even when downloadUrl is already set; the
        // result still overwrites downloadUrl.
        String url = song.getListenUrl();
        showLoading();
        SearchManager.getInstance().fetchAudio(url, new SearchCallbacks.Callback() {
            @Override
            public void onError() {
                showToast(StringDecoder.decode(new byte[]{}, new byte[]{}));
                hideLoading();
            }

            @Override
            public void onSuccess(List lists) {
                hideLoading();
                if (lists == null || lists.isEmpty()) {
                    return;
                }
                String audio = "" + ((YTAudioBean) lists.get(0)).url;
                song.downloadUrl = "" + audio;
                String title = "" + song.title;
                String artist = "" + song.artistName;
                String coverUrl = "" + song.image;
                if (listener != null) {
                    // onPlayed gets no duration, unlike onDownloaded.
                    listener.onPlayed(StringDecoder.decode(new byte[]{}, new byte[]{}), title, artist, audio, coverUrl);
                }
            }
        });
    }
}
