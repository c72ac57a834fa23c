/*
 * Declares the callback that SearchManager.fetchAudio calls with the parsed audio stream list, or
 * with an error.
 */
package search;

import java.util.List;

/**
 * Callbacks of {@link SearchManager#fetchAudio}.
 */
public final class SearchCallbacks {

    public interface Callback {

        void onError();

        void onSuccess(List list);
    }
}
