/*
 * Finishes every activity tracked by ActivityStack, then the application's current activity. The
 * stack is copied first, so the loop is unaffected if the tracked list changes while activities
 * finish.
 */
package app.util;

import android.app.Activity;

import java.util.ArrayList;

import songs.play.free.play.music.free.play.musico.MusicApplication;

import ui.base.ActivityStack;

/**
 * 退出应用：关闭所有界面（不结束进程）
 */
public class AppExit {

    public static void exit() {
        for (Activity activity : new ArrayList<>(ActivityStack.getActivities())) {
            activity.finish();
        }
        Activity current = MusicApplication.getInstance().currentActivity;
        if (current != null) {
            current.finish();
        }
    }
}
