/*
 * Splash screen that uses a server answer to decide whether and how to show ads before
 * MainActivity opens. initViews resets the shared ad timing state and calls fetchAdConfig, which
 * posts this package and channel, copies slot ids and switches into the static AdConfig, and
 * retries up to twice on error. showRecordNumberAndStart then shows the filing text, and 500 ms
 * later initAds either opens the main page or starts analytics and the ad SDK, after which
 * loadSplashAd may show a splash ad. Disabled ads, SDK or ad failures and a closed splash ad all
 * end in launchMainActivity.
 */
package com.ralmeria.lines.rone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.ralmeria.lines.rone.App;
import com.ralmeria.lines.rone.MainActivity;
import com.ralmeria.lines.rone.R;
import com.ralmeria.lines.rone.ad.AdActivity;
import com.ralmeria.lines.rone.ad.AdConfig;
import com.ralmeria.lines.rone.ad.AdSdkInitializer;
import com.ralmeria.lines.rone.ad.ScreenUtils;
import com.ralmeria.lines.rone.base.BaseActivity;
import com.ralmeria.lines.rone.entity.AdConfigModel;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.rxjava3.observers.DefaultObserver;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

/**
 * 启动屏页面
 */
public class LauncherActivity extends BaseActivity {
    /**
     * The splash ad view is placed into mSplashContainer, and tvRecordNumber shows the filing
     * text.
     */
    @BindView(R.id.mSplashContainer)
    FrameLayout mSplashContainer;
    @BindView(R.id.tvRecordNumber)
    TextView tvRecordNumber;


