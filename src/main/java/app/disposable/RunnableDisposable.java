package app.disposable;

public final class RunnableDisposable extends a7.d_2 {
    @Override
    public void a(Object obj) {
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
}
