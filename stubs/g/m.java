// Stands in for the obfuscated Kotlin pair (kotlin.Pair).
package g;

import java.io.Serializable;

public final class m<A, B> implements Serializable {
    private final A first;
    private final B second;

    public m(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public A getFirst() {
        return first;
    }

    public B getSecond() {
        return second;
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }
}