    /** 广告配置请求重试次数计数 */
    private int retryCount = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        // Requests FEATURE_NO_TITLE and FLAG_FULLSCREEN before super.onCreate, because
        // window features must be requested before any content view is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(bundle);
    }

    /**
     * When the intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT the screen closes at once, so neither
     * the ad state reset nor the config request runs.
     */
    @Override
    protected void initViews() {
        //页面被带到前台时直接关闭
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        // These AdActivity fields are static, so the cleared timing and the renewed splash
        // permission hold for the whole process until something changes them.
        AdActivity.adBlockTime = 0L;
        AdActivity.lastAdShowTime = 0L;
        AdActivity.splashAdAllowed = true;

        //请求广告配置
        fetchAdConfig();
    }

    @Override
    public void finish() {
        // overridePendingTransition(0, 0) after finishing gives every close of this screen,
        // including the early one in initViews, no exit animation.
        super.finish();
        this.overridePendingTransition(0, 0);
    }

    /**
     * MainActivity is started first; the splash container is then emptied so the ad view is
     * removed before this screen finishes.
     */
    private void launchMainActivity() {
        //跳转至首页
        startActivity(new Intent(this, MainActivity.class));

        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        finish();
    }

    /** 初始化友盟统计sdk */
    private void initUmeng() {
        // Uses AdConfig.umengAppKey, which fetchAdConfig may have replaced, and the app_channel
        // string; AUTO mode lets the SDK collect page views by itself.
        UMConfigure.init(this, AdConfig.umengAppKey, getString(R.string.app_channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * 开始初始化头条广告
     */
    private void initAds() {
        //广告已禁用时直接进入首页
        if (AdConfig.adsDisabled) {
            launchMainActivity();
        } else {
            // Umeng is initialised only on this branch, so no analytics setup runs here when ads
            // are disabled.
            initUmeng();
            Log.i("广告TAG", "开始初始化");
            //初始化头条sdk
            AdSdkInitializer.initAds(new TTAdSdk.Callback() {
                @Override
                public void fail(int code, String msg) {
                    // An SDK failure sets adsDisabled for the rest of the process; runOnUiThread
                    // moves the start of MainActivity onto the main thread whichever thread
                    // delivers the callback.
                    Log.i("广告TAG", "初始化失败");
                    //广告功能禁用
                    AdConfig.adsDisabled = true;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            launchMainActivity();
                        }
                    });
                }

                @Override
                public void success() {
                    Log.i("广告TAG", "初始化成功");
                    // The splash ad loads only if the config left loadingAdEnabled true. Otherwise
                    // the main page opens.
                    //请求广告
                    if (AdConfig.loadingAdEnabled) {
                        LauncherActivity.this.loadSplashAd();
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                launchMainActivity();
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * 加载展示头条启动屏广告
     */
    private void loadSplashAd() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        //显示区域高度/宽度
        int width = ScreenUtils.getScreenWidth(LauncherActivity.this);
        int height = ScreenUtils.getScreenHeight(LauncherActivity.this);
        //期望的宽度/高度
        float expectWidth = ScreenUtils.getScreenWidthDp(LauncherActivity.this);
        // The screen size is given twice: in pixels for image ads and in dp for express ads. The
        // height is converted from pixels with px2dp, while the width already comes in dp.
        float expectHeight = ScreenUtils.px2dp(LauncherActivity.this, height);

        //构建默认广告请求参数
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getChannelSlotId())
                .setExpressViewAcceptedSize(expectWidth, expectHeight)
                .setImageAcceptedSize(width, height)
                .build();

        // Loads with the slot id for this channel and 3500, the load timeout in milliseconds, as
        // the last argument; the ad is shown from onSplashRenderSuccess, so the load-success
        // callback does nothing.
        AdSdkInitializer.getAdManager().createAdNative(this).loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {
            }

            @Override
            public void onSplashLoadFail(CSJAdError adError) {
                //广告加载失败，直接启动主功能
                launchMainActivity();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                if (ad == null) {
                    return;
                }
                // The container is made visible before the ad view is attached; closing or
                // skipping the ad is what moves on to the main page.
                mSplashContainer.setVisibility(View.VISIBLE);
                ad.showSplashView(mSplashContainer);

                //设置SplashView的交互监听器
                ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd ad) {
                        Log.d("广告TAG", "onAdShow");
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd ad) {
                        Log.d("广告TAG", "onAdClicked");
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                        //广告关闭或被跳过，进入应用，finish启动屏结束
                        launchMainActivity();
                    }
                });
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd splashAd, CSJAdError adError) {
                //广告渲染失败，停止启动屏
                launchMainActivity();
            }
        }, 3500);
    }

    /**
     * 请求广告配置
     */
    private void fetchAdConfig() {
        // The package name sent is this package plus the channel string, for example
        // "com.ralmeria.lines.rone.huawei".
        RxHttpFormParam request = RxHttp.postForm("api/queryAdIdByPackage");
        request.add("packageName", "com.ralmeria.lines.rone." + App.getInstance().getString(R.string.app_channel));
        // asClass parses the reply into AdConfigModel; RxLife.toMain delivers results on the main
        // thread and ends the subscription with this activity's lifecycle.
        request.asClass(AdConfigModel.class).to(RxLife.toMain(this)).subscribe(new DefaultObserver<AdConfigModel>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(AdConfigModel adConfig) {
                // Only a reply with code 200 and status 1 copies the ids. Otherwise closeAd alone
                // decides: 1 disables ads and any other value enables them.
                if (adConfig.getCode() == 200 && 1 == adConfig.getStatus()) {
                    //赋值广告
                    AdConfig.setAppId(adConfig.getAdAppId());
                    AdConfig.setHuaweiSlotId(adConfig.getSplashCodeId());
                    //全屏广告id
                    AdConfig.setFullScreenSlotId(adConfig.getVideoCodeId());
                    //插屏广告id
                    AdConfig.setInterstitialSlotId(adConfig.getDialogCodeId());
                    //banner广告id
                    AdConfig.setBannerSlotId(adConfig.getBannerCodeId());
                    //信息流广告
                    AdConfig.setNativeSlotId(adConfig.getFeedCodeId());
                    AdConfig.setReservedSlotId(adConfig.getBannerCodeId_600x150());
                    AdConfig.setAltSlotId(adConfig.getSplashCodeId_other());

                    // 检测渠道和广告是否关闭
                    String channel = App.getInstance().getString(R.string.app_channel);

                    // For a known channel, ads are disabled exactly when that channel's field
                    // equals "1.9" ignoring case, and enabled otherwise, so "1.9" disables while
                    // "1.8" or null enables. An unknown channel leaves the flag as it was.
                    switch (channel) {
                        case "huawei":
                            AdConfig.adsDisabled = "1.9".equalsIgnoreCase(adConfig.getHuawei());
                            break;
                        case "tecent":
                            AdConfig.adsDisabled = "1.9".equalsIgnoreCase(adConfig.getTencent());
                            break;
                        case "xiaomi":
                            AdConfig.adsDisabled = "1.9".equalsIgnoreCase(adConfig.getXiaomi());
                            break;
                        case "oppo":
                            AdConfig.adsDisabled = "1.9".equalsIgnoreCase(adConfig.getOppo());
                            break;
                        case "vivo":
                            AdConfig.adsDisabled = "1.9".equalsIgnoreCase(adConfig.getVivo());
                            break;
                        case "baidu":
                            AdConfig.adsDisabled = "1.9".equalsIgnoreCase(adConfig.getBaidu());
                            break;
                        case "honor":
                            AdConfig.adsDisabled = "1.9".equalsIgnoreCase(adConfig.getHonor());
                            break;
                        case "three":
                            AdConfig.adsDisabled = "1.9".equalsIgnoreCase(adConfig.getThree());
                            break;
                        default:
                            break;
                    }

                    // closeAd 1 overrides the channel result and disables ads even when the
                    // channel check enabled them.
                    if (adConfig.getCloseAd() == 1) {
                        AdConfig.adsDisabled = true;
                    }

                    //设置广告配置场景和广告模式
                    AdConfig.adScene = adConfig.getVacation();
                    AdConfig.adScene = adConfig.getAdMode();

                    // A server value of 1 turns off the splash ad or the launch interstitial; any
                    // other number, including 0, leaves it on.
                    AdConfig.loadingAdEnabled = adConfig.getIsShowSplashAd() != 1;

                    AdConfig.interstitialOnLaunch = adConfig.getIsShowVideoAd() != 1;

                    // A Umeng id that is null or five characters or fewer keeps the existing key;
                    // six or more characters replace it.
                    if (adConfig.getUmengId() != null && adConfig.getUmengId().length() > 5) {
                        AdConfig.umengAppKey = adConfig.getUmengId();
                    }

                    //更新备案信息
                    if (!TextUtils.isEmpty(adConfig.getRecordNumber())) {
                        AdConfig.filingText = adConfig.getRecordNumber();
                    }
                } else {
                    AdConfig.adsDisabled = 1 == adConfig.getCloseAd();
                }

                // Both branches continue to showRecordNumberAndStart.
                LauncherActivity.this.showRecordNumberAndStart();
            }

            @Override
            public void onError(Throwable throwable) {
                // retryCount starts at 1, so the first and second failures raise it to 2 and 3 and
                // request again. The third failure sees 3 and carries on with whatever AdConfig
                // already holds, so at most three requests are made.
                if (retryCount > 2) {
                    showRecordNumberAndStart();
                } else {
                    ++retryCount;
                    LauncherActivity.this.fetchAdConfig();
                }

            }
        });
    }

    /**
     * 显示备案信息，启动广告
     */
    private void showRecordNumberAndStart() {
        //应用备案信息
        if (!TextUtils.isEmpty(AdConfig.filingText)) {
            // Runs on the main thread, since both callers are delivered there through
            // RxLife.toMain, so the view can be set and new Handler() uses the main looper for the
            // 500 ms delay.
            tvRecordNumber.setText(AdConfig.filingText);
        }

        //没有配置开屏广告位时停用广告
        if (TextUtils.isEmpty(AdConfig.getChannelSlotId())) {
            AdConfig.adsDisabled = true;
        }

        //延迟500毫秒后初始化广告
        new Handler().postDelayed(this::initAds, 500L);
    }
}
