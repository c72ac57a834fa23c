/*
 * Lists radio songs for a keyword from RadioApi page by page, converting each
 * NhacMusicListBean.DataBean into an MDA_MusicBean on channel 9. loadInitial loads the argument
 * keyword immediately. loadPage reads the keyword and page fields, so loadData sets both first.
 * Play always fetches the stream URL by id. Download reuses a URL already stored on the bean, for
 * example by an earlier play, and fetches only when none is set.
 */
package app.music.list;

import android.text.TextUtils;

import app.res.StringDecoder;

import request.Message;

import radio.RadioApi;

import java.util.ArrayList;
import java.util.List;

import songs.play.free.play.music.free.play.musico.musicdownloadapi.download.bean.MDA_MusicBean;
import songs.play.free.play.music.free.play.musico.musicdownloadapi.download.bean.NhacMusicListBean;

public class RadioFragment extends BaseSongFragment {

    public int page = 1;
    /**
     * Decoded once when the class is loaded and shared by all instances.
     */
    public static String sourceTag = StringDecoder.decode(new byte[] {}, new byte[] {});

    public RadioFragment() {
    }

    @Override
    public void loadInitial() {
        loadData(keyword);
    }

    @Override
    public void onPlay(MDA_MusicBean bean) {
        String id = bean.id;

        showLoading();

        RadioApi.fetchPlayUrl(id, new Message() {
            public void onUrl(String url) {
                hideLoading();

                // Storing the URL lets a later onDownload for the same bean skip the network
                // fetch.
                bean.downloadUrl = "" + url;
                String title = "" + bean.title;
                String artist = "" + bean.artistName;
                String image = "" + bean.image;
                if(listener != null) {
                    listener.onPlayed(StringDecoder.decode(new byte[] {}, new byte[] {}), title, artist, url, image);
                }
            }

            @Override
            public void onSuccess(Object result) {
                onUrl((String) result);
            }

            @Override
            public void onError() {
                hideLoading();
                showToast(StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        });
    }

    @Override
    public void onRefresh() {
        // Reloads from page 1 only after at least one non-empty page has advanced the counter.
        if (page != 1) {
            page = 1;
            loadPage();
        }
    }

    @Override
    public void loadData(String query) {
        if (TextUtils.isEmpty(query)) {
            return;
        }
        page = 1;
        List list = adapter.getData();
        // Clears the list even when it is already empty. The query is then stored before loadPage
        // reads it from the field.
        if (list != null) {
            list.clear();
            adapter.notifyDataSetChanged();
        }
        this.keyword = query;

        refreshLayout.setEnableRefresh(true);
        refreshLayout.autoRefresh();

        loadPage();
    }

    public final void loadPage() {
        RadioApi.fetchRadioSongs(keyword, page, new Message() {
            @Override
            public void onSuccess(Object result) {
                handleList((List) result);
            }

            public void handleList(List list) {
                List data = new ArrayList();
                // Each result item is cast to DataBean. Its id is converted to text, and the
                // title, artist and image are copied over.
                for (Object item : list) {
                    NhacMusicListBean.DataBean dataBean = (NhacMusicListBean.DataBean)item;
                    MDA_MusicBean bean = new MDA_MusicBean();
                    bean.id = "" + dataBean.getId();
                    bean.channel = 9;
                    bean.setTitle(dataBean.getTitle());
                    bean.setArtistName(dataBean.getArtist_title());
                    bean.setImage(dataBean.getImage_url());
                    data.add(bean);
                }
                filterExcluded(data);
                // When filtering leaves nothing, both the refresh and load-more indicators stop
                // and page stays the same. The next load-more therefore asks for the same page
                // again.
                if (data.isEmpty()) {
                    refreshLayout.finishRefresh();
                    refreshLayout.setEnableRefresh(false);
                    refreshLayout.finishLoadMore();
                    return;
                }
                if(listener != null) {
                    listener.onListLoaded(StringDecoder.decode(new byte[] {}, new byte[] {}), keyword, data.toString());
                }
                // Unlike the other paged lists, only the indicator that matches the branch is
                // finished. The first page or an empty adapter replaces the rows and ends the
                // refresh, while later pages append and end load-more. With 15 rows on page 1,
                // page becomes 2.
                if (page == 1 || adapter.getData() == null || adapter.getData().isEmpty()) {
                    adapter.setNewData(data);
                    refreshLayout.finishRefresh();
                    refreshLayout.setEnableRefresh(false);
                } else {
                    adapter.addData(data);
                    refreshLayout.finishLoadMore();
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
        // A non-empty stored URL goes to the listener directly, with no loading dialog and no
        // fetch.
        if(!TextUtils.isEmpty(bean.downloadUrl)) {
            String title = "" + bean.title;
            String artist = "" + bean.artistName;
            String image = "" + bean.image;
            String duration = "" + bean.durationstr;
            if(listener != null) {
                listener.onDownloaded(StringDecoder.decode(new byte[] {}, new byte[] {}), title, artist, bean.downloadUrl, image, duration);
            }
            return;
        }
        String id = bean.id;

        showLoading();

        RadioApi.fetchPlayUrl(id, new Message() {
            public void onUrl(String url) {
                hideLoading();

                bean.downloadUrl = "" + url;
                String title = "" + bean.title;
                String artist = "" + bean.artistName;
                String image = "" + bean.image;
                String duration = "" + bean.durationstr;
                if(listener != null) {
                    listener.onDownloaded(StringDecoder.decode(new byte[] {}, new byte[] {}), title, artist, url, image, duration);
                }
            }

            @Override
            public void onSuccess(Object result) {
                onUrl((String) result);
            }

            @Override
            public void onError() {
                hideLoading();
                showToast(StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        });
    }

    @Override
    public void onLoadMore() {
        loadPage();
    }

}
