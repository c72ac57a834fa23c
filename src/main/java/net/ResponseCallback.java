/*
 * The two outcomes of a request: the body object, or a failure.
 */
package net;

/**
 * Result of an {@link HttpHelper} request: the response body, or a failure.
 */
public interface ResponseCallback {

    void onSuccess(Object response);

    void onFailure();
}
