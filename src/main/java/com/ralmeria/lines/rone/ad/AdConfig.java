/*
 * Process-wide ad settings held in static fields: public switches such as adsDisabled and adScene,
 * plus package-private ids written through the setters. AdSdkInitializer passes appId to the SDK,
 * and AdManager reads the full-screen, interstitial and banner slots. getChannelSlotId picks the
 * splash slot from the build's app_channel string.
 */
package com.ralmeria.lines.rone.ad;

import com.ralmeria.lines.rone.App;
import com.ralmeria.lines.rone.R;

/**
 * 广告开关与广告位。LauncherActivity 用广告配置接口的结果填写；没有配置时广告位为空，
 * LauncherActivity 会因此关闭广告。
 */
public final class AdConfig {
    /** true 时不展示任何广告 */
    public static boolean adsDisabled = false;
    /** 广告模式，2 时首页预加载全屏视频广告 */
    public static int adScene;
    /** 启动屏是否加载开屏广告 */
    public static boolean loadingAdEnabled = true;
    /** 配置接口的 isShowVideoAd 开关 */
    public static boolean interstitialOnLaunch = true;
    public static String umengAppKey = "";
    /** 备案信息 */
    public static String filingText = "";

    /**
     * Must be set before AdSdkInitializer.initAds, which hands it to TTAdSdk.init.
     */
    static String appId = "";
    /** 开屏广告位（splashCodeId），huawei 渠道用 */
    static String huaweiSlotId = "";
    /** 开屏广告位（splashCodeId_other），其他渠道用 */
    static String altSlotId = "";
    /**
     * Read by AdManager.loadFullScreenVideo; when nothing is preloaded, the launch ad loads
     * interstitialSlotId instead.
     */
    static String fullScreenSlotId = "";
    static String interstitialSlotId = "";
    static String bannerSlotId = "";
    static String nativeSlotId = "";
    static String reservedSlotId = "";

    private AdConfig() {
    }

    public static void setAppId(String id) {
        appId = id;
    }

    public static void setHuaweiSlotId(String id) {
        huaweiSlotId = id;
    }

    public static void setAltSlotId(String id) {
        altSlotId = id;
    }

    public static void setFullScreenSlotId(String id) {
        fullScreenSlotId = id;
    }

    public static void setInterstitialSlotId(String id) {
        interstitialSlotId = id;
    }

    public static void setBannerSlotId(String id) {
        bannerSlotId = id;
    }

    public static void setNativeSlotId(String id) {
        nativeSlotId = id;
    }

    public static void setReservedSlotId(String id) {
        reservedSlotId = id;
    }

    /** 当前渠道（app_channel）的开屏广告位 */
    public static String getChannelSlotId() {
        String channel = App.getInstance().getString(R.string.app_channel);
        // Only the exact channel string "huawei" gets huaweiSlotId; every other value gets
        // altSlotId.
        return "huawei".equals(channel) ? huaweiSlotId : altSlotId;
    }
}
