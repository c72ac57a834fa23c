package app.notification;

import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import d0.k_2;

import image.loader.LoadCallback;

public final class ArtworkCallback implements LoadCallback {
    public final k_2.c_2 builder;
    public final NotificationController controller;

    public ArtworkCallback(k_2.c_2 builder, NotificationController controller) {
        this.builder = builder;
        this.controller = controller;
    }

    @Override
    public void onSuccess(Bitmap result) {
        if (result == null) {
            return;
        }
        builder.r(result);
        NotificationManager notificationManager = NotificationController.getNotificationManager(controller);
        if (notificationManager != null) {
            notificationManager.notify(412, builder.c());
        }
    }

    @Override
    public void onFailure(Drawable error) {

    }
}
