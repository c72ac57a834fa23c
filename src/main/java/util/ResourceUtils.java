/*
 * Static, stateless helpers for list bounds, resource lookup by name, broadcast PendingIntents and
 * class loading.
 */
package util;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.List;

public class ResourceUtils {

    /**
     * Returns false for a null list as well as for an out-of-range index, e.g. index 3 of a
     * three-item list.
     */
    public static boolean isValidIndex(int index, List list) {
        return list != null && index >= 0 && index < list.size();
    }

    public static int getResourceId(Context context, String name, String type) {
        // getIdentifier returns 0 when no resource of that name and type exists in the app's
        // package.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static PendingIntent getPendingIntent(Context context, String action) {
        Intent intent = new Intent(action).setPackage(context.getPackageName());
        // Request code 0 with FLAG_UPDATE_CURRENT gives one PendingIntent per action and refreshes
        // its extras. FLAG_IMMUTABLE keeps the receiving side from altering the intent.
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public static Class<?> getClassFromName(String className) {
        // Null, empty and unknown class names all yield null rather than an exception.
        if (className == null || className.isEmpty()) {
            return null;
        }
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
