/*
 * An abstract callback that funnels every request failure into onError.
 */
package request;

import net.ResponseCallback;

/**
 * Callback of the online list APIs: the result on success, {@link #onError()} on any failure.
 */
public abstract class Message implements ResponseCallback {

    public abstract void onError();

    /**
     * A failure is forwarded to onError, so subclasses implement only onError and onSuccess.
     */
    @Override
    public void onFailure() {
        onError();
    }
}
