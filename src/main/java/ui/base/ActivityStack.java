/*
 * Keeps one static stack of activities: push adds one, and finishActivity removes it and calls its
 * finish. The instance and the stack are created lazily with plain null checks.
 */
package ui.base;

import android.app.Activity;

import java.util.Stack;

/**
 * 界面管理器
 */

public class ActivityStack {
    public static ActivityStack instance;
    public static Stack<Activity> activities;

    /**
     * If nothing has been pushed yet, returns a fresh empty stack that is not stored in the field.
     */
    public static Stack<Activity> getActivities() {
        if (activities == null) {
            return new Stack<>();
        }
        return activities;
    }

    public static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    public void push(Activity activity) {
        if (activities == null) {
            activities = new Stack<>();
        }
        activities.add(activity);
    }

    /**
     * Needs at least one prior push: the field is null before the first push, and lastElement
     * throws on an empty stack.
     */
    public Activity peek() {
        return activities.lastElement();
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            activities.remove(activity);
            activity.finish();
        }
    }

}
