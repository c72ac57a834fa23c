/*
 * Repeats the set task through a main-looper Handler. start posts tick, and tick runs the task and
 * reposts itself one period later for as long as running is true and a task is set. pause, stop
 * and release clear running and remove the pending tick. release also drops the task, and
 * bindLifecycle calls release on ON_DESTROY.
 */
package songs.play.free.play.music.free.play.musico.player.utils;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

/** Runs one task every second on the main thread (progress updates) until paused, stopped or released. */
public final class TimerTaskManager {
    private static final long PERIOD_MS = 1000L;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable task;
    private boolean running;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (running && task != null) {
                task.run();
                handler.postDelayed(this, PERIOD_MS);
            }
        }
    };

    public void bindLifecycle(Lifecycle lifecycle) {
        lifecycle.addObserver((LifecycleEventObserver) (owner, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                release();
            }
        });
    }

    public void setTask(Runnable task) {
        this.task = task;
    }

    public void schedule(Runnable task) {
        // Only replaces the task; start must still be called to run it.
        setTask(task);
    }

    public void start() {
        // The guard stops repeated start calls from posting a second tick chain.
        if (!running) {
            running = true;
            handler.post(tick);
        }
    }

    public void pause() {
        running = false;
        handler.removeCallbacks(tick);
    }

    public void stop() {
        pause();
    }

    public void release() {
        pause();
        task = null;
    }
}
