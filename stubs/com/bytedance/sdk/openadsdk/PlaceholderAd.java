// Part of the ad SDK stand-in (com.bytedance.sdk.openadsdk): the plain placeholder ad view, a
// coloured "广告" text with a "关闭" button.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Builds the placeholder ad view that the splash, full-screen and banner ads share: a full-size
 * coloured text that passes taps to onAdClick, with a close button at the top end that calls
 * onClose.
 */
final class PlaceholderAd {
    private PlaceholderAd() {
    }

    static View create(Context context, View.OnClickListener onAdClick, View.OnClickListener onClose) {
        FrameLayout root = new FrameLayout(context);
        TextView ad = new TextView(context);
        ad.setText("广告");
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(0xFF3F7FBF);
        ad.setOnClickListener(onAdClick);
        root.addView(ad, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        Button close = new Button(context);
        close.setText("关闭");
        close.setOnClickListener(onClose);
        root.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return root;
    }
}
