/*
 * Maps the build's channel name, read from the app_qudao string resource, to a numeric id through
 * a fixed ten-entry table held in a static map.
 */
package com.ralmeria.lines.rone.entity;

import com.ralmeria.lines.rone.App;
import com.ralmeria.lines.rone.R;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import java.util.HashMap;

public final class ChannelIdConfig {
    public static final ChannelIdConfig INSTANCE = new ChannelIdConfig();
    private ChannelIdConfig() {

    }
    // Channel name to channel id
    private static final HashMap<String, Integer> values = MapsKt.hashMapOf(
            TuplesKt.to("huawei", 8),
            TuplesKt.to("vivo", 9),
            TuplesKt.to("xiaomi", 11),
            TuplesKt.to("oppo", 12),
            TuplesKt.to("tecent", 13),
            TuplesKt.to("wandoujia", 14),
            TuplesKt.to("three", 15),
            TuplesKt.to("baidu", 16),
            TuplesKt.to("honor", 21),
            TuplesKt.to("meizu", 17)
    );

    /**
     * Lookup is exact and case-sensitive: "vivo" yields 9, while "Vivo" or any unlisted name
     * yields null, which throws if a caller unboxes it to int.
     */
    public static final Integer getValue() {
        return values.get(App.getInstance().getString(R.string.app_qudao));
    }
}
