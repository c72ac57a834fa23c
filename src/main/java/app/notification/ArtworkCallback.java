/*
 * Takes the result of an artwork load started by NotificationController.loadArtwork. It sets the
 * bitmap as the large icon on the builder of the current notification and posts it again under id
 * 412, which replaces the copy shown without artwork; a null bitmap or a failure leaves the
 * notification as it is.
 */
package app.notification;

import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.core.app.NotificationCompat;

import image.loader.LoadCallback;

public final class ArtworkCallback implements LoadCallback {
    public final NotificationCompat.Builder builder;
    public final NotificationController controller;

    public ArtworkCallback(NotificationCompat.Builder builder, NotificationController controller) {
        this.builder = builder;
        this.controller = controller;
    }

    @Override
    public void onSuccess(Bitmap result) {
        if (result == null) {
            return;
        }
        builder.setLargeIcon(result);
        NotificationManager notificationManager = controller.notificationManager;
        if (notificationManager != null) {
            notificationManager.notify(412, builder.build());
        }
    }

    @Override
    public void onFailure(Drawable error) {

    }
}
