package image.loader;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

import app.res.StringDecoder;

import androidx.collection.LruCache;

public final class BitmapSizeCache extends LruCache {
    public BitmapSizeCache(int i) {
        super(i);
    }

    @Override
    public int sizeOf(Object key, Object value) {
        return sizeOf((String) key, (Bitmap[]) value);
    }

    public int sizeOf(String str, Bitmap[] bitmapArr) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(bitmapArr, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return bitmapArr[0].getByteCount() + bitmapArr[1].getByteCount();
    }
}
