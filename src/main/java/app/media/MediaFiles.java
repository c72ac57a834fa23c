/*
 * Copies a local file into the MediaStore audio collection and formats byte counts as readable
 * sizes. saveToMediaStore passes no directory, and saveToMediaStoreAs then falls back to
 * DownloadManager.dirName. That method inserts a row with name and relative-directory values,
 * retries once under a time-prefixed name if the insert gives null, streams the file's bytes
 * through Okio into the new entry's descriptor and then deletes the source. Any Throwable along
 * the way turns into a null return.
 */
package app.media;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.util.Date;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

import app.res.StringDecoder;

import app.download.DownloadManager;

import songs.play.free.play.music.free.play.musico.MusicApplication;

public abstract class MediaFiles {

    public static Uri saveToMediaStore(File file, String fileName){
        return saveToMediaStoreAs(file,fileName,null);
    }

    /**
     * Returns the inserted Uri, or null on any failure; the source file is deleted only after the
     * whole copy, so a failure leaves the original in place.
     */
    public static Uri saveToMediaStoreAs(File file, String fileName, String dirName){
        try {
            if(TextUtils.isEmpty(dirName)){
                dirName = DownloadManager.dirName;
            }
            ContentResolver resolver = MusicApplication.getInstance().getContentResolver();
            Uri external = MediaStore.Audio.Media.getContentUri(
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            ContentValues val = new ContentValues();
            val.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fileName);
            val.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})+dirName);
            Uri insert = resolver.insert(external, val);
            // Retry under a timestamped name when the first insert is rejected
            if (insert == null) {
                val.clear();
                // The retry name puts the current epoch-millisecond count between decoded pieces
                // ahead of fileName, so it differs from the name the first insert rejected.
                val.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})+String.valueOf(new Date().getTime())+
                                StringDecoder.decode(new byte[]{}, new byte[]{})+fileName);
                val.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})+dirName);
                insert = resolver.insert(external, val);
            }

            // Opens the source before the descriptor; both are closed only on the success path
            // below.
            BufferedSource source = Okio.buffer(Okio.source(file));
            ParcelFileDescriptor descriptor = MusicApplication.getInstance().
                    getContentResolver().
                    openFileDescriptor(
                            insert,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
            BufferedSink sink = Okio.buffer(Okio.sink(new FileOutputStream(descriptor.getFileDescriptor())));
            // writeAll copies until the source is exhausted, and closing the sink flushes its
            // buffer, which is why the sink is closed before the descriptor.
            sink.writeAll(source);
            sink.close();
            source.close();
            descriptor.close();
            file.delete();

            return insert;
        } catch (Throwable e) {
        }
        return null;
    }

    /**
     * Picks the largest binary unit the size reaches and formats the quotient with a decoded
     * pattern plus a decoded unit suffix; for example, 1536 is at least 1024 but below 1024*1024,
     * so 1536/1024 = 1.5 is formatted with the kilobyte suffix.
     */
    public static String formatFileSize(long fileSize) {//convert the file size
        DecimalFormat df = new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        StringBuffer sb = new StringBuffer();
        // 1024*1024*1024 is 1073741824, which still fits in an int, so the product does not
        // overflow before it is widened for the long comparison.
        if (fileSize >= 1024 * 1024 * 1024) {
            sb.append(df.format((double) fileSize / (1024 * 1024 * 1024)));
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (fileSize >= 1024 * 1024) {
            sb.append(df.format((double) fileSize / (1024 * 1024)));
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (fileSize >= 1024) {
            sb.append(df.format((double) fileSize / (1024)));
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (fileSize < 1024) {
            // Zero and negative sizes get a fixed decoded string instead of a number, while 1 to
            // 1023 are printed as a whole byte count.
            if (fileSize <= 0) {
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                sb.append((int) fileSize);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }
}
