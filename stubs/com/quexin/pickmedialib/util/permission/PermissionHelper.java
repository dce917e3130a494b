// Stand-in for the media picker library's runtime-permission helper
// (com.quexin.pickmedialib.util.permission.PermissionHelper), over the AndroidX result API.
package com.quexin.pickmedialib.util.permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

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
        if (granted(activity, permissions)) {
            callback.onGranted();
            return;
        }
        final ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
        ActivityResultLauncher<String[]> l = activity.getActivityResultRegistry().register(
                "PermissionHelper#" + nextKey.getAndIncrement(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                result -> {
                    launcher[0].unregister();
                    if (granted(activity, permissions)) {
                        callback.onGranted();
                    } else {
                        callback.onDenied();
                    }
                });
        launcher[0] = l;
        l.launch(permissions);
    }

    /** All-files access is an app-op from Android 11 on; every other permission is checked as usual. */
    private static boolean granted(Context context, String... permissions) {
        for (String p : permissions) {
            boolean ok = Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(p) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                    ? Environment.isExternalStorageManager()
                    : ContextCompat.checkSelfPermission(context, p) == PackageManager.PERMISSION_GRANTED;
            if (!ok) {
                return false;
            }
        }
        return true;
    }
}
