// Stand-in for the ad SDK manager that MusicApplication starts; the SDK is not to be had, so init does nothing.
package sdk;

import android.app.Application;

public class SdkManager {

    private static final SdkManager INSTANCE = new SdkManager();

    public static SdkManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
    }
}
