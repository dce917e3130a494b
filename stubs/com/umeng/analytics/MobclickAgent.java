// Stand-in for the Umeng analytics SDK's MobclickAgent (com.umeng.analytics): no pages are
// collected; the call is only logged.
package com.umeng.analytics;

import android.util.Log;

public final class MobclickAgent {
    private MobclickAgent() {
    }

    public enum PageMode {
        AUTO
    }

    public static void setPageCollectionMode(PageMode mode) {
        Log.i("MobclickAgent", "page collection mode " + mode);
    }
}
