/*
 * Watches the device's audio content and, on each change, posts an RxBus event tagged for a
 * library rescan. The event carries the changed Uri as a string, or "null" when no Uri is given.
 */
package observer;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import com.hwangjr.rxbus.RxBus;

/**
 * Watches the device's audio store and asks the main screen to rescan the library when it changes.
 */
public class MediaObserver extends ContentObserver {

    public MediaObserver(Handler handler) {
        super(handler);
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        RxBus.get().post("Scan_location_muisc", String.valueOf(uri));
    }
}
