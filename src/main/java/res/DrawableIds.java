/*
 * Copies drawable resource ids into static fields when the class is initialized. The fields are
 * not final, so they can be reassigned later.
 */
package res;

import songs.play.free.play.music.free.play.musico.R;

public abstract class DrawableIds {
    public static int downloadProgress = R.drawable.download_progress;
    public static int pagePrimaryDrawable = R.drawable.pagePrimaryDrawable;
    public static int pageSecondaryDrawable = R.drawable.pageSecondaryDrawable;
    public static int LOCALE_CLOSE_ICON = R.drawable.LOCALE_CLOSE_ICON;
}
