/*
 * Wraps a single BarUtils call; each activity that wants this look must call apply itself.
 */
package app.setup;

import android.app.Activity;

import com.blankj.utilcode.util.BarUtils;

/**
 * 主题界面的窗口设置：透明状态栏，让主题背景铺到状态栏下
 */
public class ActivitySetup {

    public static void apply(Activity activity) {
        BarUtils.transparentStatusBar(activity);
    }
}
