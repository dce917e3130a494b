// Stands in for QMUI's QMUIDisplayHelper: dp to px and the screen size.
package com.qmuiteam.qmui.util;

import android.content.Context;

import com.qmuiteam.qmui.g.f_2;

public final class QMUIDisplayHelper {
    public static int dp2px(Context context, int dp) {
        return f_2.a(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
