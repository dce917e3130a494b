// Stands in for the obfuscated Kotlin pair builder (kotlin.TuplesKt, infix `to`).
package g;

public final class r {
    private r() {
    }

    public static <A, B> m<A, B> a(A first, B second) {
        return new m<>(first, second);
    }
}
