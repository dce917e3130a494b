// Stands in for the obfuscated Kotlin unit (kotlin.Unit); hands on to it.
package g;

import kotlin.Unit;

public final class v {
    public static final Unit a = Unit.INSTANCE;

    private v() {
    }
}
