/*
 * Keeps one lazily created instance, reached through Companion.getInstance, that posts runnables
 * to a Handler on the main looper. runOnMainThread runs the task at once when already on the main
 * thread and posts it otherwise, so its order relative to earlier posts differs between the two
 * cases.
 */
package songs.play.free.play.music.free.play.musico.player.utils;

import android.os.Handler;
import android.os.Looper;

/** Runs the player's work on the main thread. */
public final class TaskExecutor {
    public static final Companion Companion = new Companion();
    private static TaskExecutor instance;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public void runOnMainThread(Runnable runnable) {
        if (isMainThread()) {
            runnable.run();
        } else {
            post(runnable);
        }
    }

    public static final class Companion {
        public synchronized TaskExecutor getInstance() {
            if (instance == null) {
                instance = new TaskExecutor();
            }
            return instance;
        }
    }
}
