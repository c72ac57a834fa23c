/*
 * Holds one lazily built media notification controller, made by a pluggable factory from a shared
 * config. The constructor picks a factory only when enabled, using the caller's one or else
 * defaultFactory. getController builds the controller on its first call under a lock on this
 * holder and returns that same instance afterwards.
 */
package app.notification;

import android.content.Context;

public final class ControllerHolder{
    public Factory factory;
    public final NotificationConfig config;
    public MediaNotification controller;
    public boolean enabled;
    public ControllerHolder(boolean enabled,NotificationConfig config,Factory custom) {
        this.config=config;
        this.enabled=enabled;
        if(enabled) {
            // When disabled, factory stays null, so getController keeps returning null.
            factory = (custom != null) ? custom : defaultFactory;
        }
    }
    public final MediaNotification getController(Context context){
        if(controller==null) {
            synchronized(this) {
                // Checked again under the lock so two threads racing past the outer check build
                // only one controller.
                if(controller==null) {
                    if(factory!=null) {
                        controller=(factory!=null ? factory.create(context,config) : null);
                    }
                }
                return controller;
            }
        }
        return controller;
    }

    public static final Factory defaultFactory
            =new Factory() {
        @Override
        public MediaNotification create(Context context,NotificationConfig cfg){
            return cfg==null ? new NotificationController(context,null,2,null) : new NotificationController(context,cfg);
        }
    };

    public static final Factory customViewFactory
            =new Factory() {
        @Override
        public MediaNotification create(Context context,NotificationConfig config){
            return config==null ? new MusicNotificationManager(context,null,2,null) : new MusicNotificationManager(context,config);
        }
    };

    public interface Factory {
        public MediaNotification create(Context context,NotificationConfig config);
    }
}
