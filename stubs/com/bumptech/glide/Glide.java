// Stands in for Glide's entry point: Glide.with(context) starts an image request.
package com.bumptech.glide;

import android.content.Context;

public final class Glide {
    public static RequestManager with(Context context) {
        return new RequestManager();
    }
}
