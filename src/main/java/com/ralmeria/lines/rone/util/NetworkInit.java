/*
 * Sets up RxHttp once from an Application: an OkHttp client with a file-backed cookie store and
 * 10-second connect, read and write timeouts, plus a response cache, both under the external cache
 * directory.
 */
package com.ralmeria.lines.rone.util;

import android.app.Application;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.cookie.CookieStore;
import rxhttp.wrapper.param.RxHttp;

public class NetworkInit {

    static {
        new OkHttpClient.Builder()
                .build();
    }

    public static void initNetwork(Application app) {
        File cookieFile = new File(app.getExternalCacheDir(), "RxHttpCookie");
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .cookieJar(new CookieStore(cookieFile))
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
        RxHttp.init(okHttpClient);
        RxHttp.setDebug(true, true);
        File folder = new File(app.getExternalCacheDir(), "RxHttpCache");
        // The network is tried first, and the cache, capped at 100,000 bytes, is read only when
        // that request fails.
        RxHttpPlugins.setCache(folder, 100_000L, CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        // Parameters named time are left out of cache keys.
        RxHttpPlugins.setExcludeCacheKeys("time");
    }
}
