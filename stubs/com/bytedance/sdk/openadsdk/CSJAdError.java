// Stand-in for the ad SDK's CSJAdError (com.bytedance.sdk.openadsdk): a load or render error.
package com.bytedance.sdk.openadsdk;

public final class CSJAdError {
    private final int code;
    private final String msg;

    CSJAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
