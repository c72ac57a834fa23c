/*
 * Delivers a list request's outcome: onSuccess with an untyped result, or onError.
 */
package callback;

/**
 * Result of a list request: the list, or the failure.
 */
public interface ListCallback {

    void onError(Exception e);

    void onSuccess(Object result);
}
