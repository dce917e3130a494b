/*
 * Starts TTAdSdk with AdConfig.appId, which must be set first, and exposes the SDK manager that
 * AdManager builds its loaders from.
 */
package com.ralmeria.lines.rone.ad;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/** 初始化广告 sdk */
public final class AdSdkInitializer {
    private AdSdkInitializer() {
    }

    public static void initAds(TTAdSdk.Callback callback) {
        TTAdSdk.init(AdConfig.appId, callback);
    }

    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }
}
