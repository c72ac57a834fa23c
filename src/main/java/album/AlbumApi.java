/*
 * Thin wrappers over HttpHelper: each builds a request URL from a path and key/value pairs, and
 * HttpHelper delivers the parsed result to the given Message callback.
 */
package album;

import com.google.gson.reflect.TypeToken;

import net.HttpHelper;

import java.util.List;

import request.Message;

import songs.play.free.play.music.free.play.musico.musicdownloadapi.download.bean.MDA_MusicBean;

/**
 * Album songs of a keyword, page by page, and the play address of one of them.
 */
public final class AlbumApi {

    public static void fetchAlbumSongs(int page, String query, Message callback) {
        // The page number becomes a string by concatenation, and the response is parsed as a list
        // of MDA_MusicBean.
        HttpHelper.fetch(HttpHelper.url("album", "q", query, "page", "" + page), new TypeToken<List<MDA_MusicBean>>() {
        }.getType(), callback);
    }

    public static void fetchPlayUrl(String id, Message callback) {
        // The response is parsed as a plain String.
        HttpHelper.fetch(HttpHelper.url("album/url", "id", id), String.class, callback);
    }
}
