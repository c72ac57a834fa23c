/*
 * Routes the dismissed-permission-dialog case to AppExit, which finishes every open activity.
 */
package app.util;

public class Actions {

    /**
     * 权限说明框被关闭（未授权）后离开应用
     */
    public static void afterDismiss() {
        AppExit.exit();
    }
}
