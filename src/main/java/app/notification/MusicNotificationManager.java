/*
 * Drives a media-playback notification for a foreground music service and reacts to taps on its
 * buttons. Playback callbacks (onConnected, onReconnected, onDisconnected) record the current item
 * and stage, then call buildNotification. That method makes fresh compact and expanded RemoteViews
 * and wires ten PendingIntents to their buttons. It then has updateViews fill in text, icons and
 * artwork and post the result under notification ID 412. On the first successful build while not
 * in the foreground, the object registers itself as a receiver for six actions and puts the
 * service in the foreground; onDisconnected undoes both. The context must be the MusicService,
 * because several methods cast it, and artwork may arrive later through an image loader that
 * re-posts the notification.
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
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import app.res.ConstIds;
import app.res.StringDecoder;

import notification.NotificationColorExtractor;
import notification.NotificationHelper;

import image.loader.ImageLoadManager;
import image.loader.LoadCallback;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import media.PlayItem;

import app.playback.PlaybackService;

import media.controller.PlayerControls;

import util.ResourceUtils;

import songs.play.free.play.music.free.play.musico.player.service.MusicService;

/**
 * Builds the media notification and handles the actions of its buttons.
 *
 * - Constructs the notification with custom compact and expanded views
 * - Handles the notification's broadcast actions
 * - Coordinates foreground state and playback control
 */
public final class MusicNotificationManager extends BroadcastReceiver implements MediaNotification {

    /**
     * Both constants are decoded once, when the class is initialized.
     */
    public static final String ACTION_PREFIX   = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String ACTION_SUFFIX = StringDecoder.decode(new byte[]{}, new byte[]{});

    public final Context context;
    /**
     * Used after a null check everywhere except buildNotification on API 26+, where checkNotNull
     * throws if the system service lookup produced no manager.
     */
    public final NotificationManager notificationManager;
    public final String packageName;
    public final NotificationColorExtractor colorExtractor;
    /**
     * Time in milliseconds of the last broadcast that passed the gate in onReceive; it starts at
     * 0, so the first action always passes.
     */
    public long lastActionTime;

    /**
     * Supplies the optional PendingIntents, small icon, activity class name and extras that the
     * constructor and buildNotification read.
     */
    public NotificationConfig config;
    public PlayItem item;
    /**
     * Holds the most recently built notification and is replaced on every buildNotification call.
     */
    public Notification notification;
    /**
     * Recreated by every build, so icons or bitmaps set on an older instance are lost;
     * updatePlayButton, updateFavoriteIcon and the artwork callback write to whatever instance
     * this field holds at that moment.
     */
    public RemoteViews expandedViews;
    /**
     * True from the startForeground call in onConnected until the next onDisconnected; it also
     * gates receiver registration, so registerReceiver and unregisterReceiver stay paired.
     */
    public boolean isForeground;
    /**
     * Same lifecycle as expandedViews: null until the first build, then replaced by each build.
     */
    public RemoteViews compactViews;

    /**
     * Last stage passed to onConnected or onReconnected; it is compared with decoded state names
     * to choose icons, the ongoing flag and one branch in onReceive.
     */
    public String playbackState;

    /**
     * Each slot holds the config's PendingIntent when one is supplied, otherwise one from
     * createPendingIntent; all are set once in the constructor and reused by every
     * buildRemoteViews call.
     */
    public PendingIntent contentIntent, previousIntent, playIntent, nextIntent, shuffleIntent, repeatIntent, favoriteIntent, stopIntent, closeIntent, exitIntent;

    /**
     * Initializes notification manager with configuration or defaults.
     */
    public MusicNotificationManager(Context context, NotificationConfig config, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Kotlin default-argument bridge: bit value 2 in the mask marks config as omitted, so i =
        // 2 or i = 3 builds a default NotificationConfig, while i = 0 or i = 1 keeps the config
        // passed in.
        this(context, (i & 2) != 0 ? new NotificationConfig.Builder().build() : config);
    }

