/*
 * Multicasts each value, error or completion it receives to every observer currently subscribed.
 * The subscriber list is an immutable array swapped atomically, so emission loops over a snapshot
 * without locking. subscribeActual wraps each observer in a PublishObserver, add and remove
 * rebuild the array with compare-and-set retries, and dispose on a wrapper calls back into remove.
 * onError and onComplete swap in the TERMINATED sentinel. After that, add fails and a late
 * subscriber gets the stored error or a completion at once.
 */
package subject;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.Observer;

public final class PublishSubject extends Subject {
    /**
     * Holds EMPTY, a live array or TERMINATED; both sentinels have length zero, so every check
     * tells them apart by identity.
     */
    public final AtomicReference subscribers = new AtomicReference(EMPTY);
    public Throwable error;
    /**
     * Only TERMINATED makes add return false; remove returns early on either sentinel.
     */
    public static final PublishObserver[] TERMINATED = new PublishObserver[0];
    public static final PublishObserver[] EMPTY = new PublishObserver[0];

    /**
     * Per-subscriber wrapper whose AtomicBoolean value is the disposed flag; signals reach the
     * downstream only while it is false.
     */
    public static final class PublishObserver extends AtomicBoolean implements Disposable {
        public final Observer downstream;
        public final PublishSubject parent;

        public PublishObserver(Observer actual, PublishSubject parent) {
            this.downstream = actual;
            this.parent = parent;
        }

        public void onComplete() {
            if (!this.get()) {
                this.downstream.onComplete();
            }

        }

        /**
         * An error arriving after disposal cannot go downstream, so it is passed to the global
         * RxJavaPlugins handler instead of being lost.
         */
        public void onError(Throwable t) {
            if (this.get()) {
                RxJavaPlugins.onError(t);
            } else {
                this.downstream.onError(t);
            }

        }

        public void onNext(Object t) {
            if (!this.get()) {
                this.downstream.onNext(t);
            }

        }

        @Override
        public void dispose() {
            // compareAndSet makes dispose idempotent: only the first call removes the wrapper from
            // the parent.
            if (this.compareAndSet(false, true)) {
                this.parent.remove(this);
            }

        }

        @Override
        public boolean isDisposed() {
            return this.get();
        }
    }

    public static PublishSubject create() {
        return new PublishSubject();
    }

    @Override
    public void subscribeActual(Observer t) {
        PublishObserver ps = new PublishObserver(t, this);
        // onSubscribe runs before add, so the downstream may dispose synchronously; that remove
        // finds nothing, because the wrapper is not yet in the array.
        t.onSubscribe(ps);
        if (this.add(ps)) {
            // This covers the synchronous-dispose case above: the wrapper was just added while
            // already disposed, so it is taken out again.
            if (ps.isDisposed()) {
                this.remove(ps);
            }
        } else {
            // add fails only once the subject has terminated; a null error means it ended through
            // onComplete.
            Throwable ex = this.error;
            if (ex != null) {
                t.onError(ex);
            } else {
                t.onComplete();
            }

        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Once terminated, a new upstream is disposed at once, since the subject no longer
        // delivers anything.
        if (this.subscribers.get() == TERMINATED) {
            d.dispose();
        }

    }

    @Override
    public void onNext(Object t) {
        ObjectHelper.requireNonNull(t, "onNext called with null. Null values are generally not allowed in 2.x operators and sources.");
        // Observers added during this loop miss the value; ones disposed during it are skipped by
        // their own flag.
        PublishObserver[] observers = (PublishObserver[])this.subscribers.get();
        int length = observers.length;

        for(int i = 0; i < length; ++i) {
            PublishObserver pd = observers[i];
            pd.onNext(t);
        }

    }

    @Override
    public void onError(Throwable t) {
        ObjectHelper.requireNonNull(t, "onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        // A terminal signal after termination is routed to the plugin handler rather than
        // delivered again.
        if (this.subscribers.get() == TERMINATED) {
            RxJavaPlugins.onError(t);
        } else {
            // error is written before the swap, so a subscriber whose add sees TERMINATED reads
            // the error, not null.
            this.error = t;
            PublishObserver[] observers = (PublishObserver[])this.subscribers.getAndSet(TERMINATED);
            int length = observers.length;

            for(int i = 0; i < length; ++i) {
                PublishObserver pd = observers[i];
                pd.onError(t);
            }
        }

    }

    @Override
    public void onComplete() {
        // getAndSet returns the previous array, so even if two calls pass this check, the second
        // gets TERMINATED and notifies no one.
        if (this.subscribers.get() != TERMINATED) {
            PublishObserver[] observers = (PublishObserver[])this.subscribers.getAndSet(TERMINATED);
            int length = observers.length;

            for(int i = 0; i < length; ++i) {
                PublishObserver pd = observers[i];
                pd.onComplete();
            }
        }

    }

    /**
     * Copy-on-write append. For example, a 2-element array is copied into a new 3-element array
     * with ps at index 2. If another thread swapped the reference meanwhile, compareAndSet fails
     * and the loop retries on the fresh array.
     */
    public boolean add(PublishObserver ps) {
        PublishObserver[] a;
        do {
            a = (PublishObserver[])this.subscribers.get();
            if (a == TERMINATED) {
                return false;
            }

            int n = a.length;
            PublishObserver[] b = new PublishObserver[n + 1];
            System.arraycopy(a, 0, b, 0, n);
            b[n] = ps;
            if (this.subscribers.compareAndSet(a, b)) {
                return true;
            }
        } while(true);
    }

    /**
     * Copy-on-write removal of the first entry identical to ps. For example, removing index 1 from
     * [A, B, C] copies A, then C, giving [A, C]. It returns unchanged if terminated, empty or ps
     * is absent.
     */
    public void remove(PublishObserver ps) {
        PublishObserver[] a;
        do {
            a = (PublishObserver[])this.subscribers.get();
            if (a == TERMINATED || a == EMPTY) {
                return;
            }

            int n = a.length;
            int j = -1;

            for(int i = 0; i < n; ++i) {
                if (a[i] == ps) {
                    j = i;
                    break;
                }
            }

            if (j < 0) {
                return;
            }

            PublishObserver[] b;
            // When the last subscriber leaves, the shared EMPTY sentinel is reused rather than a
            // new zero-length array.
            if (n == 1) {
                b = EMPTY;
            } else {
                b = new PublishObserver[n - 1];
                System.arraycopy(a, 0, b, 0, j);
                System.arraycopy(a, j + 1, b, j, n - j - 1);
            }

            if (this.subscribers.compareAndSet(a, b)) {
                return;
            }
        } while(true);
    }
}
