/*
 * Shows the playlist search result for a keyword as a single page. loadInitial loads at once from
 * the argument keyword, and the result replaces the adapter rows in one step with load-more turned
 * off. Play and download pass the bean's downloadUrl, as it stands, to the listener without any
 * network call.
 */
package app.music.list;

import android.text.TextUtils;

import app.res.StringDecoder;

import playlist.PlaylistApi;

import callback.ListCallback;

import java.util.List;

import songs.play.free.play.music.free.play.musico.musicdownloadapi.download.bean.MDA_MusicBean;

public class PlaylistFragment extends BaseSongFragment {

    @Override
    public void onPlay(MDA_MusicBean bean) {
        // Empty or null text fields become an empty string. The URL goes through concatenation
        // instead, so a null downloadUrl reaches the listener as the text "null".
        String title = TextUtils.isEmpty(bean.title) ? "" : bean.title;
        String artist = TextUtils.isEmpty(bean.artistName) ? "" : bean.artistName;
        String image = TextUtils.isEmpty(bean.image) ? "" : bean.image;
        String url = "" + bean.downloadUrl;
        if (listener != null) {
            listener.onPlayed(StringDecoder.decode(new byte[]{}, new byte[]{}), title, artist, url, image);
        }
    }

    /**
     * Does nothing here. A new list is loaded only through loadData.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void loadData(String query) {
        if (TextUtils.isEmpty(query)) {
            return;
        }
        // Unlike the paged fragments, this stores no page counter or keyword. keyword keeps the
        // value onViewCreated read from the arguments.
        List list = adapter.getData();
        if (list != null && !list.isEmpty()) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
        refreshLayout.setEnableRefresh(true);
        refreshLayout.autoRefresh();

        PlaylistApi.getInstance().searchPlaylist(getContext(), query, new ListCallback() {


            @Override
            public void onError(Exception e) {
                refreshLayout.finishRefresh();
                refreshLayout.setEnableRefresh(false);
            }

            public void handleList(List songs) {
                filterExcluded(songs);
                // An empty result after filtering stops the refresh animation and leaves the
                // cleared adapter empty.
                if (songs.isEmpty()) {
                    refreshLayout.finishRefresh();
                    refreshLayout.setEnableRefresh(false);
                    return;
                }
                if (listener != null) {
                    listener.onListLoaded(
                            StringDecoder.decode(new byte[]{}, new byte[]{}), query, songs.toString());
                }
                adapter.setNewData(songs);
                refreshLayout.finishRefresh();
                refreshLayout.setEnableRefresh(false);
                refreshLayout.setEnableLoadMore(false);
            }

            @Override
            public void onSuccess(Object result) {
                handleList((List) result);
            }
        });
    }

    @Override
    public void onDownload(MDA_MusicBean bean) {
        String title = TextUtils.isEmpty(bean.title) ? "" : bean.title;
        String artist = TextUtils.isEmpty(bean.artistName) ? "" : bean.artistName;
        String image = TextUtils.isEmpty(bean.image) ? "" : bean.image;
        // Unlike onPlay, this also passes on the bean's duration string.
        String duration = "" + bean.durationstr;
        String url = "" + bean.downloadUrl;
        if (listener != null) {
            listener.onDownloaded(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    title, artist, url, image, duration);
        }
    }

    @Override
    public void loadInitial() {
        loadData(keyword);
    }

    @Override
    public void onLoadMore() {
    }
}
