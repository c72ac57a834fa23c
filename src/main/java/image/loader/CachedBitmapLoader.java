package image.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import g8.g_2;
import g8.i_2;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import app.res.StringDecoder;

import r.e_2;

public final class CachedBitmapLoader implements BitmapLoader {
    public static final Companion Companion = new Companion(null);
    public e_2 cache;

    public static final class BitmapDownloadTask extends AsyncTask<Void, Void, Bitmap[]> {
        public final LoadCallback callback;
        public final e_2 cache;
        public final String url;

        @Override
        public Bitmap[] doInBackground(Void[] params) {
            return loadBitmaps(params);
        }

        @Override
        public void onPostExecute(Bitmap[] bitmaps) {
            deliver(bitmaps);
        }

        public BitmapDownloadTask(String str, LoadCallback loadCallback, e_2 cache) {
            i_2.f(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
            i_2.f(cache, StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.url = str;
            this.callback = loadCallback;
            this.cache = cache;
        }

        public Bitmap[] loadBitmaps(Void... voidArr) {
            i_2.f(voidArr, StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                Bitmap downloadBitmap = downloadBitmap(this.url, 800, 480);
                Bitmap scaleBitmap = scaleBitmap(downloadBitmap, 128, 128);
                if (scaleBitmap == null || downloadBitmap == null) {
                    return null;
                }
                Bitmap[] bitmapArr = new Bitmap[]{downloadBitmap, scaleBitmap};
                this.cache.d(this.url, bitmapArr);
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
                i_2.d(openConnection, StringDecoder.decode(new byte[]{}, new byte[]{}));
                bufferedInputStream = new BufferedInputStream(((HttpURLConnection) openConnection).getInputStream());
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
            return j8.e_2.d(options.outWidth / i, options.outHeight / i2);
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
            double minDouble = j8.e_2.c(((double) i) / ((double) bitmap.getWidth()), ((double) i2) / ((double) bitmap.getHeight()));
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
        public Companion(g_2 marker) {
            this();
        }

        public Companion() {
        }
    }

    public CachedBitmapLoader() {
        this.cache = new BitmapSizeCache(j8.e_2.d(12582912, (int) j8.e_2.e(2147483647L, Runtime.getRuntime().maxMemory() / 4)));
    }

    @Override
    public void load(Context context, String str, LoadCallback loadCallback) {
        i_2.f(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        i_2.f(loadCallback, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (str != null && str.length() != 0) {
            Bitmap[] bitmapArr = (Bitmap[]) this.cache.c(str);
            if (bitmapArr != null) {
                loadCallback.onSuccess(bitmapArr[0]);
            } else {
                new BitmapDownloadTask(str, loadCallback, this.cache).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
            }
        }
    }
}
