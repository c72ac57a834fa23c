/*
 * Carries the pending intents, icons and labels a media notification needs, as one mostly
 * immutable value. It is filled either through the positional constructor or from a Builder:
 * create hands a fresh Builder to a caller-supplied function that assigns its public fields, then
 * copies them into a new config. Getters mirror the fields one to one.
 */
package app.notification;

import android.app.PendingIntent;
import android.os.Bundle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;

public final class NotificationConfig {

    /**
     * Shared instance behind the static create, so callers never need a Companion of their own.
     */
    public static final Companion companion = new Companion();

    public final String activityClassName;

    /**
     * Stored by reference, the same Bundle object the caller or Builder held.
     */
    public final Bundle extras;

    public final PendingIntent contentIntent;

    public final PendingIntent deleteIntent;

    /**
     * Intents for each transport control; any may be null, and nothing here checks that an action
     * has a matching icon or label.
     */
    public final PendingIntent previousAction;

    public final PendingIntent nextAction;

    public final PendingIntent playAction;

    public final PendingIntent pauseAction;

    public final PendingIntent stopAction;

    public final PendingIntent rewindAction;

    public final PendingIntent fastForwardAction;

    public final PendingIntent skipToAction;

    /**
     * The only non-final field and the only one that neither constructor sets, so it is null until
     * assigned directly; the Builder has no matching field.
     */
    public PendingIntent exitAction;

    /**
     * Copied as given; a Builder left untouched passes -1.
     */
    public final int pendingIntentType;


    /**
     * Icon fields hold ints passed through unchanged; a config built from an untouched Builder has
     * -1 in each.
     */
    public final int previousIcon;

    public final String previousLabel;

    public final int nextIcon;

    public final String nextLabel;

    public final String playLabel;

    public final int pauseIcon;

    public final String pauseLabel;

    public final int playIcon;

    public final int smallIcon;

    public NotificationConfig(
            String activityClassName,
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
            int pendingIntentType, int previousIcon, String previousLabel,
            int nextIcon, String nextLabel, String playLabel,
            int pauseIcon, String pauseLabel, int playIcon,
            int smallIcon) {
        this.activityClassName = activityClassName;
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
        this.pendingIntentType = pendingIntentType;
        this.previousIcon = previousIcon;
        this.previousLabel = previousLabel;
        this.nextIcon = nextIcon;
        this.nextLabel = nextLabel;
        this.playLabel = playLabel;
        this.pauseIcon = pauseIcon;
        this.pauseLabel = pauseLabel;
        this.playIcon = playIcon;
        this.smallIcon = smallIcon;
    }

    /**
     * Copies each Builder value through its getters; reassigning Builder fields afterwards does
     * not change this config, though the Bundle and intents remain shared references.
     */
    public NotificationConfig(Builder builder) {
        activityClassName = builder.getActivityClassName();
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
        pendingIntentType = builder.getPendingIntentType();
        previousIcon = builder.getPreviousIcon();
        previousLabel = builder.getPreviousLabel();
        nextIcon = builder.getNextIcon();
        nextLabel = builder.getNextLabel();
        playLabel = builder.getPlayLabel();
        pauseIcon = builder.getPauseIcon();
        pauseLabel = builder.getPauseLabel();
        playIcon = builder.getPlayIcon();
        smallIcon = builder.getSmallIcon();
    }

    /**
     * Static entry point delegating to Companion.create; see there for how the function fills the
     * Builder.
     */
    @NotNull
    public static final NotificationConfig create(@NotNull Function1 builderVar) {
        return companion.create(builderVar);
    }

    /**
     * Non-null when built through a Builder, whose labels start as empty strings.
     */
    @NotNull
    public final String getPlayLabel() {
        return playLabel;
    }

    @NotNull
    public final String getNextLabel() {
        return nextLabel;
    }

    public final int getSmallIcon() {
        return smallIcon;
    }

    /**
     * Nullable intent getters return whatever was supplied, null when that action was never set.
     */
    @Nullable
    public final PendingIntent getContentIntent() {
        return contentIntent;
    }

