// Stands in for the obfuscated Kotlin constructor marker (kotlin.jvm.internal.DefaultConstructorMarker).
package g.d0.d;

public final class g_2 {
    private g_2() {
    }
}
