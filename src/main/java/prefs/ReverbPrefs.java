/*
 * Static accessors for one private SharedPreferences file, covering network options, two mode
 * indexes, the equalizer and reverb choice, theme data, language and two one-off flags. Each call
 * fetches the file from the MusicApplication instance, so that instance must exist first. Writes
 * use apply(), which updates the in-memory values at once and saves to disk asynchronously.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import songs.play.free.play.music.free.play.musico.MusicApplication;

/**
 * 应用设置（SharedPreferences）：主题、语言、播放模式、均衡器、评分等
 */
public class ReverbPrefs {
    /**
     * This is the preferences file name. Renaming it would leave previously saved values behind in
     * the old file.
     */
    public static final String PREFS_NAME = "reverb_prefs";
    public static final String KEY_USER_AGENT = "user_agent";
    public static final String KEY_CERTIFICATE_CHECK = "certificate_check";
    public static final String KEY_PRIMARY_MODE = "primary_mode";
    public static final String KEY_SECONDARY_MODE = "secondary_mode";
    public static final String KEY_EQUALIZER_ENABLED = "equalizer_enabled";
    public static final String KEY_SELECTED_REVERB = "selected_reverb";
    public static final String KEY_THEME_LIST = "theme_list";
    public static final String KEY_THEME_INFO = "theme_info";
    public static final String KEY_THEME_INDEX = "theme_index";
    public static final String KEY_THEME_PATH = "theme_path";
    public static final String KEY_LANGUAGE = "language";
    public static final String KEY_TIP_SHOWN = "tip_shown";
    public static final String KEY_RATED = "rated";

    public static SharedPreferences getPreferences() {
        return MusicApplication.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getUserAgent() {
        return getPreferences().getString(KEY_USER_AGENT, "");
    }

    /**
     * Certificate checking defaults to true when the key has never been written.
     */
    public static boolean getCertificateCheck() {
        return getPreferences().getBoolean(KEY_CERTIFICATE_CHECK, true);
    }

    /**
     * Both mode indexes default to 0 when unset. This class stores them without checking their
     * range.
     */
    public static int getPrimaryMode() {
        return getPreferences().getInt(KEY_PRIMARY_MODE, 0);
    }

    public static void savePrimaryMode(int index) {
        getPreferences().edit().putInt(KEY_PRIMARY_MODE, index).apply();
    }

    public static int getSecondaryMode() {
        return getPreferences().getInt(KEY_SECONDARY_MODE, 0);
    }

    public static void saveSecondaryMode(int index) {
        getPreferences().edit().putInt(KEY_SECONDARY_MODE, index).apply();
    }

    public static boolean isEqualizerEnabled() {
        // The equalizer is off until it is explicitly enabled.
        return getPreferences().getBoolean(KEY_EQUALIZER_ENABLED, false);
    }

    public static void setEqualizerEnabled(boolean enabled) {
        getPreferences().edit().putBoolean(KEY_EQUALIZER_ENABLED, enabled).apply();
    }

    public static int getSelectedReverb() {
        return getPreferences().getInt(KEY_SELECTED_REVERB, 0);
    }

    public static void setSelectedReverb(int index) {
        getPreferences().edit().putInt(KEY_SELECTED_REVERB, index).apply();
    }

    /** 主题列表（ThemeListInfo 的 JSON） */
    public static String getThemeJson() {
        // Returns "" when no theme list has been saved, so callers must handle an empty string
        // before parsing.
        return getPreferences().getString(KEY_THEME_LIST, "");
    }

    public static void saveThemeJson(String json) {
        getPreferences().edit().putString(KEY_THEME_LIST, json).apply();
    }

    /** 当前主题（ThemeInfoBean 的 JSON） */
    public static String getThemeInfoJson() {
        return getPreferences().getString(KEY_THEME_INFO, "");
    }

    public static void saveThemeInfoJson(String json) {
        getPreferences().edit().putString(KEY_THEME_INFO, json).apply();
    }

    public static int getThemeIndex() {
        // -1 is the value returned when no theme index has been saved.
        return getPreferences().getInt(KEY_THEME_INDEX, -1);
    }

    public static void setThemeIndex(int index) {
        getPreferences().edit().putInt(KEY_THEME_INDEX, index).apply();
    }

    /** 本地背景图片路径 */
    public static String getThemePath() {
        return getPreferences().getString(KEY_THEME_PATH, "");
    }

    public static void setThemePath(String path) {
        getPreferences().edit().putString(KEY_THEME_PATH, path).apply();
    }

    /**
     * The getter and setter share KEY_LANGUAGE, so whatever string setLanguageName stores is what
     * getLanguageCode returns.
     */
    public static String getLanguageCode() {
        return getPreferences().getString(KEY_LANGUAGE, "");
    }

    public static void setLanguageName(String languageName) {
        getPreferences().edit().putString(KEY_LANGUAGE, languageName).apply();
    }

    /**
     * The tip flag has a setter only in this class.
     */
    public static void setTipShown(boolean shown) {
        getPreferences().edit().putBoolean(KEY_TIP_SHOWN, shown).apply();
    }

    public static boolean isRated() {
        return getPreferences().getBoolean(KEY_RATED, false);
    }

    public static void setRated(boolean rated) {
        getPreferences().edit().putBoolean(KEY_RATED, rated).apply();
    }
}
