/*
 * Builds and updates a media-style playback notification for MusicService and receives the
 * broadcasts its buttons send. The playback callbacks onConnected, onReconnected and
 * onDisconnected store the current PlayItem and state string. buildNotification then assembles the
 * notification from those fields, the NotificationConfig and the media session token, and the
 * result is either posted under id 412 or used to start the service in the foreground. If an item
 * has only an artwork URL, the notification goes out first without a large icon and
 * ArtworkCallback posts it again once the image loads. onReceive maps the button actions to
 * PlayerControls calls and drops repeats that come within one second.
 */
package app.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.media.session.MediaSessionCompat;

import java.util.Objects;

import androidx.core.app.NotificationCompat;

import app.res.ConstIds;
import app.res.SecondaryResIds;
import app.res.StringDecoder;

import app.playback.MediaSessionController;

import app.playback.PlaybackService;

import image.loader.ImageLoadManager;

import media.controller.PlayerControls;

import media.PlayItem;

import util.ResourceUtils;

import notification.NotificationHelper;

import songs.play.free.play.music.free.play.musico.player.service.MusicService;

public final class NotificationController extends BroadcastReceiver implements MediaNotification {

    public final Context context;
    public NotificationConfig config;
    public PlayItem songInfo;
    /**
     * Compared against fixed state strings from StringDecoder to choose the play or pause button,
     * the ongoing flag and whether onReconnected keeps the notification.
     */
    public String playbackState;
    public final NotificationManager notificationManager;
    public final String packageName;
    /**
     * True from a successful onConnected until onDisconnected; it decides whether updates use
     * notify or whether onConnected must register the receiver and start the foreground service.
     */
    public boolean isForeground;
    public PendingIntent contentIntent;
    public PendingIntent nextIntent;
    public PendingIntent previousIntent;
    public PendingIntent playIntent;
    public PendingIntent pauseIntent;
    /**
     * Time of the last broadcast that was handled; onReceive compares it with the clock to drop
     * repeats.
     */
    public long lastActionTime;

