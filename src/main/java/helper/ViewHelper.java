/*
 * Colours the status bar black at the given alpha, from 0 clear to 255 opaque. When a view is
 * passed, it is pushed down by a top margin equal to the status bar height.
 */
package helper;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.blankj.utilcode.util.BarUtils;

/**
 * 状态栏半透明（alpha），并让 offsetView 让出状态栏的高度
 */
public class ViewHelper {

    public static void attach(Activity activity, int alpha, View offsetView) {
        BarUtils.setStatusBarColor(activity, Color.argb(alpha, 0, 0, 0));
        if (offsetView != null) {
            BarUtils.addMarginTopEqualStatusBarHeight(offsetView);
        }
    }
}
