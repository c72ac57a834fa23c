/*
 * A lazily created singleton that switches the UI language. It sets the JVM default Locale and
 * then writes the locale into the resource configuration of the given context and of its
 * application context.
 */
package prefs;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * 语言切换：把所选 Locale 应用到界面与应用的资源上
 */
public class LocaleManager {
    public static LocaleManager instance;

    public static LocaleManager getInstance() {
        if (instance == null) {
            instance = new LocaleManager();
        }
        return instance;
    }

    public void setLocale(Context context, Locale locale) {
        // The default locale governs locale-sensitive formatting outside resources as well.
        Locale.setDefault(locale);
        updateResources(context, locale);
        Context applicationContext = context.getApplicationContext();
        // The application context is updated too, so lookups through it match. It is skipped when
        // it is the same object that was already updated.
        if (applicationContext != null && applicationContext != context) {
            updateResources(applicationContext, locale);
        }
    }

    public void updateResources(Context context, Locale locale) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
