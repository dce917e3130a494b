// Stands in for QMUI's skin manager under its obfuscated name: one default instance, which the
// bottom sheet builder accepts. The replacement widgets have a single look, so it holds no skins.
package com.qmuiteam.qmui.e;

import android.content.Context;

public final class h_2 {
    private static h_2 defaultInstance;

    public static synchronized h_2 g(Context context) {
        if (defaultInstance == null) defaultInstance = new h_2();
        return defaultInstance;
    }
}
