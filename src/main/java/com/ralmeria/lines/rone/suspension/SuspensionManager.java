package com.ralmeria.lines.rone.suspension;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.lifecycle.MutableLiveData;

import com.ralmeria.lines.rone.entity.SuspendData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Holds what the floating window shows; SuspendwindowService observes it.
 */
public final class SuspensionManager {

    public static final SuspensionManager INSTANCE = new SuspensionManager();

    /** Request code of the overlay-permission screen (DetailsTaibenActivity handles 1001). */
    public static final int REQUEST_OVERLAY = 1001;

    private final MutableLiveData<SuspendData> suspendData = new MutableLiveData<>();

    private SuspensionManager() {
    }

    public final MutableLiveData<SuspendData> getSuspendData() {
        return suspendData;
    }

    /**
     * Runs the action when the app may draw overlays; otherwise opens the system screen that
     * grants it, and the action does not run.
     */
    public final void runWithOverlayPermission(Activity activity, Function0<Unit> action) {
        if (Settings.canDrawOverlays(activity)) {
            action.invoke();
        } else {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName()));
            activity.startActivityForResult(intent, REQUEST_OVERLAY);
        }
    }
}
