/*
 * Loads a bitmap from a URL into memory, keeping a full-size image and a small thumbnail per URL
 * in a byte-limited LRU cache. load answers a cache hit at once on the calling thread; on a miss
 * it starts a BitmapDownloadTask on AsyncTask's thread pool. The task opens the connection, reads
 * the image bounds to pick a sample size, rewinds and decodes, builds the thumbnail, stores both
 * in the shared cache, then hands the full image to the callback on the main thread. The loader
 * and every task it starts share one cache instance.
 */
package image.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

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
    /**
     * Handed to each download task, which writes to it from a background thread.
     */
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

        public BitmapDownloadTask(String url, LoadCallback callback, LruCache cache) {
            Intrinsics.checkNotNullParameter(url, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNullParameter(cache, StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.url = url;
            this.callback = callback;
            this.cache = cache;
        }

        /**
         * Returns null, which makes the callback report failure, when a decode fails or an
         * IOException occurs; only complete pairs reach the cache.
         */
        public Bitmap[] loadBitmaps(Void... params) {
            Intrinsics.checkNotNullParameter(params, StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                // The 800x480 target only sets the sample size, so the result can be larger:
                // 1600x960 samples by 2 to 800x480, but 3000x1000 also samples by 2, giving
                // 1500x500.
                Bitmap bitmap = downloadBitmap(this.url, 800, 480);
                // scaleBitmap returns null for a null input, so a failed download is caught by the
                // check below.
                Bitmap thumbnail = scaleBitmap(bitmap, 128, 128);
                if (thumbnail == null || bitmap == null) {
                    return null;
                }
                Bitmap[] bitmaps = new Bitmap[]{bitmap, thumbnail};
                this.cache.put(this.url, bitmaps);
                return bitmaps;
            } catch (IOException e) {
                return null;
            }
        }

        public final Bitmap downloadBitmap(String address, int reqWidth, int reqHeight) throws IOException {
            URL url = new URL(address);
            BufferedInputStream bufferedInputStream = null;
            Bitmap bitmap;
            try {
                URLConnection connection = url.openConnection();
                Intrinsics.checkNotNull(connection, StringDecoder.decode(new byte[]{}, new byte[]{}));
                bufferedInputStream = new BufferedInputStream(connection.getInputStream());
                // Mark the stream so it can be rewound after reading the image bounds.
                bufferedInputStream.mark(1048576);
                // If bounds decoding reads past the 1 MiB mark limit, the reset below throws
                // IOException, and loadBitmaps turns that into a null result.
                int sampleSize = calculateSampleSize(reqWidth, reqHeight, bufferedInputStream);
                bufferedInputStream.reset();
                bitmap = decodeSampled(sampleSize, bufferedInputStream);
            } catch (Throwable th) {
                if (bufferedInputStream != null) {
                    bufferedInputStream.close();
                }
                throw th;
            }
            bufferedInputStream.close();
            return bitmap;
        }

        public final int calculateSampleSize(int reqWidth, int reqHeight, InputStream inputStream) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(inputStream, null, options);
            // Takes the smaller ratio so neither side drops below the request; e.g. 3000x1000
            // against 800x480 gives min(3, 2) = 2. An image smaller than the request gives 0,
            // which BitmapFactory treats as 1.
            return RangesKt.coerceAtMost(options.outWidth / reqWidth, options.outHeight / reqHeight);
        }

        public final Bitmap decodeSampled(int sampleSize, InputStream inputStream) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;
            return BitmapFactory.decodeStream(inputStream, null, options);
        }

        public final Bitmap scaleBitmap(Bitmap bitmap, int maxWidth, int maxHeight) {
            if (bitmap == null || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) {
                return null;
            }
            // Fits inside maxWidth x maxHeight while keeping the aspect ratio; e.g. 800x600 gives
            // min(0.16, 0.213) = 0.16 and a 128x96 thumbnail.
            double scale = RangesKt.coerceAtMost((double) maxWidth / bitmap.getWidth(), (double) maxHeight / bitmap.getHeight());
            return Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * scale), (int) (scale * bitmap.getHeight()), false);
        }

        /**
         * Runs on the main thread and passes on only the full-size bitmap; the thumbnail is kept
         * only in the cache. With a null callback the result is dropped.
         */
        public void deliver(Bitmap[] bitmaps) {
            if (this.callback != null) {
                if (bitmaps == null) {
                    this.callback.onFailure(null);
                } else {
                    this.callback.onSuccess(bitmaps[0]);
                }
            }
        }
    }

    public CachedBitmapLoader() {
        // The byte budget is the smaller of 12 MiB and a quarter of the heap limit, capped to int;
        // e.g. a 256 MiB heap gives 64 MiB, so 12582912 applies, while a 32 MiB heap gives 8 MiB.
        this.cache = new BitmapSizeCache(RangesKt.coerceAtMost(12582912, (int) RangesKt.coerceAtMost((long) Integer.MAX_VALUE, Runtime.getRuntime().maxMemory() / 4)));
    }

    @Override
    public void load(Context context, String url, LoadCallback callback) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null or empty URL returns without calling the callback at all.
        if (url != null && url.length() != 0) {
            Bitmap[] bitmaps = (Bitmap[]) this.cache.get(url);
            if (bitmaps != null) {
                // Cache hits call back synchronously; misses for the same URL made before a
                // download finishes each start their own download.
                callback.onSuccess(bitmaps[0]);
            } else {
                new BitmapDownloadTask(url, callback, this.cache).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
            }
        }
    }
}
