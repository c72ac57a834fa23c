package app.disposable;

import java.util.ArrayList;

import p7.f_2;

public final class CompositeDisposable implements Disposable, d7.a_2 {
    public f_2 disposables;
    public volatile boolean disposed;

    public CompositeDisposable() {
    }

    // Adds the disposable, or disposes it right away if this container is already disposed.
    @Override
    public boolean c(Disposable disposable) {
        e7.b_2.c(disposable, "d is null");
        if (!this.disposed) {
            synchronized (this) {
                if (!this.disposed) {
                    f_2 set = this.disposables;
                    if (set == null) {
                        set = new f_2();
                        this.disposables = set;
                    }
                    set.a(disposable);
                    return true;
                }
            }
        }
        disposable.dispose();
        return false;
    }

    // Removes the disposable from this container and disposes it.
    @Override
    public boolean a(Disposable disposable) {
        if (!b(disposable)) {
            return false;
        }
        disposable.dispose();
        return true;
    }

    // Removes the disposable from this container without disposing it.
    @Override
    public boolean b(Disposable disposable) {
        e7.b_2.c(disposable, "Disposable item is null");
        if (this.disposed) {
            return false;
        }
        synchronized (this) {
            if (this.disposed) {
                return false;
            }
            f_2 set = this.disposables;
            return set != null && set.e(disposable);
        }
    }

    public void clear() {
        if (this.disposed) {
            return;
        }
        f_2 set;
        synchronized (this) {
            if (this.disposed) {
                return;
            }
            set = this.disposables;
            this.disposables = null;
        }
        disposeAll(set);
    }

    @Override
    public void dispose() {
        if (this.disposed) {
            return;
        }
        f_2 set;
        synchronized (this) {
            if (this.disposed) {
                return;
            }
            this.disposed = true;
            set = this.disposables;
            this.disposables = null;
        }
        disposeAll(set);
    }

    public void disposeAll(f_2 set) {
        ArrayList arrayList = null;
        if (set == null) {
            return;
        }
        for (Object obj : set.b()) {
            if (obj instanceof Disposable) {
                try {
                    ((Disposable) obj).dispose();
                } catch (Throwable th) {
                    b7.b_2.b(th);
                    if (arrayList == null) {
                        arrayList = new ArrayList();
                    }
                    arrayList.add(th);
                }
            }
        }
        if (arrayList != null) {
            if (arrayList.size() == 1) {
                throw p7.c_2.c((Throwable) arrayList.get(0));
            }
            throw new b7.a_2(arrayList);
        }
    }

    @Override
    public boolean isDisposed() {
        return this.disposed;
    }
}
