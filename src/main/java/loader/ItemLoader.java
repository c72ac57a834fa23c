/*
 * Answers synchronously on the caller's thread: a null item fails with a null error, and any other
 * item is passed back unchanged.
 */
package loader;

import media.PlayItem;

/** Prepares a queue item before it is played; the items carry a playable source already, so it hands them on. */
public class ItemLoader {
    public void load(PlayItem item, LoadCallback callback) {
        if (item == null) {
            callback.onFailed(null);
        } else {
            callback.onLoaded(item);
        }
    }
}
