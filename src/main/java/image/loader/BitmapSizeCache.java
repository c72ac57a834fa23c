package image.loader;

import android.graphics.Bitmap;

import g8.i_2;

import app.res.StringDecoder;

import r.e_2;

public final class BitmapSizeCache extends e_2 {
    public BitmapSizeCache(int i) {
        super(i);
    }

    @Override
    public int g(Object key, Object value) {
        return sizeOf((String) key, (Bitmap[]) value);
    }

    public int sizeOf(String str, Bitmap[] bitmapArr) {
        i_2.f(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
        i_2.f(bitmapArr, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return bitmapArr[0].getByteCount() + bitmapArr[1].getByteCount();
    }
}
