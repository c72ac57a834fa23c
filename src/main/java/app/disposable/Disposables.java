package app.disposable;

public abstract class Disposables {
    public static Disposable empty() {
        return fromRunnable(e7.a_2.b);
    }

    public static Disposable fromRunnable(Runnable runnable) {
        e7.b_2.c(runnable, "run is null");
        return new RunnableDisposable(runnable);
    }

    public static Disposable disposed() {
        return d7.d_2.INSTANCE;
    }
}
