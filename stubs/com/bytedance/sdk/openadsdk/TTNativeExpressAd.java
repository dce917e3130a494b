// Stand-in for the ad SDK's TTNativeExpressAd (com.bytedance.sdk.openadsdk): a placeholder banner
// of the slot's express size; its "关闭" button removes it.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public final class TTNativeExpressAd {
    private final Context context;
    private final AdSlot slot;

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    public View getExpressAdView() {
        float density = context.getResources().getDisplayMetrics().density;
        View view = PlaceholderAd.create(context, null, v -> {
            View root = (View) v.getParent();
            ViewGroup parent = (ViewGroup) root.getParent();
            if (parent != null) {
                parent.removeView(root);
            }
        });
        view.setLayoutParams(new ViewGroup.LayoutParams((int) (slot.getExpressViewAcceptedWidth() * density),
                (int) (slot.getExpressViewAcceptedHeight() * density)));
        return view;
    }
}
