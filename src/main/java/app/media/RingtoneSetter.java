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

    public static void setAsRingtone(
            final Context control,
            final int ringtoneType,
            final String sourcePath,
            final String songName) {
        Uri uri = RingtoneManager.getActualDefaultRingtoneUri(control, RingtoneManager.TYPE_RINGTONE);
        Uri uri_notification = RingtoneManager
                .getActualDefaultRingtoneUri(control, RingtoneManager.TYPE_NOTIFICATION);
        Uri uri_alarm = RingtoneManager.getActualDefaultRingtoneUri(control,
                RingtoneManager.TYPE_ALARM);
        File sdfile = new File(sourcePath);
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdfile.getAbsolutePath());
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), songName);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        Uri audioUri = MediaStore.Audio.Media.getContentUriForPath(sdfile.getAbsolutePath());
        Cursor c = null;
        android.net.Uri newUri = null;
        String existingName = null;
        try {
            c = control
                    .getContentResolver()
                    .query(audioUri,
                            null,
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            new String[] { sourcePath }, null);
            if (c.moveToFirst()) {
                existingName = c.getString(c
                        .getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            c.close();

            control.getContentResolver().delete(audioUri,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + sdfile.getAbsolutePath()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}), null);
            newUri = control.getContentResolver().insert(audioUri, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (newUri != null) {
            String ringName = "", notificationName = "", alarmName = "";
            if (uri != null) {
                ringName = uri.getLastPathSegment();
            }
            if (uri_notification != null) {
                notificationName = uri_notification.getLastPathSegment();
            }
            if (uri_alarm != null) {
                alarmName = uri_alarm.getLastPathSegment();
            }

            // A default that already pointed at this file is moved to the new entry as well
            if (ringtoneType == RingtoneManager.TYPE_RINGTONE || ringName.equals(existingName)) {
                uri = newUri;
            }
            if (ringtoneType == RingtoneManager.TYPE_NOTIFICATION || notificationName.equals(existingName)) {
                uri_notification = newUri;
            }
            if (ringtoneType == RingtoneManager.TYPE_ALARM || alarmName.equals(existingName)) {
                uri_alarm = newUri;
            }

            RingtoneManager.setActualDefaultRingtoneUri(control,
                    RingtoneManager.TYPE_RINGTONE, uri);
            RingtoneManager.setActualDefaultRingtoneUri(control,
                    RingtoneManager.TYPE_NOTIFICATION, uri_notification);
            RingtoneManager.setActualDefaultRingtoneUri(control,
                    RingtoneManager.TYPE_ALARM, uri_alarm);

            switch (ringtoneType) {
                case RingtoneManager.TYPE_RINGTONE:
                    Toast.makeText(control.getApplicationContext(),
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            Toast.LENGTH_SHORT).show();
                    break;
                case RingtoneManager.TYPE_ALARM:
                    Toast.makeText(control.getApplicationContext(),
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            Toast.LENGTH_SHORT).show();
                    break;
                case RingtoneManager.TYPE_NOTIFICATION:
                    Toast.makeText(control.getApplicationContext(),
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }

}
