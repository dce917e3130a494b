// Stand-in for the media picker library's PermissionUtils
// (com.quexin.pickmedialib.util.permission): another name of PermissionHelper.
package com.quexin.pickmedialib.util.permission;

import androidx.fragment.app.FragmentActivity;

public final class PermissionUtils {
    private PermissionUtils() {
    }

    /** A callback whose callers may leave out onDenied. */
    public interface PermissionCallback extends PermissionHelper.Callback {
        @Override
        default void onDenied() {
        }
    }

    public static void request(FragmentActivity activity, String reason, PermissionCallback callback,
                               String... permissions) {
        PermissionHelper.request(activity, reason, callback, permissions);
    }
}
