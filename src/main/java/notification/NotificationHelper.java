/*
 * Builds the PendingIntent a notification fires and creates its notification channel once.
 * createPendingIntent targets the given class with extras for the item and bundle. It chooses
 * activity, broadcast or service delivery from the config. createChannel registers a
 * low-importance channel only when its id is not registered yet.
 */
package notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.notification.NotificationConfig;
import app.res.SecondaryResIds;
import app.res.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

import media.PlayItem;

public final class NotificationHelper {
    /**
     * Single shared instance; the class holds no state.
     */
    public static final NotificationHelper INSTANCE = new NotificationHelper();

    /**
     * The intent uses FLAG_ACTIVITY_SINGLE_TOP and always carries one fixed extra. The item and
     * bundle extras are added only when non-null. All branches pass the same request code and
     * flags; only the delivery type differs.
     */
    public final PendingIntent createPendingIntent(Context context, NotificationConfig notificationConfig, PlayItem playItem, Bundle bundle, Class<?> cls) {
        PendingIntent pendingIntent;
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(cls, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intent intent = new Intent(context, cls);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (playItem != null) {
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), playItem);
        }
        if (bundle != null) {
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), bundle);
        }
        // Type 0 gives an activity, 1 a broadcast and 2 a service; a null config, a null type or
        // any other value also gives an activity.
        Integer pendingIntentType = notificationConfig != null ? notificationConfig.getPendingIntentType() : null;
        if (pendingIntentType != null && pendingIntentType.intValue() == 0) {
            pendingIntent = PendingIntent.getActivity(context, 100, intent, 335544320);
            Intrinsics.checkNotNull(pendingIntent);
        } else if (pendingIntentType != null && pendingIntentType.intValue() == 1) {
            pendingIntent = PendingIntent.getBroadcast(context, 100, intent, 335544320);
            Intrinsics.checkNotNull(pendingIntent);
        } else if (pendingIntentType != null && pendingIntentType.intValue() == 2) {
            pendingIntent = PendingIntent.getService(context, 100, intent, 335544320);
            Intrinsics.checkNotNull(pendingIntent);
        } else {
            pendingIntent = PendingIntent.getActivity(context, 100, intent, 335544320);
            Intrinsics.checkNotNullExpressionValue(pendingIntent, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pendingIntent;
    }

    /**
     * Checks the channel id first, so repeated calls don't re-create the channel; name and
     * description come from string resources. NotificationChannel needs Android 8.0 (API 26) or
     * later.
     */
    public final void createChannel(Context context, NotificationManager notificationManager) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(notificationManager, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (notificationManager.getNotificationChannel(StringDecoder.decode(new byte[]{}, new byte[]{})) == null) {
            NotificationChannel channel = new NotificationChannel(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getString(SecondaryResIds.notificationChannelName), NotificationManager.IMPORTANCE_LOW);
            channel.setDescription(context.getString(SecondaryResIds.notificationChannelDescription));
            notificationManager.createNotificationChannel(channel);
        }
    }
}
