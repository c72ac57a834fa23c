/*
 * A lazily created singleton that looks up playlist songs for a keyword. It sends GET
 * playlist?q=<query> through HttpHelper.fetch and parses the body as a list of MDA_MusicBean. The
 * list, or an IOException on any failure, is handed to the ListCallback on the main thread.
 */
package playlist;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import net.HttpHelper;
import net.ResponseCallback;

import java.io.IOException;
import java.util.List;

import callback.ListCallback;

import songs.play.free.play.music.free.play.musico.musicdownloadapi.download.bean.MDA_MusicBean;

/**
 * Songs of the playlists found for a keyword, each with its download address.
 */
public final class PlaylistApi {

    public static PlaylistApi instance;

    public static synchronized PlaylistApi getInstance() {
        if (instance == null) {
            instance = new PlaylistApi();
        }
        return instance;
    }

    public void searchPlaylist(Context context, String query, ListCallback callback) {
        // The anonymous TypeToken subclass keeps the generic List<MDA_MusicBean> type so that Gson
        // can parse the list elements. The context argument is not used.
        HttpHelper.fetch(HttpHelper.url("playlist", "q", query), new TypeToken<List<MDA_MusicBean>>() {
        }.getType(), new ResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                callback.onSuccess(response);
            }

            @Override
            public void onFailure() {
                callback.onError(new IOException("playlist search failed"));
            }
        });
    }
}
