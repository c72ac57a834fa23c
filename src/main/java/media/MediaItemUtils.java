/*
 * Only a null item counts as ignored; every non-null item passes.
 */
package media;

/** Which items the playback stages skip. */
public final class MediaItemUtils {
    public static boolean isIgnored(PlayItem item) {
        return item == null;
    }
}
