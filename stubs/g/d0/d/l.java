// Stands in for the obfuscated Kotlin stdlib null checks (kotlin.jvm.internal.Intrinsics); hands on to it.
package g.d0.d;

import kotlin.jvm.internal.Intrinsics;

public final class l {
    private l() {
    }

    /** Checks a value that Kotlin declared non-null. */
    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Checks a parameter that Kotlin declared non-null. */
    public static void e(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + name);
        }
    }

    /** Throws UninitializedPropertyAccessException for the named lateinit property. */
    public static void t(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }
}
