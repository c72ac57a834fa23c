/*
 * Wires the music service's playback objects together and hands them to whoever binds. The
 * constructor builds the queue, cursor, engine and controller, and links controller events to the
 * controls, whose playback info is pushed to the media session and the notification. startSession
 * creates those two objects and the audio focus only once, so updates that arrive before it are
 * dropped by the null checks. release stops the engine and then tears down the notification and
 * the session.
 */
package app.playback;

import android.os.Binder;

import app.notification.MediaNotification;
import app.notification.ControllerHolder;
import app.notification.NotificationConfig;

import image.loader.ImageLoadManager;

import loader.ItemLoader;

import media.controller.PlayerControlsImpl;

import songs.play.free.play.music.free.play.musico.player.service.MusicService;

/** The binder of {@link MusicService}: joins queue, cursor, engine, controller, controls, session and notification. */
public final class PlaybackService extends Binder {
    private final MusicService service;
    private final ImageLoadManager imageLoadManager;
    private final MediaPlayerEngine engine;
    private final PlaybackController controller;
    private final PlayerControlsImpl playerControls;
    private final ControllerHolder notificationHolder;
    private MediaSessionController mediaSessionController;
    private MediaNotification notification;

    public PlaybackService(MusicService service) {
        this.service = service;
        PlaybackQueue queue = new PlaybackQueue();
        imageLoadManager = new ImageLoadManager(service);
        engine = new MediaPlayerEngine(service);
        controller = new PlaybackController(new PlaylistCursor(queue, imageLoadManager), engine,
                new ItemLoader());
        playerControls = new PlayerControlsImpl(queue, controller);
        // The controls listen to the controller and this binder listens to the controls, so every
        // playback update reaches onPlaybackInfo.
        controller.setListener(playerControls);
        playerControls.addListener(this::onPlaybackInfo);
        notificationHolder = new ControllerHolder(true, new NotificationConfig.Builder().build(), null);
    }

    /** Media session, audio focus and the media notification of the started service. */
    public void startSession() {
        // Repeated calls are ignored, so the session, focus and notification are created at most
        // once.
        if (mediaSessionController != null) {
            return;
        }
        mediaSessionController = new MediaSessionController(service, playerControls);
        // The focus gets the engine as its callback, so focus changes reach the engine's volume
        // and pause handling.
        engine.setFocus(new PlaybackFocus(service, engine));
        notification = notificationHolder.getController(service);
    }

    private void onPlaybackInfo(PlaybackInfo info) {
        if (mediaSessionController != null) {
            mediaSessionController.updateMetadata(info.getItem());
        }
        if (notification != null) {
            // Once the service is in the foreground the notification is refreshed with
            // onReconnected; before that, onConnected is used.
            if (MusicService.foregroundState.isForeground()) {
                notification.onReconnected(info.getItem(), info.getStage());
            } else {
                notification.onConnected(info.getItem(), info.getStage());
            }
        }
    }

    public void release() {
        // Stopping the engine first releases focus and the Wi-Fi lock before the notification and
        // session go away.
        engine.stop();
        if (notification != null) {
            notification.onDisconnected();
        }
        if (mediaSessionController != null) {
            mediaSessionController.release();
        }
    }

    public PlayerControlsImpl getPlayerControls() {
        return playerControls;
    }

    public PlaybackController getPlaybackController() {
        return controller;
    }

    public MediaPlayerEngine getEngine() {
        return engine;
    }

    public ImageLoadManager getImageLoadManager() {
        return imageLoadManager;
    }

    /**
     * Returns the same instance as getImageLoadManager.
     */
    public ImageLoadManager getImageLoader() {
        return imageLoadManager;
    }

    public MediaSessionController getMediaSessionController() {
        return mediaSessionController;
    }
}
