/*
 * Wraps an action in an atomic reference so it runs at most once. dispose swaps the reference to
 * null and runs the action only if it received the non-null value, and isDisposed reports a null
 * reference as disposed.
 */
package app.disposable;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.disposables.Disposable;

public final class RunnableDisposable extends AtomicReference implements Disposable {
    public void onDisposed(Object obj) {
        runAction((Runnable) obj);
    }

    public void runAction(Runnable runnable) {
        runnable.run();
    }

    public RunnableDisposable(Runnable runnable) {
        super(runnable);
    }

    @Override
    public String toString() {
        return "RunnableDisposable(disposed=" + isDisposed() + ", " + get() + ")";
    }

    // Runs the action once, on the first dispose.
    @Override
    public void dispose() {
        // Under concurrent calls getAndSet hands the action to exactly one caller; the others see
        // null and return without running it.
        Object value = getAndSet(null);
        if (value != null) {
            onDisposed(value);
        }
    }

    @Override
    public boolean isDisposed() {
        return get() == null;
    }
}
