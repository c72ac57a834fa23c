/*
 * Declares the dispose and isDisposed contract for this package by extending the RxJava Disposable
 * interface.
 */
package app.disposable;

public interface Disposable extends io.reactivex.disposables.Disposable {
    void dispose();

    boolean isDisposed();
}
