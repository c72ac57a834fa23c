/*
 * Requests search result pages and audio stream lists through HttpHelper, and passes each parsed
 * response to the caller's listener or callback. The shared singleton keeps one page counter.
 * search resets it to 1 and loadMore advances it, and both then go through loadPage, so calls for
 * different keywords share that counter. A failed page request reaches the listener as onEmpty,
 * not as a separate error.
 */
package search;

import com.google.gson.reflect.TypeToken;

import net.HttpHelper;
import net.ResponseCallback;

import org.schabi.newpipe.extractor.stream.StreamInfoItem;

import java.util.List;

import songs.play.free.play.music.free.play.musico.musicdownloadapi.download.bean.YTAudioBean;

/**
 * Video search, page by page, and the audio streams of a found video; results come on the main thread.
 */
public final class SearchManager {

    public static SearchManager instance;

    public int page = 1;

    public static synchronized SearchManager getInstance() {
        if (instance == null) {
            instance = new SearchManager();
        }
        return instance;
    }

    public void search(String keyword, ResultListeners.Listener listener) {
        page = 1;
        loadPage(keyword, listener);
    }

    public void loadMore(String keyword, ResultListeners.Listener listener) {
        // The page is advanced before the request, so the first loadMore after a search asks for
        // page 2.
        page++;
        loadPage(keyword, listener);
    }

    public void loadPage(String keyword, ResultListeners.Listener listener) {
        listener.onStart();
        // The anonymous TypeToken subclass keeps the full List<StreamInfoItem> type for parsing.
        // The page number is sent as a string query value, for example "3".
        HttpHelper.fetch(HttpHelper.url("search", "q", keyword, "page", "" + page), new TypeToken<List<StreamInfoItem>>() {
        }.getType(), new ResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                listener.onResult((List) response);
            }

            @Override
            public void onFailure() {
                listener.onEmpty();
            }
        });
    }

    public void fetchAudio(String url, SearchCallbacks.Callback callback) {
        HttpHelper.fetch(url, new TypeToken<List<YTAudioBean>>() {
        }.getType(), new ResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                callback.onSuccess((List) response);
            }

            @Override
            public void onFailure() {
                callback.onError();
            }
        });
    }
}
