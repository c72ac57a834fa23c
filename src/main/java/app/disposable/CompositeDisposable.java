/*
 * Holds a set of disposables behind one switch: add stores each item until the container is
 * disposed, and any item added after that is disposed at once. add and delete read the volatile
 * disposed flag before taking the monitor and read it again inside it. This way the disposed case
 * needs no lock, and a dispose racing with the call is still seen. clear and dispose detach the
 * set under the lock and call disposeAll outside it, so the items' own dispose code runs without
 * this monitor held. Only dispose also sets the flag for good.
 */
package app.disposable;

import java.util.ArrayList;

import io.reactivex.internal.util.OpenHashSet;
import io.reactivex.internal.disposables.DisposableContainer;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.disposables.Disposable;

public final class CompositeDisposable implements Disposable, DisposableContainer {
    /**
     * Created by the first successful add and set back to null by clear and dispose; read and
     * written only under this object's monitor.
     */
    public OpenHashSet disposables;
    /**
     * Once true it is never reset; volatile so the unlocked checks see a dispose made on another
     * thread.
     */
    public volatile boolean disposed;

    public CompositeDisposable() {
    }

    // Adds the disposable, or disposes it right away if this container is already disposed.
    @Override
    public boolean add(Disposable disposable) {
        ObjectHelper.requireNonNull(disposable, "d is null");
        if (!this.disposed) {
            synchronized (this) {
                if (!this.disposed) {
                    OpenHashSet set = this.disposables;
                    if (set == null) {
                        set = new OpenHashSet();
                        this.disposables = set;
                    }
                    set.add(disposable);
                    return true;
                }
            }
        }
        // Reached when the container was disposed before or during the call; the item is disposed
        // here so it is not left live, and false tells the caller it was not stored.
        disposable.dispose();
        return false;
    }

    // Removes the disposable from this container and disposes it.
    @Override
    public boolean remove(Disposable disposable) {
        // delete returns false when the item is absent or the container is disposed, and in that
        // case the item is not disposed here.
        if (!delete(disposable)) {
            return false;
        }
        disposable.dispose();
        return true;
    }

    // Removes the disposable from this container without disposing it.
    @Override
    public boolean delete(Disposable disposable) {
        ObjectHelper.requireNonNull(disposable, "Disposable item is null");
        if (this.disposed) {
            return false;
        }
        synchronized (this) {
            if (this.disposed) {
                return false;
            }
            OpenHashSet set = this.disposables;
            // A null set means nothing was added since creation or since the last clear.
            return set != null && set.remove(disposable);
        }
    }

    /**
     * Disposes every stored item but leaves the container open, so later adds go into a fresh set.
     */
    public void clear() {
        if (this.disposed) {
            return;
        }
        OpenHashSet set;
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
        OpenHashSet set;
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

    /**
     * Keeps disposing past failures: non-fatal throwables are collected and fatal ones are
     * rethrown at once by throwIfFatal. A single failure is rethrown through wrapOrThrow, and two
     * or more are thrown as a CompositeException, so three failing items give one
     * CompositeException with three causes.
     */
    public void disposeAll(OpenHashSet set) {
        ArrayList arrayList = null;
        if (set == null) {
            return;
        }
        // The instanceof test passes over any slot that is null or not a Disposable.
        for (Object obj : set.keys()) {
            if (obj instanceof Disposable) {
                try {
                    ((Disposable) obj).dispose();
                } catch (Throwable th) {
                    Exceptions.throwIfFatal(th);
                    if (arrayList == null) {
                        arrayList = new ArrayList();
                    }
                    arrayList.add(th);
                }
            }
        }
        if (arrayList != null) {
            if (arrayList.size() == 1) {
                throw ExceptionHelper.wrapOrThrow((Throwable) arrayList.get(0));
            }
            throw new CompositeException(arrayList);
        }
    }

    @Override
    public boolean isDisposed() {
        return this.disposed;
    }
}
