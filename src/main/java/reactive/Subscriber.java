/*
 * Callbacks for a subscription handle, each item, an error and completion.
 */
package reactive;

public interface Subscriber {
    void onSubscribe(Subscription subscription);

    void onNext(Object t);

    void onError(Throwable throwable);

    void onComplete();
}