    public MusicNotificationManager(Context context, NotificationConfig config) {
        this.context = context;
        this.config = config;
        // Starts from a decoded default until the first onConnected or onReconnected overwrites
        // it.
        this.playbackState = StringDecoder.decode(new byte[]{}, new byte[]{});
        Object systemService = context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.notificationManager = (NotificationManager) systemService;
        this.packageName = context.getApplicationContext().getPackageName();
        this.colorExtractor = new NotificationColorExtractor();

        PendingIntent configIntent;

        // Each slot below prefers the config getter on the line before it and falls back to
        // createPendingIntent with a decoded action; the slots are paired with getters exactly as
        // written, and buildRemoteViews binds those slots to view IDs.
        configIntent = this.config.getRewindAction();
        this.contentIntent = configIntent == null ? createPendingIntent(StringDecoder.decode(new byte[]{}, new byte[]{})) : configIntent;
        configIntent = this.config.getDeleteIntent();
        this.previousIntent =  (configIntent == null ? createPendingIntent(StringDecoder.decode(new byte[]{}, new byte[]{}))  : configIntent);
        configIntent = this.config.getPlayAction();
        this.playIntent = configIntent == null ? createPendingIntent(StringDecoder.decode(new byte[]{}, new byte[]{})) : configIntent;
        configIntent = this.config.getSkipToAction();
        this.nextIntent =  (configIntent == null ? createPendingIntent(StringDecoder.decode(new byte[]{}, new byte[]{}))  : configIntent);

        configIntent = this.config.getContentIntent();

        this.shuffleIntent = configIntent == null ? createPendingIntent(StringDecoder.decode(new byte[]{}, new byte[]{})) : configIntent;

        configIntent = this.config.getStopAction();
        this.repeatIntent  =  (configIntent == null ? createPendingIntent(StringDecoder.decode(new byte[]{}, new byte[]{})) : configIntent);

        configIntent = this.config.getNextAction();
        this.favoriteIntent = configIntent == null ? createPendingIntent(StringDecoder.decode(new byte[]{}, new byte[]{})) : configIntent;
        configIntent = this.config.getPauseAction();
        this.stopIntent = configIntent == null ? createPendingIntent(StringDecoder.decode(new byte[]{}, new byte[]{}))
                : configIntent;

        configIntent = this.config.getFastForwardAction();

        this.closeIntent = configIntent == null ? createPendingIntent(StringDecoder.decode(new byte[]{}, new byte[]{})) : configIntent;

        configIntent = this.config.getExitAction();
        this.exitIntent = configIntent == null ? createPendingIntent(StringDecoder.decode(new byte[]{}, new byte[]{})) : configIntent;

        // Removes any notification this app already has showing, including one under ID 412,
        // before this instance posts its own.
        this.notificationManager.cancelAll();

    }

    /**
     * Records the stage and rebuilds when the item's id changes. Intrinsics.areEqual treats two
     * nulls as equal, so a null item replacing a null item triggers no rebuild. A new item with
     * the same id as the current one is not stored, and the older object stays in this.item.
     */
    @Override
    public void onConnected(PlayItem item, String stage) {
        this.playbackState = stage;

        PlayItem current = this.item;
        if (!Intrinsics.areEqual(current != null ? current.getId() : null, item != null ? item.getId() : null)) {
            this.item = item;
            buildNotification();
        }

        Notification playbackNotification;

        // This build runs even if one just ran above, because its result is what startForeground
        // receives. Since isForeground is still false, applyForegroundState inside the build calls
        // stopForeground before startForeground runs below.
        if (!this.isForeground && (playbackNotification = buildNotification()) != null) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intentFilter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intentFilter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intentFilter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intentFilter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intentFilter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // RECEIVER_NOT_EXPORTED keeps other apps from delivering these actions; the
            // registration lasts until onDisconnected unregisters it.
            this.context.registerReceiver(this, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            // The static foreground flag on MusicService is raised before startForeground here and
            // lowered before stopForeground in onDisconnected.
            MusicService.foregroundState.setForeground(true);

            ((MusicService) this.context).startForeground(412, playbackNotification);
            // Setting this last means later buildNotification calls take the ongoing branch of
            // applyForegroundState instead of stopping the foreground.
            this.isForeground = true;
        }
    }

