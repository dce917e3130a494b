// Stand-in for the media picker library's runtime-permission helper
// (com.quexin.pickmedialib.util.permission.PermissionHelper), over the AndroidX result API.
package com.quexin.pickmedialib.util.permission;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;

import com.hjq.permissions.XXPermissions;

import java.util.concurrent.atomic.AtomicInteger;

public final class PermissionHelper {
    private static final AtomicInteger nextKey = new AtomicInteger();

    private PermissionHelper() {
    }

    public interface Callback {
        void onDenied();

        void onGranted();
    }

    /**
     * Calls onGranted at once when every permission is granted; otherwise asks for them and, once
     * answered, calls onGranted if all are granted then, else onDenied. The reason is the text the
     * caller gives for asking; the system dialog shows none.
     */
    public static void request(final FragmentActivity activity, String reason, final Callback callback,
                               final String... permissions) {
        if (XXPermissions.isGranted(activity, permissions)) {
            callback.onGranted();
            return;
        }
        final ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
        ActivityResultLauncher<String[]> l = activity.getActivityResultRegistry().register(
                "PermissionHelper#" + nextKey.getAndIncrement(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                result -> {
                    launcher[0].unregister();
                    if (XXPermissions.isGranted(activity, permissions)) {
                        callback.onGranted();
                    } else {
                        callback.onDenied();
                    }
                });
        launcher[0] = l;
        l.launch(permissions);
    }
}
