/*
 * Shows songs for a search keyword from AlbumApi as a paged list and resolves a song's stream URL
 * on demand before handing it to the SongActionListener. loadData resets the list and page, then
 * loadPage requests one page at a time. Each non-empty result advances page, so onLoadMore fetches
 * the next page and onRefresh starts again at page 1. Nothing loads until loadData is called,
 * because loadInitial is empty.
 */
package app.music.list;

import android.text.TextUtils;

import app.res.StringDecoder;

import request.Message;

import album.AlbumApi;

import java.util.List;

import songs.play.free.play.music.free.play.musico.musicdownloadapi.download.bean.MDA_MusicBean;

public class AlbumFragment extends BaseSongFragment {

    /**
     * Next page number to request. It starts at 1 and advances only after a page that still has
     * rows once exclude words are filtered out.
     */
    public int page = 1;

    @Override
    public void loadInitial() {

    }

    /**
     * Fetches the play URL by the song's id on every call and stores it on the bean as
     * downloadUrl. Concatenating with an empty string turns a null field into the text "null"
     * instead of passing null on. A failed fetch hides the loading dialog and shows a toast.
     */
    @Override
    public void onPlay(MDA_MusicBean bean) {
        showLoading();
        AlbumApi.fetchPlayUrl(bean.id, new Message() {
            public void onUrl(String url) {
                hideLoading();

                bean.downloadUrl = "" + url;
                String title = "" + bean.title;
                String artist = "" + bean.artistName;
                String image = "" + bean.image;
                if (listener != null) {
                    listener.onPlayed(StringDecoder.decode(new byte[]{}, new byte[]{}), title, artist, url, image);
                }
            }

            @Override
            public void onSuccess(Object result) {
                onUrl((String) result);
            }

            @Override
            public void onError() {
                hideLoading();
                showToast(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
    }

    @Override
    public void onRefresh() {
        // Reloads only after a page has already been shown. While page is still 1, no non-empty
        // page has arrived yet, so a refresh gesture does nothing.
        if (page != 1) {
            page = 1;
            loadPage(keyword);
        }
    }

    @Override
    public void loadData(String query) {
        // Blank queries are ignored and the current list stays. Otherwise the adapter's rows are
        // cleared and autoRefresh shows the refresh header while page 1 loads.
        if (TextUtils.isEmpty(query)) {
            return;
        }
        keyword = query;
        page = 1;
        List list = adapter.getData();
        if (list != null && !list.isEmpty()) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
        refreshLayout.setEnableRefresh(true);
        refreshLayout.autoRefresh();
        loadPage(query);
    }

    public final void loadPage(String query) {
        AlbumApi.fetchAlbumSongs(page, query, new Message() {
            @Override
            public void onSuccess(Object result) {
                handleList((List) result);
            }

            public void handleList(List list) {
                refreshLayout.finishRefresh();
                refreshLayout.setEnableRefresh(false);
                refreshLayout.finishLoadMore();
                // Filter exclude words.
                filterExcluded(list);
                if (list.isEmpty()) {
                    return;
                }
                if (listener != null) {
                    listener.onListLoaded(StringDecoder.decode(new byte[]{}, new byte[]{}), query, list.toString());
                }
                List data = adapter.getData();
                // Page 1 or an empty adapter replaces the rows, and later pages append. With 20
                // rows on page 1, page becomes 2 and the next load-more appends the rows of page
                // 2.
                if (page == 1 || data == null || data.isEmpty()) {
                    adapter.setNewData(list);
                } else {
                    adapter.addData(list);
                }
                page++;
            }

            @Override
            public void onError() {
                refreshLayout.finishRefresh();
                refreshLayout.setEnableRefresh(false);
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void onDownload(MDA_MusicBean bean) {
        showLoading();
        AlbumApi.fetchPlayUrl(bean.id, new Message() {
            public void onUrl(String url) {
                hideLoading();

                bean.downloadUrl = "" + url;
                String title = "" + bean.title;
                String artist = "" + bean.artistName;
                String image = "" + bean.image;
                String duration = "";
                if (listener != null) {
                    listener.onDownloaded(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            title, artist, url, image, duration);
                }
            }

            @Override
            public void onSuccess(Object result) {
                onUrl((String) result);
            }

            @Override
            public void onError() {
                hideLoading();
                showToast(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
    }

    @Override
    public void onLoadMore() {
        loadPage(keyword);
    }
}
