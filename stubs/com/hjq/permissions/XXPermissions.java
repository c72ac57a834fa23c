// Stand-in for XXPermissions (com.hjq.permissions; not served on Maven Central): only the members this app calls.
// It shows no dialog of its own: it answers from the host's real permission state.
package com.hjq.permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {
    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public static XXPermissions with(Fragment fragment) {
        return new XXPermissions(fragment.requireContext());
    }

    public static boolean isGranted(Context context, String... permissions) {
        return deniedOf(context, Arrays.asList(permissions)).isEmpty();
    }

    public XXPermissions permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    /**
     * Asks the user nothing and only checks the current grants, whereas the library shows the
     * system permission request and calls back with the user's answer.
     */
    public void request(OnPermissionCallback callback) {
        List<String> denied = deniedOf(context, permissions);
        if (denied.isEmpty()) {
            callback.onGranted(permissions, true);
        } else {
            // doNotAskAgain is always false here; the library reports whether a denial is
            // permanent.
            callback.onDenied(denied, false);
        }
    }

    private static List<String> deniedOf(Context context, List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }
}
