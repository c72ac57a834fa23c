package image.loader;

import android.content.Context;

import g8.i_2;

import app.res.StringDecoder;

public class ImageLoadManager {
    public BitmapLoader loader;
    public final Context context;

    public ImageLoadManager(Context context) {
        this.context = context;
    }

    public final void setLoader(BitmapLoader bitmapLoader) {
        i_2.f(bitmapLoader, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.loader = bitmapLoader;
    }

    public final void load(String str, LoadCallback loadCallback) {
        i_2.f(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
        i_2.f(loadCallback, StringDecoder.decode(new byte[]{}, new byte[]{}));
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
