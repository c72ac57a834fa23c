/*
 * Android service that delegates all playback to one PlaybackService, created in onCreate and
 * released in onDestroy. Each start command opens a session on it, and bound clients get that same
 * object back as the binder. onStartCommand returns START_NOT_STICKY, so the system does not
 * recreate the service after killing it unless it is started again.
 */
package songs.play.free.play.music.free.play.musico.player.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.playback.PlaybackService;

/** The music playback service; its binder is the {@link PlaybackService}. */
public class MusicService extends Service {
    /**
     * Kept in a static field, so one flag is shared by every instance and lasts as long as the
     * process.
     */
    public static final ForegroundState foregroundState = new ForegroundState();
    private PlaybackService playbackService;

    @Override
    public void onCreate() {
        super.onCreate();
        playbackService = new PlaybackService(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        playbackService.startSession();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return playbackService;
    }

    @Override
    public void onDestroy() {
        playbackService.release();
        super.onDestroy();
    }

    public PlaybackService getPlaybackService() {
        return playbackService;
    }

    /** Whether the media notification holds the service in the foreground. */
    public static final class ForegroundState {
        private boolean foreground;

        public void setForeground(boolean foreground) {
            this.foreground = foreground;
        }

        public boolean isForeground() {
            return foreground;
        }
    }
}
