/*
 * Front door for image loads: it creates a CachedBitmapLoader on first use unless setLoader
 * supplied one, then forwards each request with the stored context.
 */
package image.loader;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import app.res.StringDecoder;

public class ImageLoadManager {
    public BitmapLoader loader;
    public final Context context;

    public ImageLoadManager(Context context) {
        this.context = context;
    }

    /**
     * Replaces any loader, including a default already created by load, whose cache is then no
     * longer used by this manager.
     */
    public final void setLoader(BitmapLoader bitmapLoader) {
        Intrinsics.checkNotNullParameter(bitmapLoader, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.loader = bitmapLoader;
    }

    public final void load(String url, LoadCallback callback) {
        Intrinsics.checkNotNullParameter(url, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (this.loader == null) {
            this.loader = new CachedBitmapLoader();
        }
        // With a null context the request is dropped and the callback never fires.
        if (this.context != null) {
            if (this.loader != null) {
                this.loader.load(this.context, url, callback);
            }
        }
    }
}
