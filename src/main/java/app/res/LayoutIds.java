/*
 * Exposes a layout id under a static name, read from PrimaryResIds when the class initializes.
 */
package app.res;

public abstract class LayoutIds {
    public static int base_album_grid = PrimaryResIds.baseAlbumGrid;
}
