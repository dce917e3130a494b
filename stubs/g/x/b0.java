// Stands in for the obfuscated Kotlin map builders (kotlin.collections.MapsKt, hashMapOf).
package g.x;

import g.m;

import java.util.HashMap;

public final class b0 {
    private b0() {
    }

    @SafeVarargs
    public static <K, V> HashMap<K, V> e(m<? extends K, ? extends V>... pairs) {
        HashMap<K, V> map = new HashMap<>();
        for (m<? extends K, ? extends V> pair : pairs) {
            map.put(pair.getFirst(), pair.getSecond());
        }
        return map;
    }
}
