/*
 * Returns the user action carried by a RecoverableSecurityException.
 */
package app.folder;

import android.app.RecoverableSecurityException;
import android.app.RemoteAction;

public abstract class RecoverableActionHelper {

    public static RemoteAction getUserAction(RecoverableSecurityException securityException) {
        return securityException.getUserAction();
    }
}
