/*
 * Application base class whose onCreate only delegates to the framework.
 */
package ui.base;

import android.app.Application;

public abstract class BaseApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
