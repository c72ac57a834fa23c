/*
 * Keeps the list of selectable themes and the currently chosen theme in preferences, both stored
 * as JSON produced by JsonUtils. loadThemes is the single read path for the list. It returns the
 * stored list or, when none can be read, seeds and stores a built-in default list, so the other
 * methods always work on a non-empty list. A change to one entry is written back by serializing
 * the whole list through saveThemes, while the chosen theme is stored separately as one serialized
 * bean together with its index. After a theme is applied, the other open BaseThemeActivity
 * instances on the ActivityStack are asked to apply their theme again.
 */
package songs.play.free.play.music.free.play.musico.ui.main.viewmodel;

import android.app.Activity;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.res.StringDecoder;

import prefs.ReverbPrefs;

import ui.base.ActivityStack;
import ui.base.BaseThemeActivity;

import songs.play.free.play.music.free.play.musico.base.BaseViewModel;
import songs.play.free.play.music.free.play.musico.bean.ThemeInfoBean;
import songs.play.free.play.music.free.play.musico.bean.ThemeListInfo;
import songs.play.free.play.music.free.play.musico.ui.main.activity.ThemeActivity;

import app.media.JsonUtils;

/**
 * Holds no fields; all state lives in ReverbPrefs, so separate instances see the same data.
 */
public class ThemeViewModel extends BaseViewModel {

    /**
     * Returns the raw list type; the elements are ThemeInfoBean and callers cast them, as
     * handleLockedTheme does on get(0).
     */
    public List loadThemes() {
        String themeJson = ReverbPrefs.getThemeJson();
        // Falls through to the defaults in three cases: there is no stored JSON, JsonUtils turns
        // the JSON into null, or the parsed list is null or empty. In each case the stored value
        // is then overwritten by the default list.
        if (!TextUtils.isEmpty(themeJson)) {
            ThemeListInfo themeListInfo = (ThemeListInfo) JsonUtils.fromJson(themeJson, ThemeListInfo.class);
            if (themeListInfo != null) {
                List<ThemeInfoBean> list = themeListInfo.getList();
                // The returned list is the freshly parsed object, so edits to its entries do not
                // reach preferences until saveThemes is called.
                if (list != null && !list.isEmpty()) {
                    return list;
                }
            }
        }

        // No saved themes yet: build the default list and store it
        List<ThemeInfoBean> list = new ArrayList<ThemeInfoBean>() {
            {
                // The default list has 38 entries, each built with true as its third constructor
                // argument. Their order matters because index 0 is the entry handleLockedTheme
                // falls back to.
                add(new ThemeInfoBean(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), true));

                add(new ThemeInfoBean(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), true));

                add(new ThemeInfoBean(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), true));

