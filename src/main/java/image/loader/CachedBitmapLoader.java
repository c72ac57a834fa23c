package image.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import app.res.StringDecoder;

import androidx.collection.LruCache;
import kotlin.ranges.RangesKt;

public final class CachedBitmapLoader implements BitmapLoader {
    public static final Companion Companion = new Companion(null);
    public LruCache cache;

    public static final class BitmapDownloadTask extends AsyncTask<Void, Void, Bitmap[]> {
        public final LoadCallback callback;
        public final LruCache cache;
        public final String url;

        @Override
        public Bitmap[] doInBackground(Void[] params) {
            return loadBitmaps(params);
        }

        @Override
        public void onPostExecute(Bitmap[] bitmaps) {
            deliver(bitmaps);
        }

        public BitmapDownloadTask(String str, LoadCallback loadCallback, LruCache cache) {
            Intrinsics.checkNotNullParameter(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNullParameter(cache, StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.url = str;
            this.callback = loadCallback;
            this.cache = cache;
        }

        public Bitmap[] loadBitmaps(Void... voidArr) {
            Intrinsics.checkNotNullParameter(voidArr, StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                Bitmap downloadBitmap = downloadBitmap(this.url, 800, 480);
                Bitmap scaleBitmap = scaleBitmap(downloadBitmap, 128, 128);
                if (scaleBitmap == null || downloadBitmap == null) {
                    return null;
                }
                Bitmap[] bitmapArr = new Bitmap[]{downloadBitmap, scaleBitmap};
                this.cache.put(this.url, bitmapArr);
                return bitmapArr;
            } catch (IOException e) {
                return null;
            }
        }

        public final Bitmap downloadBitmap(String str, int i, int i2) throws IOException {
            URL url = new URL(str);
            BufferedInputStream bufferedInputStream = null;
            Bitmap decodeSampled;
            try {
                URLConnection openConnection = url.openConnection();
                Intrinsics.checkNotNull(openConnection, StringDecoder.decode(new byte[]{}, new byte[]{}));
                bufferedInputStream = new BufferedInputStream(openConnection.getInputStream());
                // Mark the stream so it can be rewound after reading the image bounds.
                bufferedInputStream.mark(1048576);
                int calculateSampleSize = calculateSampleSize(i, i2, bufferedInputStream);
                bufferedInputStream.reset();
                decodeSampled = decodeSampled(calculateSampleSize, bufferedInputStream);
            } catch (Throwable th) {
                if (bufferedInputStream != null) {
                    bufferedInputStream.close();
                }
                throw th;
            }
            bufferedInputStream.close();
            return decodeSampled;
        }

        public final int calculateSampleSize(int i, int i2, InputStream inputStream) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(inputStream, null, options);
            return RangesKt.coerceAtMost(options.outWidth / i, options.outHeight / i2);
        }

        public final Bitmap decodeSampled(int i, InputStream inputStream) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = false;
            options.inSampleSize = i;
            return BitmapFactory.decodeStream(inputStream, null, options);
        }

        public final Bitmap scaleBitmap(Bitmap bitmap, int i, int i2) {
            if (bitmap == null || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) {
                return null;
            }
            double minDouble = RangesKt.coerceAtMost(((double) i) / ((double) bitmap.getWidth()), ((double) i2) / ((double) bitmap.getHeight()));
            return Bitmap.createScaledBitmap(bitmap, (int) (((double) bitmap.getWidth()) * minDouble), (int) (minDouble * ((double) bitmap.getHeight())), false);
        }

        public void deliver(Bitmap[] bitmapArr) {
            LoadCallback loadCallback = this.callback;
            if (loadCallback != null) {
                if (bitmapArr == null) {
                    loadCallback.onFailure(null);
                } else {
                    loadCallback.onSuccess(bitmapArr[0]);
                }
            }
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }

    public CachedBitmapLoader() {
        this.cache = new BitmapSizeCache(RangesKt.coerceAtMost(12582912, (int) RangesKt.coerceAtMost(2147483647L, Runtime.getRuntime().maxMemory() / 4)));
    }

    @Override
    public void load(Context context, String str, LoadCallback loadCallback) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(loadCallback, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (str != null && str.length() != 0) {
            Bitmap[] bitmapArr = (Bitmap[]) this.cache.get(str);
            if (bitmapArr != null) {
                loadCallback.onSuccess(bitmapArr[0]);
            } else {
                new BitmapDownloadTask(str, loadCallback, this.cache).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
            }
        }
    }
}
