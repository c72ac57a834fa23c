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

    public final void setLoader(BitmapLoader bitmapLoader) {
        Intrinsics.checkNotNullParameter(bitmapLoader, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.loader = bitmapLoader;
    }

    public final void load(String str, LoadCallback loadCallback) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(loadCallback, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (this.loader == null) {
            this.loader = new CachedBitmapLoader();
        }
        Context context = this.context;
        if (context != null) {
            BitmapLoader bitmapLoader = this.loader;
            if (bitmapLoader != null) {
                bitmapLoader.load(context, str, loadCallback);
            }
        }
    }
}
