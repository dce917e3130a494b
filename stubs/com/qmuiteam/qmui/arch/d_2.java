// Stands in for QMUI's swipe-back activity manager under its obfuscated name. The replacement
// activities keep no swipe-back stack, so the start-up call has nothing to record.
package com.qmuiteam.qmui.arch;

import android.app.Application;

public final class d_2 {
    public static void d(Application application) {
    }
}
