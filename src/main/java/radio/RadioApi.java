/*
 * Fetches radio songs for a keyword one page at a time, and the play address of a single song,
 * through HttpHelper. Results reach the Message callback on the main thread. A failure calls
 * onError.
 */
package radio;

import net.HttpHelper;
import net.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

import request.Message;

import songs.play.free.play.music.free.play.musico.musicdownloadapi.download.bean.NhacMusicListBean;

/**
 * Radio songs of a keyword, page by page, and the play address of one of them.
 */
public final class RadioApi {

    public static void fetchRadioSongs(String query, int page, Message callback) {
        // The page number is sent as a decimal string, for example q=rock&page=2.
        HttpHelper.fetch(HttpHelper.url("radio", "q", query, "page", "" + page), NhacMusicListBean.class, new ResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                // A missing data array becomes an empty list, so a successful call never passes
                // null.
                List<NhacMusicListBean.DataBean> data = ((NhacMusicListBean) response).data;
                callback.onSuccess(data == null ? new ArrayList<>() : data);
            }

            @Override
            public void onFailure() {
                callback.onError();
            }
        });
    }

    public static void fetchPlayUrl(String id, Message callback) {
        // The body is passed through unparsed. Because Message implements ResponseCallback, a
        // failure goes through onFailure to onError.
        HttpHelper.fetch(HttpHelper.url("radio/url", "id", id), String.class, callback);
    }
}
