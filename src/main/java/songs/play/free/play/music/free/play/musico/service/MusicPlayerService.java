/*
 * Runs a bound service whose only work is to watch the device's external audio store: onCreate
 * registers a MediaObserver and onDestroy logs a decoded message and unregisters it. Binding
 * returns a binder with no methods of its own.
 */
package songs.play.free.play.music.free.play.musico.service;

import android.app.Service;
import android.content.ContentResolver;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.provider.MediaStore;

import com.blankj.utilcode.util.LogUtils;

import observer.MediaObserver;

import app.res.StringDecoder;

public class MusicPlayerService extends Service{
    /**
     * Built on the thread that constructs the service, the main thread, so the observer gets a
     * main-looper handler.
     */
    public Handler handler = new Handler();
    public MediaObserver contentObserver;

    public IBinder binder = new MusicBinder();

    public class MusicBinder extends Binder {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        ContentResolver resolver = getContentResolver();

        // Watch the external audio store for changes
        contentObserver = new MediaObserver(handler);
        // Passing true also reports changes to URIs beneath the audio collection, such as single
        // tracks.
        resolver.registerContentObserver(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, true, contentObserver
        );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        LogUtils.i(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Skips unregistering when onCreate never assigned the observer.
        if (contentObserver != null) {
            getContentResolver().unregisterContentObserver(contentObserver);
        }

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }
}
