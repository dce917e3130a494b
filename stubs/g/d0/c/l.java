// Stands in for the obfuscated Kotlin function type of one argument (kotlin.jvm.functions.Function1).
package g.d0.c;

import kotlin.jvm.functions.Function1;

public interface l<P1, R> extends Function1<P1, R> {
}
