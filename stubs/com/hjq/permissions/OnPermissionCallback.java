// Stand-in for XXPermissions' callback (com.hjq.permissions; not served on Maven Central).
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean allGranted);

    /**
     * Abstract here; the library gives onDenied an empty default body.
     */
    void onDenied(List<String> permissions, boolean doNotAskAgain);
}
