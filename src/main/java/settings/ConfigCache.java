/*
 * Stores the last remote Config as Gson JSON in the ReverbPrefs preferences under KEY_CONFIG, so a
 * config saved with save comes back from load after a restart.
 */
package settings;

import android.text.TextUtils;

import com.google.gson.Gson;

import prefs.ReverbPrefs;

import songs.play.free.play.music.free.play.musico.constants.Config;

/**
 * 保存最近一次获取的远程配置
 */
public class ConfigCache {
    public static final String KEY_CONFIG = "remote_config";

    public static Config load() {
        String json = ReverbPrefs.getPreferences().getString(KEY_CONFIG, "");
        // Returns null when nothing has been saved yet, so callers must cope with a missing
        // config.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return new Gson().fromJson(json, Config.class);
    }

    public static void save(Config config) {
        ReverbPrefs.getPreferences().edit().putString(KEY_CONFIG, new Gson().toJson(config)).apply();
    }
}