    public final int getPreviousIcon() {
        return previousIcon;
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
    public final String getActivityClassName() {
        return activityClassName;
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

    /**
     * Returned as stored; the value is not interpreted in this class.
     */
    public final int getPendingIntentType() {
        return pendingIntentType;
    }

    public final int getNextIcon() {
        return nextIcon;
    }

    public final int getPauseIcon() {
        return pauseIcon;
    }

    @Nullable
    public final PendingIntent getRewindAction() {
        return rewindAction;
    }

    public final int getPlayIcon() {
        return playIcon;
    }

    @Nullable
    public final PendingIntent getStopAction() {
        return stopAction;
    }

    @NotNull
    public final String getPauseLabel() {
        return pauseLabel;
    }

    @Nullable
    public final PendingIntent getSkipToAction() {
        return skipToAction;
    }

    /**
     * Returns null unless exitAction was assigned after construction.
     */
    @Nullable
    public final PendingIntent getExitAction() {
        return exitAction;
    }

    @NotNull
    public final String getPreviousLabel() {
        return previousLabel;
    }

    /**
     * Mutable staging area: the fill function writes its public fields directly, and
     * NotificationConfig(Builder) reads them back through the getters. Labels start as empty
     * strings, icons and pendingIntentType as -1, and intents, extras and activityClassName as
     * null.
     */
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
        public String activityClassName;

        @NotNull
        public String nextLabel = "";

        @NotNull
        public String pauseLabel = "";

        public int smallIcon = -1;

        @Nullable
        public Bundle extras;

        @NotNull
        public String playLabel = "";
        public int playIcon = -1;

        public int pauseIcon = -1;
        @NotNull
        public String previousLabel = "";

        public int previousIcon = -1;

        public int pendingIntentType = -1;

        public int nextIcon = -1;


        /**
         * Snapshots the current values into a new config; it can be called more than once, each
         * call giving a separate instance.
         */
        @NotNull
        public final NotificationConfig build() {
            return new NotificationConfig(this);
        }

        /**
         * These getters let the config constructor read every field, including ones the fill
         * function left at their defaults.
         */
        @NotNull
        public final String getPlayLabel() {
            return playLabel;
        }

        @NotNull
        public final String getNextLabel() {
            return nextLabel;
        }

        public final int getSmallIcon() {
            return smallIcon;
        }

        @Nullable
        public final PendingIntent getContentIntent() {
            return contentIntent;
        }

        public final int getPreviousIcon() {
            return previousIcon;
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
        public final String getActivityClassName() {
            return activityClassName;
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

        public final int getPendingIntentType() {
            return pendingIntentType;
        }

        public final int getNextIcon() {
            return nextIcon;
        }

        public final int getPauseIcon() {
            return pauseIcon;
        }

        @Nullable
        public final PendingIntent getRewindAction() {
            return rewindAction;
        }

        public final int getPlayIcon() {
            return playIcon;
        }

        @Nullable
        public final PendingIntent getStopAction() {
            return stopAction;
        }

        @NotNull
        public final String getPauseLabel() {
            return pauseLabel;
        }

        @Nullable
        public final PendingIntent getSkipToAction() {
            return skipToAction;
        }

        @NotNull
        public final String getPreviousLabel() {
            return previousLabel;
        }

        /**
         * The only setter; every other field is set by plain assignment.
         */
        public final void setActivityClassName(@Nullable String str) {
            activityClassName = str;
        }


    }

    /**
     * Holds the create logic used by the static NotificationConfig.create.
     */
    public static final class Companion {
        public Companion() {
        }


        /**
         * Runs the function on a new Builder only for its side effects, ignoring what it returns,
         * then builds. For example, a function that sets playIcon to 5 yields a config whose
         * getPlayIcon is 5 while the other icons stay -1.
         */
        @NotNull
        public final NotificationConfig create(@NotNull Function1 builderVar) {
            Builder builder = new Builder();
            builderVar.invoke(builder);
            return builder.build();
        }
    }

}
