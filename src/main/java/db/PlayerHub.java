/*
 * One shared instance reads and writes the repeat mode, loop flag and current index in the
 * preferences from ReverbPrefs. Writes use apply, so they are queued asynchronously. getRepeatMode
 * falls back to mode 100 without loop when nothing is stored.
 */
package db;

import android.util.Log;

import media.controller.RepeatMode;

import prefs.ReverbPrefs;

/**
 * 播放设置：循环模式与当前索引（SharedPreferences）
 */
public final class PlayerHub {
    public static final PlayerHub INSTANCE = new PlayerHub();
    public static final String TAG = "PlayerHub";
    public static final String KEY_REPEAT_MODE = "player_repeat_mode";
    public static final String KEY_REPEAT_LOOP = "player_repeat_loop";
    public static final String KEY_INDEX = "player_index";

    public RepeatMode getRepeatMode() {
        return new RepeatMode(ReverbPrefs.getPreferences().getInt(KEY_REPEAT_MODE, 100),
                ReverbPrefs.getPreferences().getBoolean(KEY_REPEAT_LOOP, false));
    }

    public void setRepeatMode(int repeatMode, boolean isLoop) {
        ReverbPrefs.getPreferences().edit().putInt(KEY_REPEAT_MODE, repeatMode).putBoolean(KEY_REPEAT_LOOP, isLoop).apply();
    }

    /**
     * The index is stored and read as a string.
     */
    public void saveIndex(String index) {
        ReverbPrefs.getPreferences().edit().putString(KEY_INDEX, index).apply();
    }

    public void log(String message) {
        Log.d(TAG, message);
    }
}