    /**
     * Does nothing unless in the foreground, and clearing isForeground first makes a repeated call
     * a no-op. Cancel and unregister share one try because unregisterReceiver throws
     * IllegalArgumentException when the receiver is not registered; the stack trace is printed and
     * the foreground teardown below still runs.
     */
    @Override
    public void onDisconnected() {
        if (this.isForeground) {
            this.isForeground = false;
            try {
                NotificationManager notificationManager = this.notificationManager;
                if (notificationManager != null) {
                    notificationManager.cancel(412);
                }
                this.context.unregisterReceiver(this);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            MusicService.foregroundState.setForeground(false);
            ((MusicService) this.context).stopForeground(true);
        }
    }

    /**
     * Always stores the item and stage, even when the ids match. Two decoded stage values tear the
     * notification down through onDisconnected; any other stage rebuilds it. Because
     * buildNotification already posts through updateViews, the notify below re-posts the same
     * notification under 412 unless the stage equals a third decoded value.
     */
    @Override
    public void onReconnected(PlayItem item, String stage) {
        this.playbackState = stage;
        this.item = item;

        if (!Intrinsics.areEqual(stage, StringDecoder.decode(new byte[]{}, new byte[]{})) && !Intrinsics.areEqual(stage, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            Notification notification = buildNotification();
            if (notification != null) {

                if (!Intrinsics.areEqual(stage, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    NotificationManager notificationManager = this.notificationManager;
                    if (notificationManager != null) {
                        notificationManager.notify(412, notification);

                    }
                }
            }
        } else {

            onDisconnected();
        }
    }

    /**
     * Returns null without touching any state when no item is set. Otherwise it picks the small
     * icon (a config value of -1 means ConstIds.defaultSmallIcon) and attaches fresh RemoteViews
     * and a launch intent. It lets applyForegroundState adjust the ongoing flag, then hands off to
     * updateViews, which fills the views and posts. The returned object is the one stored in
     * this.notification.
     */
    public final Notification buildNotification() {
        PlayItem item = this.item;
        if (item == null) return null;

        int icon = ConstIds.defaultSmallIcon;

        if(config.getSmallIcon()!=-1)
        {
            icon = config.getSmallIcon();
        }

        // Notification channels exist only from API 26, so older devices skip this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationHelper instance = NotificationHelper.INSTANCE;
            Context context = this.context;
            NotificationManager notificationManager = this.notificationManager;
            Intrinsics.checkNotNull(notificationManager);
            instance.createChannel(context, notificationManager);
        }

        Context context2 = this.context;

        NotificationCompat.Builder builder = new  NotificationCompat.Builder(context2, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Ongoing starts true here and only applyForegroundState may change it. High priority sets
        // the importance on devices below API 26, where there are no channels.
        NotificationCompat.Builder configured = builder.setOngoing(true).setSmallIcon(icon).setPriority(NotificationCompat.PRIORITY_HIGH);

        PlayItem titleSource = this.item;
        NotificationCompat.Builder titled = configured.setContentTitle(titleSource != null ?  titleSource.getTitle() : null);

        PlayItem textSource = this.item;
        titled.setContentText(textSource != null ? textSource.getArtist() : null);


        // The content intent is set only when the configured activity class name resolves to a
        // class; otherwise the builder gets none.
        Class<?> activityClass = ResourceUtils.getClassFromName(config.getActivityClassName());

        if (activityClass != null) {
            NotificationHelper helper = NotificationHelper.INSTANCE;
            Context context = this.context;
            NotificationConfig config = this.config;

            PendingIntent pendingIntent = helper.createPendingIntent(context, config, this.item, config.getExtras(),
                    activityClass);
            builder.setContentIntent(pendingIntent);
        }



        // New RemoteViews each build mean earlier icon or art changes do not carry over;
        // updateViews refills them below.
        this.compactViews = buildRemoteViews(false);
        this.expandedViews = buildRemoteViews(true);
        // The builder receives the custom views only on API 24+, while the direct field
        // assignments after build() apply the same views on every API level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.setCustomContentView(this.compactViews);
            builder.setCustomBigContentView(this.expandedViews);
        }



        // Must run before build(), since it can change the ongoing flag and, when not in the
        // foreground, calls stopForeground.
        applyForegroundState(builder);
        Notification notification = builder.build();
        this.notification = notification;

        if (notification != null) {
            notification.contentView = this.compactViews;
        }
        if (notification != null) {
            notification.bigContentView = this.expandedViews;
        }

        updateViews(notification, this.item, icon);
        return this.notification;
    }

    /**
     * z = true picks the expanded layout and false the compact one. Each call returns a new
     * RemoteViews with the same ten click bindings, taken from the PendingIntent fields set in the
     * constructor.
     */
    public final RemoteViews buildRemoteViews(boolean z) {
        RemoteViews remoteViews = z ? new RemoteViews(this.packageName, getLayoutId(StringDecoder.decode(new byte[]{}, new byte[]{}))) : new RemoteViews(this.packageName, getLayoutId(StringDecoder.decode(new byte[]{}, new byte[]{})));

        // A change to one of these PendingIntent fields takes effect only on the next build.
        remoteViews.setOnClickPendingIntent(getResId(StringDecoder.decode(new byte[]{}, new byte[]{})), this.previousIntent);
        remoteViews.setOnClickPendingIntent(getResId(StringDecoder.decode(new byte[]{}, new byte[]{})), this.playIntent);
        remoteViews.setOnClickPendingIntent(getResId(StringDecoder.decode(new byte[]{}, new byte[]{})), this.nextIntent);
        remoteViews.setOnClickPendingIntent(getResId(StringDecoder.decode(new byte[]{}, new byte[]{})), this.favoriteIntent);
        remoteViews.setOnClickPendingIntent(getResId(StringDecoder.decode(new byte[]{}, new byte[]{})), this.stopIntent);

        remoteViews.setOnClickPendingIntent(getResId(StringDecoder.decode(new byte[]{}, new byte[]{})), this.closeIntent);
        remoteViews.setOnClickPendingIntent(getResId(StringDecoder.decode(new byte[]{}, new byte[]{})), this.shuffleIntent);
        remoteViews.setOnClickPendingIntent(getResId(StringDecoder.decode(new byte[]{}, new byte[]{})), this.repeatIntent);
        remoteViews.setOnClickPendingIntent(getResId(StringDecoder.decode(new byte[]{}, new byte[]{})), this.exitIntent);
        remoteViews.setOnClickPendingIntent(getResId(StringDecoder.decode(new byte[]{}, new byte[]{})), this.contentIntent);

        return remoteViews;
    }

    /**
     * Sets the button icon on both compact and expanded RemoteViews according
     * to the given state and icon variant.
     *
     * @param supportsNext  state that selects the icon pair.
     * @param support       icon variant chosen from the notification colors.
     */
    public final void updatePlayButton(boolean supportsNext, boolean support) {
        // supportsNext picks which pair of drawable names is used and support picks the name
        // within the pair. For example, supportsNext = false and support = true selects the first
        // name of the second pair. The change shows only once the notification is posted again;
        // updateViews posts right after calling this.
        int playIconRes;
        if (supportsNext) {
            playIconRes = selectDrawableId(support,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            playIconRes = selectDrawableId(support,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Null before the first build, in which case no icon is set.
        RemoteViews remoteViews = this.compactViews;
        if (remoteViews != null) {
            remoteViews.setImageViewResource(getResId(StringDecoder.decode(new byte[]{}, new byte[]{})), playIconRes);
        }

        RemoteViews remoteViews2 = this.expandedViews;
        if (remoteViews2 != null) {
            remoteViews2.setImageViewResource(getResId(StringDecoder.decode(new byte[]{}, new byte[]{})), playIconRes);
        }
    }

    /**
     * Sets the favorite icon on both compact and expanded RemoteViews according
     * to the given state and icon variant.
     */
    public final void updateFavoriteIcon(boolean isFavorite, boolean support) {
        // Same scheme as updatePlayButton: isFavorite chooses the pair and support the variant,
        // and both views receive the resulting icon. updateViews passes the result of hasPrevious
        // here.
        int i;
        if (isFavorite) {
            i = selectDrawableId(support,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            i = selectDrawableId(support,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        RemoteViews remoteViews = this.compactViews;
        if (remoteViews != null) {
            remoteViews.setImageViewResource(getResId(StringDecoder.decode(new byte[]{}, new byte[]{})), i);
        }

        RemoteViews remoteViews2 = this.expandedViews;
        if (remoteViews2 != null) {
            remoteViews2.setImageViewResource(getResId(StringDecoder.decode(new byte[]{}, new byte[]{})), i);
        }
    }

    /**
     * Asynchronously loads the album art bitmap, applies it to the notification
     * views and refreshes the notification.
     */
    public final void loadAlbumArt(String artworkUri, final Notification builtNotification) {

        // Needs the service's PlaybackService and its image loader; if either is null, no load
        // starts and the art set in updateViews stays.
        PlaybackService playbackService = ((MusicService) this.context).getPlaybackService();
        ImageLoadManager imgLoadManager = playbackService != null ? playbackService.getImageLoadManager() : null;

        if (imgLoadManager != null) {
            // The callback reads compactViews and expandedViews when it runs, so after a newer
            // build it writes into the newer views, yet it still posts builtNotification, the
            // object captured when the load began.
            imgLoadManager.load(artworkUri, new LoadCallback() {
                /**
                 * Invoked if image load fails; no UI update here.
                 */
                @Override
                public void onFailure(Drawable errorDrawable) {
                }

                /**
                 * Invoked when artwork bitmap is loaded. Applies art to both
                 * compact and expanded views and updates notification.
                 *
                 * @param resource Loaded bitmap of the album art.
                 */
                @Override
                public void onSuccess(Bitmap resource) {
                    // A null bitmap is ignored and nothing is re-posted.
                    if (resource != null) {
                        MusicNotificationManager owner = MusicNotificationManager.this;
                        RemoteViews remoteViews = owner.compactViews;
                        if (remoteViews != null) {
                            remoteViews.setImageViewBitmap(owner.getResId(StringDecoder.decode(new byte[]{}, new byte[]{})), resource);
                        }
                        RemoteViews remoteViews3 = owner.expandedViews;
                        if (remoteViews3 != null) {
                            remoteViews3.setImageViewBitmap(owner.getResId(StringDecoder.decode(new byte[]{}, new byte[]{})), resource);
                        }
                        NotificationManager notificationManager = owner.notificationManager;
                        if (notificationManager != null) {
                            notificationManager.notify(412, builtNotification);
                        }
                    }
                }
            });
        }
    }

    /**
     * Creates a PendingIntent for the given action string.
     */
    public final PendingIntent createPendingIntent(String action) {
        // Delegates to ResourceUtils with this manager's context; the constructor uses it for
        // every slot the config leaves null.
        return ResourceUtils.getPendingIntent(this.context, action);
    }

    /**
     * Retrieves resource ID for a drawable by name.
     */
    public final int getDrawableId(String name) {
        // Looks the name up through ResourceUtils; it differs from getResId and getLayoutId only
        // in the decoded third argument.
        return ResourceUtils.getResourceId(this.context, name, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns one of two drawable resource IDs based on boolean flag.
     */
    public final int selectDrawableId(boolean useFirst, String firstName, String secondName) {

        // Only the chosen name is looked up.
        return useFirst ? getDrawableId(firstName) : getDrawableId(secondName);
    }

    /**
     * Handles incoming broadcast intents from notification button presses.
     *
     * @param context Context the receiver runs in.
     * @param intent  Intent containing the action.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            if (action != null) {
                long currentTimeMillis = System.currentTimeMillis();
                // Any action arriving within 1000 ms of the last handled one is dropped without
                // moving lastActionTime. Example: handled at 5000, a tap at 5600 gives 600, which
                // is not above 1000, so it is dropped; a tap at 6001 gives 1001 and is handled.
                if (currentTimeMillis - this.lastActionTime > 1000) {

                    // The receiver's own context is cast to MusicService. With null controls,
                    // every matched action except the disconnect one does nothing but still
                    // updates lastActionTime.
                    PlaybackService playerService = ((MusicService) context).getPlaybackService();

                    PlayerControls controls = playerService != null ? playerService.getPlayerControls() : null;

                    // The hash narrows the action to a candidate and equals confirms it, because
                    // different strings can share a hash; a hash match with a different string
                    // just breaks.
                    switch (action.hashCode()) {
                        case -2019003894:
                            if (action.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && controls != null) {
                                controls.skipToNext();
                                break;
                            }
                            break;
                        case -2018938293:
                            if (action.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                if (controls != null) {
                                    controls.prepare();
                                    break;
                                }
                            }
                            break;
                        case -2018932406:
                            if (action.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && controls != null) {
                                controls.skipToPrevious();
                                break;
                            }
                            break;
                        case -1822587890:
                            if (action.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                // The same action pauses when playbackState equals a decoded state
                                // and prepares otherwise; the tap itself never changes
                                // playbackState, which only the connect callbacks set.
                                if (Intrinsics.areEqual(this.playbackState, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                    if (controls != null) {
                                        controls.pause();
                                        break;
                                    }
                                } else {
                                    if (controls != null) {
                                        controls.prepare();
                                        break;
                                    }
                                }
                            }
                            break;
                        case 1825429953:
                            if (action.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                // Tears down the foreground and unregisters this receiver, so no
                                // further taps arrive until the next onConnected registers it
                                // again.
                                onDisconnected();
                                break;
                            }
                            break;
                        case 1837113791:
                            if (action.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && controls != null) {
                                controls.pause();
                                break;
                            }
                            break;
                        default:
                            break;
                    }

                    // Updated for every action that passed the gate, whether or not a case
                    // matched.
                    this.lastActionTime = currentTimeMillis;
                }
            }
        }
    }

    /**
     * Retrieves a view ID by name.
     */
    public final int getResId(String name) {
        // Resolves view IDs for the click bindings and view updates above.
        return ResourceUtils.getResourceId(this.context, name, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Retrieves layout resource ID by name.
     */
    public final int getLayoutId(String name) {
        // Used only by buildRemoteViews to choose between the two layouts.
        return ResourceUtils.getResourceId(this.context, name, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Leaves the foreground when the notification is not shown yet, otherwise
     * applies a flag to the builder that depends on the playback state.
     */
    public final void applyForegroundState(NotificationCompat.Builder builder) {
        // Runs on every build. While not in the foreground it calls stopForeground(true) and
        // leaves ongoing as true from buildNotification, even on the build in onConnected just
        // before startForeground. In the foreground, ongoing ends up true only when playbackState
        // equals one decoded state.
        if (!this.isForeground) {
            ((MusicService) this.context).stopForeground(true);
            return;
        }
        builder.setOngoing(Intrinsics.areEqual(this.playbackState, StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    /**
     * Updates the notification views with album art, title, artist and control icons,
     * posts the notification and starts an asynchronous load of the album art.
     *
     * @param notification       Built notification to update.
     * @param item               the song to show.
     * @param smallIcon          Small icon of the notification.
     */
    public void updateViews(Notification notification, PlayItem item, int smallIcon) {
        // The returned flag picks the icon variant everywhere below, for both views and for the
        // two update methods.
        boolean support = colorExtractor.loadColors(
            context,
            notification
            );

        // Stays null unless the item lacks an in-memory bitmap, which keeps loadAlbumArt from
        // running when art is already available.
        String artworkUri = null;
        Bitmap artBitmap  = (item != null) ? item.getArt() : null;
        // A missing title or artist becomes an empty string, so the text views never receive null.
        String title = "";
        String artistName;
        if (item == null || (artistName = item.getArtist()) == null) {
            artistName = "";
        }
        if (item != null) {
            String itemTitle = item.getTitle();
            if (itemTitle != null) {
                title = itemTitle;
            }
        }

        RemoteViews compact = compactViews;
        if (compact != null) {
            compact.setTextViewText(getResId(
                            StringDecoder.decode(new byte[]{}, new byte[]{})),
                    title);
        }

        RemoteViews compact2 = compactViews;
        if (compact2 != null) {
            compact2.setTextViewText(getResId(
                            StringDecoder.decode(new byte[]{}, new byte[]{})),
                    artistName);
        }

        // The compact state icon depends on playbackState matching a decoded state, and each
        // branch then picks a variant by support.
        if (Intrinsics.areEqual(playbackState, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String iconName = support
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{});
            RemoteViews compact3 = compactViews;
            if (compact3 != null) {
                compact3.setImageViewResource(getResId(StringDecoder.decode(new byte[]{}, new byte[]{})), getDrawableId(iconName));
            }
        } else {
            String iconName = support
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{});
            RemoteViews compact3 = compactViews;
            if (compact3 != null) {
                compact3.setImageViewResource(getResId(StringDecoder.decode(new byte[]{}, new byte[]{})), getDrawableId(iconName));
            }
        }

        RemoteViews expanded = expandedViews;
        if (expanded != null) {
            expanded.setTextViewText(getResId(StringDecoder.decode(new byte[]{},
                    new byte[]{})), title);
        }

        RemoteViews expanded2 = expandedViews;
        if (expanded2 != null) {
            expanded2.setTextViewText(getResId(StringDecoder.decode(new byte[]{},
                            new byte[]{})), artistName);
        }

        // The expanded view uses the same state test as the compact one, with its own pair of
        // names per branch.
        if (Intrinsics.areEqual(playbackState, StringDecoder.decode(new byte[]{},
                new byte[]{}))) {
            String iconName = support
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{});
            RemoteViews expanded3 = expandedViews;
            if (expanded3 != null) {
                expanded3.setImageViewResource(getResId(StringDecoder.decode(new byte[]{},
                        new byte[]{})), getDrawableId(iconName));
            }

        } else {
            String iconName = support
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{});
            RemoteViews expanded3 = expandedViews;
            if (expanded3 != null) {
                expanded3.setImageViewResource(getResId(StringDecoder.decode(new byte[]{}, new byte[]{})), getDrawableId(iconName));
            }

        }
        // Three more expanded-only icons, each chosen by support alone.
        RemoteViews expanded4 = expandedViews;
        if (expanded4 != null) {
            expanded4.setImageViewResource(getResId(StringDecoder.decode(new byte[]{}, new byte[]{})),

                selectDrawableId(
                        support,
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
        ));
        }
        RemoteViews expanded5 = expandedViews;
        if (expanded5 != null) {
            expanded5.setImageViewResource(getResId(StringDecoder.decode(new byte[]{}, new byte[]{})),

                    selectDrawableId(
                            support,
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{})
        ));
        }
        RemoteViews expanded6 = expandedViews;
        if (expanded6 != null) {
            expanded6.setImageViewResource(getResId(StringDecoder.decode(new byte[]{}, new byte[]{})),

                    selectDrawableId(
                            support,
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{})
        ));
        }

        PlaybackService playbackService = ((MusicService) context).getPlaybackService();

        PlayerControls controls = playbackService != null ? playbackService.getPlayerControls() : null;
        // With no controls, both flags are false; hasNext goes to updatePlayButton and hasPrevious
        // to updateFavoriteIcon.
        boolean supportsNext = controls != null ? controls.hasNext() : false;
        boolean supportsPrev = controls != null ? controls.hasPrevious() : false;

        updatePlayButton(supportsNext, support);
        updateFavoriteIcon(supportsPrev, support);

        // Art is chosen in order: item bitmap, else URL, else ConstIds.defaultArtwork. Example: a
        // null bitmap with URL "x" leaves artBitmap null, posts, then loads "x". A null bitmap
        // with a null or empty URL decodes the default and starts no load.
        if (artBitmap == null) {
            if (item != null) {
                artworkUri = item.getAlbumArtUrl();
            }
            boolean useFallback = artworkUri == null || artworkUri.length() == 0;
            if (useFallback) {
                artBitmap = BitmapFactory.decodeResource(((MusicService) context).getResources(),
                        ConstIds.defaultArtwork
                );

            }

        }

        RemoteViews compact4 = compactViews;
        if (compact4 != null) {
            compact4.setImageViewBitmap(getResId(StringDecoder.decode(new byte[]{}, new byte[]{})), artBitmap);
        }
        RemoteViews expanded7 = expandedViews;
        if (expanded7 != null) {
            expanded7.setImageViewBitmap(getResId(StringDecoder.decode(new byte[]{}, new byte[]{})), artBitmap);
        }

        NotificationManager manager = this.notificationManager;
        if (manager != null) {
            // Posting here makes every view change above visible, including those from
            // updatePlayButton and updateFavoriteIcon, before the asynchronous art load finishes.
            manager.notify(412, notification);
        }

        // Starts only after the first post, so the notification appears without waiting for the
        // image.
        if (artworkUri != null && artworkUri.length() != 0) {
            loadAlbumArt(artworkUri, notification);
        }
    }
}
