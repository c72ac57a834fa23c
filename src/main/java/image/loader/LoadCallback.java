/*
 * Receives one load's result: the bitmap, or a failure drawable, which CachedBitmapLoader passes
 * as null.
 */
package image.loader;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public interface LoadCallback {

    void onFailure(Drawable drawable);

    void onSuccess(Bitmap bitmap);
}
