// Stand-in for the ad SDK's TTAdSdk (com.bytedance.sdk.openadsdk): no ad network is contacted;
// init checks the app id and the manager makes placeholder ads.
package com.bytedance.sdk.openadsdk;

import android.text.TextUtils;

public final class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    /** Reports success at once, or fail when no app id is given. */
    public static void init(String appId, Callback callback) {
        if (TextUtils.isEmpty(appId)) {
            callback.fail(-1, "app id is empty");
        } else {
            callback.success();
        }
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
