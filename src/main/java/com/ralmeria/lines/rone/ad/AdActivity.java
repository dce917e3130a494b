/*
 * Base page for screens that carry ads. Its static fields are the launch-ad gates that
 * AdManager.showLaunchAd reads and updates. Its hooks let subclasses react: isAdEnabled switches
 * off both banners and the launch ad for one page, onAdClosed continues after the launch ad, and
 * loadIfPermitted runs once after BaseActivity's setup.
 */
package com.ralmeria.lines.rone.ad;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.ralmeria.lines.rone.base.BaseActivity;

/** 带广告的页面：banner 与启动广告，以及子类的保存、待执行功能等钩子 */
public abstract class AdActivity extends BaseActivity {
    /** 此时刻（毫秒）之前不展示启动广告，0 为不限 */
    public static long adBlockTime = 0L;
    /** 上次展示启动广告的时刻（毫秒），两次之间至少隔 30 秒 */
    public static long lastAdShowTime = 0L;
    /** 是否允许展示启动广告 */
    public static boolean splashAdAllowed = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate, so the layout, the bindings and initViews are already done
        // when the hook runs.
        loadIfPermitted();
    }

    /** false 时本页不展示广告 */
    protected boolean isAdEnabled() {
        return true;
    }

    protected void showBannerAd(ViewGroup container) {
        if (isAdEnabled()) {
            AdManager.getInstance().showBanner(this, container);
        }
    }

    /**
     * Each container is handled on its own; when isAdEnabled is false, neither gets a banner.
     */
    protected void showAdsWithTwoBanners(ViewGroup first, ViewGroup second) {
        showBannerAd(first);
        showBannerAd(second);
    }

    /** 展示启动广告，广告关闭后（不展示时立即）调用 onAdClosed */
    protected void showLaunchAd() {
        if (isAdEnabled()) {
            AdManager.getInstance().showLaunchAd(this, this::onAdClosed);
        } else {
            // Keeps the flow the same with ads off, because subclasses continue from onAdClosed in
            // both branches.
            onAdClosed();
        }
    }

    protected void onAdClosed() {
    }

    protected void performPendingAction() {
    }

    /** 页面创建后调用一次 */
    protected void loadIfPermitted() {
    }

    protected void save() {
    }
}
