/*
 * Starts MusicService and binds to it using the application context. When the binder turns out to
 * be a PlaybackService, it is given to the PlayerManager singleton and the caller's onReady runs
 * on the main thread. A failed bind posts onError instead. stopService only acts after connect has
 * stored a connection: it unbinds and then stops the service.
 */
package player;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.playback.PlaybackService;

import songs.play.free.play.music.free.play.musico.player.service.MusicService;
import songs.play.free.play.music.free.play.musico.player.utils.TaskExecutor;

/** Starts and binds {@link MusicService} and hands its binder to {@link PlayerManager}. */
public final class PlaybackController {
    private static Context context;
    private static ServiceConnection connection;

    public static void connect(Context ctx, Callback callback) {
        // The application context is kept rather than the caller's, and stopService reuses it.
        context = ctx.getApplicationContext();
        Intent intent = new Intent(context, MusicService.class);
        context.startService(intent);
        connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // A binder of any other type is ignored, and then neither onReady nor onError is
                // called.
                if (service instanceof PlaybackService) {
                    PlayerManager.init().setPlaybackService((PlaybackService) service);
                    TaskExecutor.Companion.getInstance().runOnMainThread(callback::onReady);
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        // bindService returns false when the service cannot be bound, and that is the only path to
        // onError.
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            TaskExecutor.Companion.getInstance().post(callback::onError);
        }
    }

    public static void stopService() {
        // Unbinding comes before stopping. Clearing the connection makes a second call do nothing.
        if (connection != null) {
            context.unbindService(connection);
            connection = null;
            context.stopService(new Intent(context, MusicService.class));
        }
    }

    public interface Callback {
        void onReady();

        void onError();
    }
}
