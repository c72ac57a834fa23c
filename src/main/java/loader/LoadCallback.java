/*
 * ItemLoader calls exactly one of the two methods per load, synchronously.
 */
package loader;

import media.PlayItem;

/** Result of {@link ItemLoader#load}. */
public interface LoadCallback {
    void onLoaded(PlayItem item);

    void onFailed(Throwable error);
}