    /**
     * Kotlin default-argument constructor: bit value 2 in i marks config as omitted, so i=2
     * replaces config with a default NotificationConfig, while i=0 keeps the config that was
     * passed.
     */
    public NotificationController(Context context, NotificationConfig config, int i, kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i & 2) != 0 ? new NotificationConfig.Builder().build() : config);
    }

    public NotificationController(Context context, NotificationConfig config) {
        this.context = context;
        this.config = config;
        this.playbackState = StringDecoder.decode(new byte[]{}, new byte[]{});
        Object systemService = this.context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.notificationManager = (NotificationManager) systemService;
        this.packageName = this.context.getApplicationContext().getPackageName();
        // Each of the five intents comes from its config getter, or falls back to a broadcast
        // PendingIntent built by ResourceUtils for a fixed action string; contentIntent is later
        // used as both the cancel-button and delete intent.
        contentIntent = this.config.getFastForwardAction();
        if (contentIntent == null) {
            contentIntent = createPendingIntent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        nextIntent = this.config.getContentIntent();
        if (nextIntent == null) {
            nextIntent = createPendingIntent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        previousIntent = this.config.getDeleteIntent();
        if (previousIntent == null) {
            previousIntent = createPendingIntent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        playIntent = this.config.getPauseAction();
        if (playIntent == null) {
            playIntent = createPendingIntent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        pauseIntent = this.config.getStopAction();
        if (pauseIntent == null) {
            pauseIntent = createPendingIntent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Clears any notifications this app already has showing before this controller posts its
        // own under id 412.
        this.notificationManager.cancelAll();
    }

    /**
     * Returns null when no PlayItem is set, so callers must check before posting.
     */
    private final Notification buildNotification() {
        int smallIcon;
        if (songInfo == null) {
            return null;
        }
        Bitmap artwork = songInfo == null ? null : songInfo.getArtwork();
        String artworkUrl = null;
        // Artwork order: the item's bitmap; if there is none and no URL, the default artwork
        // resource; if there is a URL, artworkUrl stays set, the large icon stays null and the
        // image is loaded after the build.
        if (artwork == null) {
            PlayItem songInfo = this.songInfo;
            if (songInfo != null) {
                artworkUrl = songInfo.getArtworkUrl();
            }
            if (artworkUrl == null || artworkUrl.length() == 0) {
                artwork = BitmapFactory.decodeResource(context.getResources(), ConstIds.defaultArtwork);
            }
        }

        // Notification channels exist only from API 26, so the channel is created only there
        // before the builder refers to it by id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationHelper.INSTANCE.createChannel(this.context, this.notificationManager);
        }
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        setupActions(builder);
        // -1 marks an icon the config leaves unset, so the default resource is used.
        if (config.getSmallIcon() != -1) {
            smallIcon = config.getSmallIcon();
        } else {
            smallIcon = ConstIds.defaultSmallIcon;
        }

        // The context must be a MusicService; any other Context fails this cast with
        // ClassCastException.
        PlaybackService playbackService = ((MusicService) this.context).getPlaybackService();

        MediaSessionCompat.Token token = null;
        if (playbackService != null) {
            MediaSessionController sessionController = playbackService.getMediaSessionController();
            if (sessionController != null) {
                token = sessionController.getSessionToken();
            }
        }

        // setupActions adds exactly three actions, previous, play or pause, and next, so compact
        // indices 0, 1 and 2 show all of them.
        builder.setStyle(new androidx.media.app.NotificationCompat.MediaStyle().setShowActionsInCompactView(0, 1, 2).setShowCancelButton(true).setCancelButtonIntent(this.contentIntent).setMediaSession(token));

        builder.setDeleteIntent(contentIntent);
        builder.setColorized(true);
        builder.setSmallIcon(smallIcon);
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        builder.setOnlyAlertOnce(true);
        builder.setContentTitle(songInfo == null ? null : songInfo.getTitle());
        builder.setContentText(songInfo == null ? null : songInfo.getArtist());
        builder.setLargeIcon(artwork);
        CharSequence activityClassName = config.getActivityClassName();
        // A content intent is set only when the config names an activity class that ResourceUtils
        // can resolve; otherwise tapping the notification has no intent.
        if (activityClassName != null && activityClassName.length() != 0) {
            final Class activityClass = ResourceUtils.getClassFromName(config.getActivityClassName());
            if (activityClass != null) {
                builder.setContentIntent(NotificationHelper.INSTANCE.createPendingIntent(context, config, songInfo, config.getExtras(), activityClass));
            }
        }
        // Runs before build so the ongoing flag matches the current state, or, when not in the
        // foreground, the service leaves the foreground.
        updateForeground(builder);
        // Starts the load with this same builder; ArtworkCallback later adds the bitmap to it and
        // posts again under id 412.
        if (artworkUrl != null && artworkUrl.length() != 0) {
            loadArtwork(artworkUrl, builder);
        }

        return builder.build();
    }

    private final PendingIntent createPendingIntent(final String action) {
        return ResourceUtils.getPendingIntent(context, action);
    }

    private final void updateForeground(final NotificationCompat.Builder builder) {
        if(isForeground) {
            // The notification is ongoing only while playbackState equals one fixed state string.
            builder.setOngoing(Objects.equals(playbackState, StringDecoder.decode(new byte[]{}, new byte[]{})));
        } else {
            MusicService.foregroundState.setForeground(false);
            ((MusicService)context).stopForeground(true);
        }
    }

    @Override
    public void onConnected(final PlayItem songInfo, final String playbackState) {
        this.playbackState = playbackState;
        if(!Objects.equals(this.songInfo == null ? null : this.songInfo.getId(), songInfo == null ? null : songInfo.getId())) {
            this.songInfo = songInfo;
            Notification notification = buildNotification();
            // Before the first connect isForeground is false, so this build is not posted, and the
            // block below builds and uses its own copy.
            if(isForeground && notification != null) {
                notificationManager.notify(412, notification);
            }
        }

        if(!isForeground) {
            Notification notification = buildNotification();
            if(notification != null) {
                IntentFilter filter = new IntentFilter();
                filter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                filter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                filter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                filter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Registered for the four action strings that onReceive handles; onDisconnected
                // unregisters it.
                context.registerReceiver(this, filter);
                MusicService.foregroundState.setForeground(true);
                try {
                    ((MusicService)context).startForeground(412, notification);
                } catch(Exception ignored) {
                }

                // Set whether or not startForeground threw, since that exception is swallowed.
                isForeground = true;
            }
        }

    }

    @Override
    public void onDisconnected() {
        if(isForeground) {
            isForeground = false;
            try {
                if(notificationManager != null) {
                    notificationManager.cancel(412);
                }

                // unregisterReceiver throws IllegalArgumentException when the receiver is not
                // registered; it is caught, so the foreground teardown below still runs.
                context.unregisterReceiver(this);

            } catch(IllegalArgumentException e) {
                e.printStackTrace();
            }

            MusicService.foregroundState.setForeground(false);
            ((MusicService)context).stopForeground(true);
        }
    }

    @Override
    public void onReconnected(final PlayItem songInfo, final String playbackState) {
        this.playbackState = playbackState;
        this.songInfo = songInfo;
        // If the state matches either of the two fixed strings, the notification is removed
        // through onDisconnected; any other state rebuilds it and posts it unless the state
        // matches a third fixed string.
        if(!Objects.equals(playbackState, StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !Objects.equals(playbackState, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            Notification notification = buildNotification();
            if(notification != null && !Objects.equals(playbackState, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                if(this.notificationManager != null) {
                    notificationManager.notify(412, notification);
                }
            }
        } else {
            this.onDisconnected();
        }
    }

    /**
     * Adds the three actions in a fixed order: previous, one toggle that is pause when
     * playbackState matches the playing string and play otherwise, then next. Each icon falls back
     * to a ConstIds default when the config gives -1, and each empty label falls back to a string
     * resource.
     */
    public final void setupActions(final NotificationCompat.Builder builder) {
        String label;
        PendingIntent targetIntent;
        int actionIcon;
        int icon;
        if(config.getPreviousIcon() != -1) {
            icon = config.getPreviousIcon();
        } else {
            icon = ConstIds.defaultPreviousIcon;
        }

        String nextLabel;
        if(config.getPreviousLabel().length() > 0) {
            label = config.getPreviousLabel();
        } else {
            label = context.getString(SecondaryResIds.previousLabel);
        }

        builder.addAction(icon, label, this.previousIntent);
        if(Objects.equals(playbackState, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if(config.getPauseLabel().length() > 0) {
                label = config.getPauseLabel();
            } else {
                label = context.getString(SecondaryResIds.pauseLabel);
            }

            if(config.getPauseIcon() != -1) {
                icon = config.getPauseIcon();
            } else {
                icon = ConstIds.defaultPauseIcon;
            }

            targetIntent = pauseIntent;
            actionIcon = icon;
        } else {
            if(config.getPlayLabel().length() > 0) {
                label = config.getPlayLabel();
            } else {
                label = context.getString(SecondaryResIds.playLabel);
            }

            if(config.getPlayIcon() != -1) {
                icon = config.getPlayIcon();
            } else {
                icon = ConstIds.defaultPlayIcon;
            }

            targetIntent = playIntent;
            actionIcon = icon;
        }

        builder.addAction(new NotificationCompat.Action(actionIcon, label, targetIntent));
        if(config.getNextIcon() != -1) {
            icon = config.getNextIcon();
        } else {
            icon = ConstIds.defaultNextIcon;
        }

        if(config.getNextLabel().length() > 0) {
            nextLabel = config.getNextLabel();
        } else {
            nextLabel = context.getString(SecondaryResIds.nextLabel);
        }

        builder.addAction(icon, nextLabel, this.nextIntent);
    }

    /**
     * Does nothing when the service has no PlaybackService or no image loader, so the notification
     * keeps no large icon.
     */
    public final void loadArtwork(String url, final NotificationCompat.Builder builder) {
        PlaybackService playbackService = ((MusicService) context).getPlaybackService();
        if(playbackService != null) {
            ImageLoadManager imageLoader = playbackService.getImageLoader();
            if(imageLoader == null) {
                return;
            }

            imageLoader.load(url, new ArtworkCallback(builder, this));
        }

    }

    @Override
    public void onReceive(final Context receiverContext, final Intent intent) {
        // Ignore if intent or its action is null
        if(intent == null) {
            return;
        }
        final String action = intent.getAction();
        if(action == null) {
            return;
        }
        // Prevent rapid-fire action events (debounce)
        long now = System.currentTimeMillis();
        // Debounce: an action at t=5000 ms followed by one at t=5800 ms is dropped, since 800 <=
        // 1000. A dropped action returns before lastActionTime is updated, so a third action at
        // 6100 ms is handled.
        if(now - lastActionTime <= 1000L){
            return;
        }

        // Retrieve media controller from MusicService's playback service
        PlaybackService playbackService = ((MusicService)receiverContext).getPlaybackService();
        // With no playback service the actions are matched but nothing is called, although
        // lastActionTime is still updated.
        final PlayerControls controller = playbackService != null ? playbackService.getPlayerControls() : null;
        // Handle each custom playback action
        switch (action.hashCode()) {
            case -2019003894:
                if(action.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && controller != null) {
                    controller.skipToPrevious();
                }
                break;
            case -2018938293:
                if(action.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && controller != null) {
                    controller.pause();
                }

                break;
            case -2018932406:
                if(action.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && controller != null) {
                    controller.skipToNext();
                }

                break;
            case 1837113791:
                if(action.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && controller != null) {
                    controller.prepare();
                }

                break;
            default:
                break;
        }
        // Reached for every non-null action past the debounce, including unknown actions, so any
        // such broadcast restarts the one-second window.
        lastActionTime = now;
    }

}
