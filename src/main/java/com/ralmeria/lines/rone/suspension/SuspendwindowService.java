/*
 * Service that mirrors SuspensionManager's LiveData as a system overlay. It subscribes in onCreate
 * with observeForever and unsubscribes in onDestroy, so the window follows each new value while
 * the service lives. Each non-empty value rebuilds the whole window: the old view is removed, and
 * a new panel with the title and scrolling content is added at the top of the screen. Nothing is
 * drawn while overlay permission is missing; SuspensionManager.runWithOverlayPermission requests
 * that permission.
 */
package com.ralmeria.lines.rone.suspension;

import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.provider.Settings;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.ralmeria.lines.rone.entity.SuspendData;
import com.ralmeria.lines.rone.entity.TaibenModel;

/**
 * Shows the taiben of SuspensionManager's data in a floating window while its showType is not
 * typeNone, and removes the window when it is.
 */
public class SuspendwindowService extends Service {

    private WindowManager windowManager;
    private LinearLayout floatView;

    /**
     * observeForever delivers the current value at once if one is set, so starting the service
     * while data exists shows the window immediately.
     */
    private final Observer<SuspendData> observer = new Observer<SuspendData>() {
        @Override
        public void onChanged(SuspendData data) {
            // Null data, typeNone or a missing taiben all remove the window.
            if (data == null || data.getShowType() == SuspendData.typeNone || data.getData() == null) {
                hideWindow();
            } else {
                showWindow(data.getData());
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // A service's onCreate runs on the main thread, as observeForever requires.
        SuspensionManager.INSTANCE.getSuspendData().observeForever(observer);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void showWindow(TaibenModel taiben) {
        // Without permission this returns before the old window is removed, so an existing window
        // keeps showing the previous text.
        if (!Settings.canDrawOverlays(this)) {
            return;
        }
        // The old view is removed first, so only one overlay exists and floatView refers to it.
        hideWindow();
        float density = getResources().getDisplayMetrics().density;
        // 12 dp of padding; the 220 dp window height below becomes 660 px at density 3.0.
        int pad = (int) (12 * density);
        floatView = new LinearLayout(this);
        floatView.setOrientation(LinearLayout.VERTICAL);
        floatView.setBackgroundColor(0xCC000000);
        floatView.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(this);
        title.setTextColor(Color.WHITE);
        title.setTextSize(16);
        title.setText(taiben.getTitle());
        floatView.addView(title);
        ScrollView scroll = new ScrollView(this);
        TextView content = new TextView(this);
        content.setTextColor(Color.WHITE);
        content.setTextSize(20);
        content.setText(taiben.getContent());
        scroll.addView(content);
        // Height 0 with weight 1 makes the scroll area fill whatever the title leaves of the fixed
        // window height.
        floatView.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

        // TYPE_APPLICATION_OVERLAY exists from Android 8.0, and FLAG_NOT_FOCUSABLE keeps key input
        // with the app underneath.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, (int) (220 * density),
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP;
        windowManager.addView(floatView, params);
    }

    private void hideWindow() {
        // Does nothing when no window is shown, so callers need not check first.
        if (floatView != null) {
            windowManager.removeView(floatView);
            floatView = null;
        }
    }

    @Override
    public void onDestroy() {
        // Ends the observeForever link from onCreate; without it, the LiveData would keep calling
        // this destroyed service.
        SuspensionManager.INSTANCE.getSuspendData().removeObserver(observer);
        hideWindow();
        super.onDestroy();
    }
}
