// Stands in for the obfuscated Kotlin string functions (kotlin.text.StringsKt); hands on to it.
package g.i0;

import kotlin.text.StringsKt;

public final class g_2 {
    private g_2() {
    }

    public static boolean j(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }
}
