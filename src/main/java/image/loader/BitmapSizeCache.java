/*
 * LRU cache from URL string to a pair of bitmaps, weighted by the combined byte count of both, so
 * the maximum size is a byte budget.
 */
package image.loader;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

import app.res.StringDecoder;

import androidx.collection.LruCache;

public final class BitmapSizeCache extends LruCache {
    public BitmapSizeCache(int maxSize) {
        super(maxSize);
    }

    @Override
    public int sizeOf(Object key, Object value) {
        // The raw LruCache calls this erased overload; the casts route it to the typed version.
        return sizeOf((String) key, (Bitmap[]) value);
    }

    public int sizeOf(String key, Bitmap[] bitmaps) {
        Intrinsics.checkNotNullParameter(key, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(bitmaps, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Needs at least two bitmaps in the array; e.g. an 800x480 ARGB_8888 image (1,536,000
        // bytes) plus a 128x77 thumbnail (39,424 bytes) weighs 1,575,424.
        return bitmaps[0].getByteCount() + bitmaps[1].getByteCount();
    }
}
