/*
 * Fragment counterpart of AdActivity without a per-page switch. Banners and the launch ad go
 * straight to AdManager, which still applies the global gates, and onAdDismissed is the
 * continuation hook.
 */
package com.ralmeria.lines.rone.ad;

import android.view.ViewGroup;

import com.ralmeria.lines.rone.base.BaseFragment;

/** 带广告的 Fragment：banner 与启动广告 */
public abstract class AdFragment extends BaseFragment {

    protected void showBannerAd(ViewGroup container) {
        AdManager.getInstance().showBanner(mContext, container);
    }

    /** 展示启动广告，广告关闭后（不展示时立即）调用 onAdDismissed */
    protected void showLaunchAd() {
        AdManager.getInstance().showLaunchAd(mActivity, this::onAdDismissed);
    }

    protected void onAdDismissed() {
    }
}
