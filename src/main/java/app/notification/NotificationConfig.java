package app.notification;

import android.app.PendingIntent;
import android.os.Bundle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;

public final class NotificationConfig {

    public static final Companion companion = new Companion();

    public final String mediaId;

    public final Bundle extras;

    public final PendingIntent contentIntent;

    public final PendingIntent deleteIntent;

    public final PendingIntent previousAction;

    public final PendingIntent nextAction;

    public final PendingIntent playAction;

    public final PendingIntent pauseAction;

    public final PendingIntent stopAction;

    public final PendingIntent rewindAction;

    public final PendingIntent fastForwardAction;

    public final PendingIntent skipToAction;

    public PendingIntent exitAction;

    public final int position;


    public final int duration;

    public final String title;

    public final int rating;

    public final String artist;

    public final String album;

    public final int repeatMode;

    public final String subtitle;

    public final int shuffleMode;

    public final int bufferedPosition;

    public NotificationConfig(
            String mediaId,
            Bundle extras,
            PendingIntent contentIntent,
            PendingIntent deleteIntent,
            PendingIntent previousAction,
            PendingIntent nextAction,
            PendingIntent playAction,
            PendingIntent pauseAction,
            PendingIntent stopAction,
            PendingIntent rewindAction,
            PendingIntent fastForwardAction,
            PendingIntent skipToAction,
            int position, int duration, String title,
            int rating, String artist, String album,
            int repeatMode, String subtitle, int shuffleMode,
            int bufferedPosition) {
        this.mediaId = mediaId;
        this.extras = extras;
        this.contentIntent = contentIntent;
        this.deleteIntent = deleteIntent;
        this.previousAction = previousAction;
        this.nextAction = nextAction;
        this.playAction = playAction;
        this.pauseAction = pauseAction;
        this.stopAction = stopAction;
        this.rewindAction = rewindAction;
        this.fastForwardAction = fastForwardAction;
        this.skipToAction = skipToAction;
        this.position = position;
        this.duration = duration;
        this.title = title;
        this.rating = rating;
        this.artist = artist;
        this.album = album;
        this.repeatMode = repeatMode;
        this.subtitle = subtitle;
        this.shuffleMode = shuffleMode;
        this.bufferedPosition = bufferedPosition;
    }

    public NotificationConfig(Builder builder) {
        mediaId = builder.getMediaId();
        extras = builder.getExtras();
        contentIntent = builder.getContentIntent();
        deleteIntent = builder.getDeleteIntent();
        previousAction = builder.getPreviousAction();
        nextAction = builder.getNextAction();
        playAction = builder.getPlayAction();
        pauseAction = builder.getPauseAction();
        stopAction = builder.getStopAction();
        rewindAction = builder.getRewindAction();
        fastForwardAction = builder.getFastForwardAction();
        skipToAction = builder.getSkipToAction();
        position = builder.getPosition();
        duration = builder.getDuration();
        title = builder.getTitle();
        rating = builder.getRating();
        artist = builder.getArtist();
        album = builder.getAlbum();
        repeatMode = builder.getRepeatMode();
        subtitle = builder.getSubtitle();
        shuffleMode = builder.getShuffleMode();
        bufferedPosition = builder.getBufferedPosition();
    }

    @NotNull
    public static final NotificationConfig create(@NotNull Function1 builderVar) {
        return companion.create(builderVar);
    }

    @NotNull
    public final String getAlbum() {
        return album;
    }

    @NotNull
    public final String getArtist() {
        return artist;
    }

    public final int getBufferedPosition() {
        return bufferedPosition;
    }

    @Nullable
    public final PendingIntent getContentIntent() {
        return contentIntent;
    }

    public final int getDuration() {
        return duration;
    }

    @Nullable
    public final PendingIntent getDeleteIntent() {
        return deleteIntent;
    }

    @Nullable
    public final Bundle getExtras() {
        return extras;
    }

    @Nullable
    public final PendingIntent getFastForwardAction() {
        return fastForwardAction;
    }

    @Nullable
    public final String getMediaId() {
        return mediaId;
    }

    @Nullable
    public final PendingIntent getNextAction() {
        return nextAction;
    }

