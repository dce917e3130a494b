package com.ralmeria.lines.rone.entity;

import com.ralmeria.lines.rone.App;
import com.ralmeria.lines.rone.R;

import g.r;
import g.x.b0;

import java.util.HashMap;

public final class ChannelIdConfig {
    public static final ChannelIdConfig INSTANCE = new ChannelIdConfig();
    private ChannelIdConfig() {

    }
    // Channel name to channel id
    private static final HashMap<String, Integer> values = b0.e(
            r.a("huawei", 8),
            r.a("vivo", 9),
            r.a("xiaomi", 11),
            r.a("oppo", 12),
            r.a("tecent", 13),
            r.a("wandoujia", 14),
            r.a("three", 15),
            r.a("baidu", 16),
            r.a("honor", 21),
            r.a("meizu", 17)
    );

    /**
     * Looks up the app_qudao string exactly and case-sensitively against the keys as spelled
     * above. Returns null when no key matches, so unboxing the result to an int can throw.
     */
    public static final Integer getValue() {
        return values.get(App.getInstance().getString(R.string.app_qudao));
    }
}
