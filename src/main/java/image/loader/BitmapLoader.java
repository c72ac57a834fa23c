/*
 * Contract for fetching a bitmap by URL and reporting the outcome through a callback.
 */
package image.loader;

import android.content.Context;

public interface BitmapLoader {

    void load(Context context, String url, LoadCallback callback);
}
