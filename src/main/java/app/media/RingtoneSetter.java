/*
 * Registers an audio file in MediaStore and makes it the system default for the requested sound
 * type. It first reads the current ringtone, notification and alarm defaults. It then queries any
 * row for the path and keeps one column from the first match, deletes matching rows and inserts a
 * fresh row with the new values. The new Uri replaces the requested default and any other default
 * whose last path segment equals the kept value. All three defaults are written back and a toast
 * confirms the type, and nothing changes when the insert fails.
 */
package app.media;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.File;

import app.res.StringDecoder;

public abstract class RingtoneSetter {

    /**
     * ringtoneType is expected to be TYPE_RINGTONE, TYPE_NOTIFICATION or TYPE_ALARM; any other
     * value still inserts and rewrites the defaults, but it replaces only defaults that matched
     * the old row and shows no toast.
     */
    public static void setAsRingtone(
            final Context context,
            final int ringtoneType,
            final String sourcePath,
            final String songName) {
        // The defaults are read before the delete and insert so their old values can be compared
        // with the old row and carried forward; each may be null when unset.
        Uri ringtoneUri = RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE);
        Uri notificationUri = RingtoneManager
                .getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_NOTIFICATION);
        Uri alarmUri = RingtoneManager.getActualDefaultRingtoneUri(context,
                RingtoneManager.TYPE_ALARM);
        File file = new File(sourcePath);
        // The row carries the absolute path, songName, a decoded type string and four flags that
        // are all set to true, all under decoded column names.
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), file.getAbsolutePath());
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), songName);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        // getContentUriForPath chooses the audio collection that matches the storage the path is
        // on.
        Uri audioUri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
        Cursor cursor = null;
        android.net.Uri newUri = null;
        String existingName = null;
        try {
            // sourcePath is bound as the selection argument; existingName stays null when no row
            // matches, and a null cursor throws into the catch, which leaves newUri null so no
            // default changes.
            cursor = context
                    .getContentResolver()
                    .query(audioUri,
                            null,
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            new String[] { sourcePath }, null);
            if (cursor.moveToFirst()) {
                existingName = cursor.getString(cursor
                        .getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            cursor.close();

            // Removes the rows the selection matches, with the absolute path embedded between
            // decoded pieces, before inserting the fresh row.
            context.getContentResolver().delete(audioUri,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + file.getAbsolutePath()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}), null);
            newUri = context.getContentResolver().insert(audioUri, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (newUri != null) {
            // The names start as "" so that comparing with a null existingName is false; with no
            // earlier row, only the requested type is replaced.
            String ringName = "", notificationName = "", alarmName = "";
            if (ringtoneUri != null) {
                ringName = ringtoneUri.getLastPathSegment();
            }
            if (notificationUri != null) {
                notificationName = notificationUri.getLastPathSegment();
            }
            if (alarmUri != null) {
                alarmName = alarmUri.getLastPathSegment();
            }

            // A default that already pointed at this file is moved to the new entry as well
            if (ringtoneType == RingtoneManager.TYPE_RINGTONE || ringName.equals(existingName)) {
                ringtoneUri = newUri;
            }
            if (ringtoneType == RingtoneManager.TYPE_NOTIFICATION || notificationName.equals(existingName)) {
                notificationUri = newUri;
            }
            if (ringtoneType == RingtoneManager.TYPE_ALARM || alarmName.equals(existingName)) {
                alarmUri = newUri;
            }

            // All three defaults are written back, and each one that was not replaced gets its own
            // prior value again.
            RingtoneManager.setActualDefaultRingtoneUri(context,
                    RingtoneManager.TYPE_RINGTONE, ringtoneUri);
            RingtoneManager.setActualDefaultRingtoneUri(context,
                    RingtoneManager.TYPE_NOTIFICATION, notificationUri);
            RingtoneManager.setActualDefaultRingtoneUri(context,
                    RingtoneManager.TYPE_ALARM, alarmUri);

            // Each toast uses the application context and a decoded message for the type that was
            // set.
            switch (ringtoneType) {
                case RingtoneManager.TYPE_RINGTONE:
                    Toast.makeText(context.getApplicationContext(),
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            Toast.LENGTH_SHORT).show();
                    break;
                case RingtoneManager.TYPE_ALARM:
                    Toast.makeText(context.getApplicationContext(),
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            Toast.LENGTH_SHORT).show();
                    break;
                case RingtoneManager.TYPE_NOTIFICATION:
                    Toast.makeText(context.getApplicationContext(),
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }

}