    @Nullable
    public final PendingIntent getPauseAction() {
        return pauseAction;
    }

    @Nullable
    public final PendingIntent getPlayAction() {
        return playAction;
    }

    @Nullable
    public final PendingIntent getPreviousAction() {
        return previousAction;
    }

    public final int getPosition() {
        return position;
    }

    public final int getRating() {
        return rating;
    }

    public final int getRepeatMode() {
        return repeatMode;
    }

    @Nullable
    public final PendingIntent getRewindAction() {
        return rewindAction;
    }

    public final int getShuffleMode() {
        return shuffleMode;
    }

    @Nullable
    public final PendingIntent getStopAction() {
        return stopAction;
    }

    @NotNull
    public final String getSubtitle() {
        return subtitle;
    }

    @Nullable
    public final PendingIntent getSkipToAction() {
        return skipToAction;
    }

    @Nullable
    public final PendingIntent getExitAction() {
        return exitAction;
    }

    @NotNull
    public final String getTitle() {
        return title;
    }

    public static final class Builder {
        @Nullable
        public PendingIntent contentIntent;

        @Nullable
        public PendingIntent deleteIntent;

        @Nullable
        public PendingIntent nextAction;

        @Nullable
        public PendingIntent pauseAction;

        @Nullable
        public PendingIntent playAction;

        @Nullable
        public PendingIntent fastForwardAction;

        @Nullable
        public PendingIntent previousAction;

        @Nullable
        public PendingIntent rewindAction;

        @Nullable
        public PendingIntent skipToAction;

        @Nullable
        public PendingIntent stopAction;

        @Nullable
        public String mediaId;

        @NotNull
        public String artist = "";

        @NotNull
        public String subtitle = "";

        public int bufferedPosition = -1;

        @Nullable
        public Bundle extras;

        @NotNull
        public String album = "";
        public int shuffleMode = -1;

        public int repeatMode = -1;
        @NotNull
        public String title = "";

        public int duration = -1;

        public int position = -1;

        public int rating = -1;


        @NotNull
        public final NotificationConfig build() {
            return new NotificationConfig(this);
        }

        @NotNull
        public final String getAlbum() {
            return album;
        }

        @NotNull
        public final String getArtist() {
            return artist;
        }

        public final int getBufferedPosition() {
            return bufferedPosition;
        }

        @Nullable
        public final PendingIntent getContentIntent() {
            return contentIntent;
        }

        public final int getDuration() {
            return duration;
        }

        @Nullable
        public final PendingIntent getDeleteIntent() {
            return deleteIntent;
        }

        @Nullable
        public final Bundle getExtras() {
            return extras;
        }

        @Nullable
        public final PendingIntent getFastForwardAction() {
            return fastForwardAction;
        }

        @Nullable
        public final String getMediaId() {
            return mediaId;
        }

        @Nullable
        public final PendingIntent getNextAction() {
            return nextAction;
        }

        @Nullable
        public final PendingIntent getPauseAction() {
            return pauseAction;
        }

        @Nullable
        public final PendingIntent getPlayAction() {
            return playAction;
        }

        @Nullable
        public final PendingIntent getPreviousAction() {
            return previousAction;
        }

        public final int getPosition() {
            return position;
        }

        public final int getRating() {
            return rating;
        }

        public final int getRepeatMode() {
            return repeatMode;
        }

        @Nullable
        public final PendingIntent getRewindAction() {
            return rewindAction;
        }

        public final int getShuffleMode() {
            return shuffleMode;
        }

        @Nullable
        public final PendingIntent getStopAction() {
            return stopAction;
        }

        @NotNull
        public final String getSubtitle() {
            return subtitle;
        }

        @Nullable
        public final PendingIntent getSkipToAction() {
            return skipToAction;
        }

        @NotNull
        public final String getTitle() {
            return title;
        }

        public final void setMediaId(@Nullable String str) {
            mediaId = str;
        }


    }

    public static final class Companion {
        public Companion() {
        }


        @NotNull
        public final NotificationConfig create(@NotNull Function1 builderVar) {
            Builder builder = new Builder();
            builderVar.invoke(builder);
            return builder.build();
        }
    }

}
