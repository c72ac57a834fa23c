/*
 * Owns one MediaSessionCompat that exposes the player to system media controls. The constructor
 * creates the session, sets its flags, installs a callback that forwards play, pause, skip, seek
 * and stop to PlayerControls, and activates the session. updateMetadata publishes the current
 * item's title, artist, optional artwork and the queue size, then calls updatePlaybackState.
 * updatePlaybackState reports playing or paused with the player's position at speed 1. release
 * detaches the callback, deactivates the session and releases it, in that order.
 */
package app.playback;

import android.content.Context;
import android.os.Handler;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.res.StringDecoder;

import media.controller.PlayerControls;

import media.PlayItem;

public final class MediaSessionController {
    public final Context context;
    /**
     * Never assigned in this class, so setCallback receives null for the handler.
     */
    public Handler handler;
    public MediaSessionCompat session;
    public final PlayerControls controls;

    /**
     * Forwards each transport command to PlayerControls after the base-class call; when controls
     * is null every command does nothing, and onPlay forwards to prepare.
     */
    public static final class MediaSessionCallback extends MediaSessionCompat.Callback {
        public final PlayerControls controls;

        public MediaSessionCallback(PlayerControls playerControls) {
            this.controls = playerControls;
        }

        @Override
        public void onPlay() {
            super.onPlay();
            PlayerControls playerControls = this.controls;
            if (playerControls != null) {
                playerControls.prepare();
            }
        }

        @Override
        public void onPause() {
            super.onPause();
            PlayerControls playerControls = this.controls;
            if (playerControls != null) {
                playerControls.pause();
            }
        }

        @Override
        public void onSkipToNext() {
            super.onSkipToNext();
            PlayerControls playerControls = this.controls;
            if (playerControls != null) {
                playerControls.skipToNext();
            }
        }

        @Override
        public void onSkipToPrevious() {
            super.onSkipToPrevious();
            PlayerControls playerControls = this.controls;
            if (playerControls != null) {
                playerControls.skipToPrevious();
            }
        }

        @Override
        public void onSeekTo(long position) {
            super.onSeekTo(position);
            PlayerControls playerControls = this.controls;
            if (playerControls != null) {
                playerControls.seekTo(position);
            }
        }

        @Override
        public void onStop() {
            super.onStop();
            PlayerControls playerControls = this.controls;
            if (playerControls != null) {
                playerControls.stop();
            }
        }
    }

    public MediaSessionController(Context context, PlayerControls playerControls) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.context = context;
        this.controls = playerControls;
        this.session = new MediaSessionCompat(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        MediaSessionCompat mediaSessionCompat = this.session;
        if (mediaSessionCompat != null) {
            mediaSessionCompat.setFlags(3);
        }
        MediaSessionCompat mediaSessionCompat2 = this.session;
        if (mediaSessionCompat2 != null) {
            // The callback gets the same PlayerControls instance as this controller, which may be
            // null.
            mediaSessionCompat2.setCallback(new MediaSessionCallback(playerControls), this.handler);
        }
        MediaSessionCompat mediaSessionCompat3 = this.session;
        if (mediaSessionCompat3 != null) {
            mediaSessionCompat3.setActive(true);
        }
    }

    public final MediaSessionCompat getSession() {
        return this.session;
    }

    public final MediaSessionCompat.Token getSessionToken() {
        MediaSessionCompat mediaSessionCompat = this.session;
        if (mediaSessionCompat != null) {
            return mediaSessionCompat.getSessionToken();
        }
        return null;
    }

    public final void updateMetadata(PlayItem playItem) {
        // A null item clears the metadata and skips the playback-state update.
        if (playItem == null) {
            MediaSessionCompat mediaSessionCompat = this.session;
            if (mediaSessionCompat != null) {
                mediaSessionCompat.setMetadata(null);
                return;
            }
            return;
        }
        // Title and artist are each passed twice, under separately decoded keys.
        MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), playItem.getTitle()).putString(StringDecoder.decode(new byte[]{}, new byte[]{}), playItem.getArtist()).putString(StringDecoder.decode(new byte[]{}, new byte[]{}), playItem.getTitle()).putString(StringDecoder.decode(new byte[]{}, new byte[]{}), playItem.getArtist());
        // Artwork is optional; without it no bitmap entry is written.
        if (playItem.getArtwork() != null) {
            builder.putBitmap(StringDecoder.decode(new byte[]{}, new byte[]{}), playItem.getArtwork());
        }
        // The size comes from getPlaylistSize, which gives 0 when there are no controls or no
        // queue; a five-item queue puts 5.
        builder.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), getPlaylistSize());
        MediaSessionCompat mediaSessionCompat2 = this.session;
        if (mediaSessionCompat2 != null) {
            mediaSessionCompat2.setMetadata(builder.build());
        }
        // Refreshing the state here keeps play/pause and position in step with the metadata just
        // published.
        updatePlaybackState();
    }

    public final void updatePlaybackState() {
        int i;
        // Any case where isPlaying is false, or controls is null, is reported as paused.
        if (isPlayerPlaying()) {
            i = PlaybackStateCompat.STATE_PLAYING;
        } else {
            i = PlaybackStateCompat.STATE_PAUSED;
        }
        MediaSessionCompat mediaSessionCompat = this.session;
        if (mediaSessionCompat != null) {
            // setActions takes a bit mask of PlaybackStateCompat action flags; position comes from
            // getPosition and the speed is fixed at 1.0.
            mediaSessionCompat.setPlaybackState(new PlaybackStateCompat.Builder().setActions(823L).setState(i, getPosition(), 1.0f).build());
        }
    }

    /**
     * The callback is removed first so no command reaches the player while the session is being
     * deactivated and released.
     */
    public final void release() {
        MediaSessionCompat mediaSessionCompat = this.session;
        if (mediaSessionCompat != null) {
            mediaSessionCompat.setCallback(null);
        }
        MediaSessionCompat mediaSessionCompat2 = this.session;
        if (mediaSessionCompat2 != null) {
            mediaSessionCompat2.setActive(false);
        }
        MediaSessionCompat mediaSessionCompat3 = this.session;
        if (mediaSessionCompat3 != null) {
            mediaSessionCompat3.release();
        }
    }

    /**
     * This helper and the two below return a neutral value (false, 0 and 0) when controls or its
     * queue is null, so session updates still run without a player.
     */
    public final boolean isPlayerPlaying() {
        PlayerControls playerControls = this.controls;
        if (playerControls != null) {
            return playerControls.isPlaying();
        }
        return false;
    }

    public final long getPosition() {
        PlayerControls playerControls = this.controls;
        if (playerControls != null) {
            return playerControls.getCurrentPosition();
        }
        return 0L;
    }

    public final int getPlaylistSize() {
        PlayerControls playerControls = this.controls;
        if (playerControls != null) {
            List queue = playerControls.getQueue();
            if (queue != null) {
                return queue.size();
            }
        }
        return 0;
    }
}