                add(new ThemeInfoBean(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), true));

                add(new ThemeInfoBean(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), true));

                add(new ThemeInfoBean(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), true));

                add(new ThemeInfoBean(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), true));

                add(new ThemeInfoBean(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), true));

                add(new ThemeInfoBean(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), true));

                add(new ThemeInfoBean(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), true));

                add(new ThemeInfoBean(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), true));

                add(new ThemeInfoBean(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), true));

                add(new ThemeInfoBean(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), true));

                add(new ThemeInfoBean(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), true));

                add(new ThemeInfoBean(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), true));

                add(new ThemeInfoBean(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), true));

                add(new ThemeInfoBean(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), true));

                add(new ThemeInfoBean(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), true));

                add(new ThemeInfoBean(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), true));

                add(new ThemeInfoBean(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), true));

                add(new ThemeInfoBean(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), true));

                add(new ThemeInfoBean(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), true));

                add(new ThemeInfoBean(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), true));

                add(new ThemeInfoBean(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), true));

                add(new ThemeInfoBean(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), true));

                add(new ThemeInfoBean(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), true));

                add(new ThemeInfoBean(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), true));

                add(new ThemeInfoBean(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), true));

                add(new ThemeInfoBean(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), true));

                add(new ThemeInfoBean(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), true));

                add(new ThemeInfoBean(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), true));

                add(new ThemeInfoBean(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), true));

                add(new ThemeInfoBean(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), true));

                add(new ThemeInfoBean(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), true));

                add(new ThemeInfoBean(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), true));

                add(new ThemeInfoBean(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), true));

                add(new ThemeInfoBean(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), true));

                add(new ThemeInfoBean(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), true));

            }
        };

        // Storing the defaults here means the next call takes the parsed path instead of
        // rebuilding the list.
        ThemeListInfo themeListInfo = new ThemeListInfo();
        themeListInfo.setList(list);
        ReverbPrefs.saveThemeJson(JsonUtils.toJson(themeListInfo));
        return list;
    }

    /**
     * Replaces the whole stored list, since there is no per-entry update, so callers must pass the
     * complete list they loaded.
     */
    public void saveThemes(List<ThemeInfoBean> infos) {
        ThemeListInfo themeListInfo = new ThemeListInfo();
        themeListInfo.setList(infos);
        ReverbPrefs.saveThemeJson(JsonUtils.toJson(themeListInfo));
    }

    public void unlockTheme(ThemeInfoBean bean) {
        // May itself write the default list to preferences before the search starts.
        List<ThemeInfoBean> infoBeans = loadThemes();
        ThemeInfoBean actualInfoBean = null;
        for (ThemeInfoBean infoBean : infoBeans) {
            // Matching relies on ThemeInfoBean.equals, and the first equal entry wins. If none
            // matches, nothing further is written.
            if (infoBean.equals(bean)) {
                actualInfoBean = infoBean;
                break;
            }
        }
        if (actualInfoBean != null) {
            // The timestamp is set on the stored entry, not on the argument, so the caller's bean
            // keeps its old value.
            actualInfoBean.setUnlockTime(System.currentTimeMillis());
            // Saving the list before persisting the single theme leaves the list copy and the
            // current-theme copy holding the same unlock time.
            saveThemes(infoBeans);
            persistTheme(actualInfoBean);
        }
    }

    /**
     * 当前主题已过期（未解锁）：恢复为第一个（免费）主题
     */
    public void handleLockedTheme(ThemeInfoBean bean) {
        // get(0) cannot fail on an empty list, since loadThemes only returns a non-empty stored
        // list or the default list. The theme and its index are reset together so the two stored
        // values stay in step.
        persistTheme((ThemeInfoBean) loadThemes().get(0));
        ReverbPrefs.setThemeIndex(0);
    }

    /**
     * Writes the same key that applyTheme writes, but changes neither the stored index nor any
     * open activity.
     */
    public void persistTheme(ThemeInfoBean bean) {
        ReverbPrefs.saveThemeInfoJson(JsonUtils.toJson(bean));
    }

    public void applyTheme(ThemeActivity themeActivity, ThemeInfoBean bean, int index) {
        // A bean whose isUnlock returns false is ignored entirely: nothing is stored and no
        // activity is refreshed.
        if (bean.isUnlock()) {
            ReverbPrefs.saveThemeInfoJson(JsonUtils.toJson(bean));
            ReverbPrefs.setThemeIndex(index);
            // Runs after both preference writes, so the stored theme is already updated when the
            // other activities are asked to apply theirs.
            closeOtherThemeActivities(themeActivity);
        }
    }

    /**
     * The activity passed in is skipped by reference comparison, so the caller handles its own
     * refresh. Activities that are not a BaseThemeActivity are left alone.
     */
    public void closeOtherThemeActivities(ThemeActivity themeActivity) {
        ActivityStack.getInstance();
        // Walks the activity list as ActivityStack.getActivities returns it at call time, and each
        // remaining BaseThemeActivity gets one applyTheme call.
        for (Activity activity : ActivityStack.getActivities()) {
            if (activity instanceof BaseThemeActivity&&activity!=themeActivity) {
                ((BaseThemeActivity) activity).applyTheme();
            }
        }
    }
}
