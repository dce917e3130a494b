/*
 * Singleton that shows full-screen video ads and banners through TTAdSdk. A launch ad is either
 * the one preloaded by loadFullScreenVideo(false) or a fresh interstitial load. show stamps
 * AdActivity.lastAdShowTime and runs the caller's continuation when the ad closes. The stored
 * activity is shared state: showLaunchAd and setActivity set it, and loadFullScreen and show use
 * it, so setActivity must come before a preload when no launch ad has passed the gates yet.
 */
package com.ralmeria.lines.rone.ad;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/** 启动（全屏）广告与 banner 广告 */
public final class AdManager {
    /** 两次启动广告之间至少间隔 30 秒 */
    private static final long LAUNCH_AD_INTERVAL = 30_000L;
    private static final float BANNER_HEIGHT_DP = 60f;
    private static final AdManager INSTANCE = new AdManager();

    /**
     * Used both to create the ad loader and to show the ad; replaced by each launch ad that passes
     * the gates.
     */
    private Activity activity;
    /** loadFullScreenVideo(false) 预加载的广告，下次启动广告时展示 */
    private TTFullScreenVideoAd preloadedAd;

    private AdManager() {
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /** 加载全屏视频广告：show 为 true 时加载后立即展示，否则留给下次启动广告 */
    public void loadFullScreenVideo(boolean show) {
        loadFullScreen(AdConfig.fullScreenSlotId, show, null);
    }

    /**
     * 启动广告只在广告开启、splashAdAllowed、已过 adBlockTime 且距上次展示至少 30 秒时展示；
     * 否则 onClosed 立即执行，展示时在广告关闭后执行。
     */
    void showLaunchAd(Activity activity, Runnable onClosed) {
        long now = System.currentTimeMillis();
        // Example: a launch ad shown at t = 100,000 ms blocks further ones until t = 130,000 ms;
        // with adBlockTime 0 that check never blocks, because now is positive.
        if (AdConfig.adsDisabled || !AdActivity.splashAdAllowed || now <= AdActivity.adBlockTime
                || now - AdActivity.lastAdShowTime < LAUNCH_AD_INTERVAL) {
            onClosed.run();
            return;
        }
        this.activity = activity;
        // A preloaded ad is used once and cleared before it is shown, so the next launch ad loads
        // anew or uses a newer preload.
        if (preloadedAd != null) {
            TTFullScreenVideoAd ad = preloadedAd;
            preloadedAd = null;
            show(ad, onClosed);
        } else {
            // Loads with show set to true so the ad appears as soon as it arrives; a load error
            // still runs onClosed.
            loadFullScreen(AdConfig.interstitialSlotId, true, onClosed);
        }
    }

    /** 在 container 中加入一条 banner 广告（广告关闭时不加） */
    void showBanner(Context context, ViewGroup container) {
        // A null container returns before any request is made.
        if (AdConfig.adsDisabled || container == null) {
            return;
        }
        // Banner width is the screen width in dp and its height a fixed 60 dp.
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(AdConfig.bannerSlotId)
                .setExpressViewAcceptedSize(ScreenUtils.getScreenWidthDp(context), BANNER_HEIGHT_DP)
                .build();
        AdSdkInitializer.getAdManager().createAdNative(context).loadBannerExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Only the first returned ad is added, and earlier banners already in the
                // container stay, so each call adds one more view.
                if (!ads.isEmpty()) {
                    container.addView(ads.get(0).getExpressAdView());
                }
            }
        });
    }

    private void loadFullScreen(String slotId, boolean show, Runnable onClosed) {
        AdSlot slot = new AdSlot.Builder().setCodeId(slotId).build();
        AdSdkInitializer.getAdManager().createAdNative(activity).loadFullScreenVideoAd(slot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // A preload has no continuation, so its error is dropped; a failed launch ad still
                // lets the page continue.
                if (onClosed != null) {
                    onClosed.run();
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                if (show) {
                    show(ad, onClosed);
                } else {
                    // A later successful preload replaces any ad still waiting.
                    preloadedAd = ad;
                }
            }
        });
    }

    private void show(TTFullScreenVideoAd ad, Runnable onClosed) {
        // Stamped when showing starts, not when the ad closes, so the 30-second gap counts from
        // the start.
        AdActivity.lastAdShowTime = System.currentTimeMillis();
        ad.setFullScreenVideoAdInteractionListener(() -> {
            if (onClosed != null) {
                onClosed.run();
            }
        });
        ad.showFullScreenVideoAd(activity);
    }
}
