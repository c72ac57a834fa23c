/*
 * Handle a subscriber uses to request n more items or cancel.
 */
package reactive;

public interface Subscription {
    void cancel();

    void request(long n);
}
