/*
 * Holds process-wide settings as static fields that are all set once when the class first loads:
 * string constants produced by StringDecoder, storage paths built from the application's internal
 * files directory and the shared DCIM directory, mutable counters and flags that other code reads
 * and writes directly, and two language tables. Because the paths call
 * MusicApplication.getInstance() during static initialization, the application object must exist
 * before any code first touches AppConfig. Fields initialize in the order they are written, which
 * the derived paths depend on.
 */
package app.config;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.res.StringDecoder;

import songs.play.free.play.music.free.play.musico.MusicApplication;
import songs.play.free.play.music.free.play.musico.bean.LanguageBean;

/**
 * Only static members are declared, and being abstract the class cannot be instantiated, so every
 * use goes through the class name.
 */
public abstract class AppConfig {
    /**
     * Each key is decoded once at class load from its pair of byte arrays and never changes
     * afterwards because the field is final.
     */
    public static final String settingKey01 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String settingKey02 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String settingKey03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String settingKey04 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String settingKey05 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String settingKey06 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String settingKey07 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String settingKey08 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String settingKey09 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String settingKey10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String settingKey11 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String settingKey12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String settingKey13 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String settingKey14 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String settingKey15 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String settingKey16 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String settingKey17 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String settingKey18 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String settingKey19 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String settingKey20 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String settingKey21 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String settingKey22 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String settingKey23 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String settingKey24 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String settingKey25 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String settingKey26 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String settingKey27 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String settingKey28 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String settingKey29 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String settingKey30 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String settingKey31 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String settingKey32 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String settingKey33 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String settingKey34 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String settingKey35 = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Any exception thrown while building this path fails initialization of the whole class, and
     * every later use of AppConfig in the process then fails as well.
     */
    public static final String appFilesPath = MusicApplication.getInstance().getFilesDir().getPath();
    /**
     * Plain string concatenation adds no separator, so the decoded suffix must itself start with
     * one for the result to be a subdirectory of appFilesPath; appFilesPath is already set here
     * because it is declared above.
     */
    public static final String appFilesSubPath = appFilesPath + StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String appFilesBackupPath = appFilesPath + StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Read once at class load and never refreshed, so it keeps whatever absolute path the platform
     * reported at that moment.
     */
    public static final String dcimDirectoryPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
    public static int primaryIndex = 1;
    public static int secondaryIndex = 1;
    /**
     * Unlike the keys above, these decoded labels are not final and can be replaced at runtime by
     * other code.
     */
    public static String labelPrefixA = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String idPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String labelPrefixB = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static int audioSessionId = 0;
    public static boolean languageChanged = false;
    public static int skipCount = 0;
    public static int tabSwitchCount = 0;
    public static boolean adsEnabled = false;
    public static boolean firstLaunch = true;
    /**
     * Double-brace initialization makes an anonymous ArrayList subclass; the reference is final
     * but the list stays mutable. It holds four entries: the first uses Locale.ENGLISH, the other
     * three build a Locale from a decoded language code with an empty country.
     */
    public static final List<LanguageBean> supportedLanguages = new ArrayList<LanguageBean>() {
        {
            add(new LanguageBean(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.ENGLISH));
            add(new LanguageBean(StringDecoder.decode(new byte[]{}, new byte[]{}), new Locale(StringDecoder.decode(new byte[]{}, new byte[]{}), "")));
            add(new LanguageBean(StringDecoder.decode(new byte[]{}, new byte[]{}), new Locale(StringDecoder.decode(new byte[]{}, new byte[]{}), "")));
            add(new LanguageBean(StringDecoder.decode(new byte[]{}, new byte[]{}), new Locale(StringDecoder.decode(new byte[]{}, new byte[]{}), "")));
        }
    };
    /**
     * Holds five entries, one more than supportedLanguages, and its LanguageBean objects are
     * separate instances from the list's, so reference equality between the two never matches. If
     * two decoded keys were equal, put would overwrite and the map would keep fewer entries.
     */
    public static final Map<String, LanguageBean> languageByCode = new HashMap<String, LanguageBean>() {
        {
            put(StringDecoder.decode(new byte[]{}, new byte[]{}), new LanguageBean(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.ENGLISH));
            put(StringDecoder.decode(new byte[]{}, new byte[]{}), new LanguageBean(StringDecoder.decode(new byte[]{}, new byte[]{}), new Locale(StringDecoder.decode(new byte[]{}, new byte[]{}), "")));
            put(StringDecoder.decode(new byte[]{}, new byte[]{}), new LanguageBean(StringDecoder.decode(new byte[]{}, new byte[]{}), new Locale(StringDecoder.decode(new byte[]{}, new byte[]{}), "")));
            put(StringDecoder.decode(new byte[]{}, new byte[]{}), new LanguageBean(StringDecoder.decode(new byte[]{}, new byte[]{}), new Locale(StringDecoder.decode(new byte[]{}, new byte[]{}), "")));
            put(StringDecoder.decode(new byte[]{}, new byte[]{}), new LanguageBean(StringDecoder.decode(new byte[]{}, new byte[]{}), new Locale(StringDecoder.decode(new byte[]{}, new byte[]{}), "")));
        }
    };
    public static long adMarkerId = 22937L;
    public static String pathKeyA = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String pathKeyB = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String pathKeyC = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static int retryCount = 0;
    public static boolean downloading = false;
    public static boolean networkAvailable = false;
    public static String userAgent = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Not final, so it can be reassigned; per the Android API getExternalFilesDir may return null
     * when external storage is unavailable, so callers should check before use.
     */
    public static File externalFilesDir = MusicApplication.getInstance().getExternalFilesDir(StringDecoder.decode(new byte[]{}, new byte[]{}));

    /**
     * Appends the current epoch milliseconds to idPrefix as decimal text; if currentTimeMillis
     * returned 1234 the result is idPrefix followed by "1234". Two calls within the same
     * millisecond return equal strings, and a changed idPrefix affects only later calls.
     */
    public static String buildTimestampedId() {
        return idPrefix + System.currentTimeMillis();
    }
}
