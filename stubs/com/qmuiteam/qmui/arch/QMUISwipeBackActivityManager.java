// Stands in for QMUI's QMUISwipeBackActivityManager (QMUI's arch library, which no registry serves).
// The replacement activities keep no swipe-back stack, so the start-up call has nothing to record.
package com.qmuiteam.qmui.arch;

import android.app.Application;

public final class QMUISwipeBackActivityManager {
    public static void init(Application application) {
    }
}
