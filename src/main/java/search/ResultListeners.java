/*
 * Declares the listener that SearchManager calls for each search page: once at start, then with
 * results or with nothing.
 */
package search;

import java.util.List;

/**
 * Listeners of {@link SearchManager} searches.
 */
public final class ResultListeners {

    public interface Listener {

        void onStart();

        void onResult(List result);

        void onEmpty();
    }
}
