// Stands in for the obfuscated Kotlin function type of no arguments (kotlin.jvm.functions.Function0).
package g.d0.c;

import kotlin.jvm.functions.Function0;

public interface a<R> extends Function0<R> {
}
