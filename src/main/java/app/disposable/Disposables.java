/*
 * Static factories. empty returns a fresh, not yet disposed handle whose action does nothing.
 * fromRunnable wraps a non-null action that runs on the first dispose. disposed returns the shared
 * instance that is already disposed.
 */
package app.disposable;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.disposables.Disposable;

public abstract class Disposables {
    public static Disposable empty() {
        return fromRunnable(Functions.EMPTY_RUNNABLE);
    }

    public static Disposable fromRunnable(Runnable runnable) {
        ObjectHelper.requireNonNull(runnable, "run is null");
        return new RunnableDisposable(runnable);
    }

    public static Disposable disposed() {
        return EmptyDisposable.INSTANCE;
    }
}
