// Stands in for the obfuscated Kotlin lambda base class (kotlin.jvm.internal.Lambda); hands on to it.
package g.d0.d;

import kotlin.jvm.internal.Lambda;

public abstract class m<R> extends Lambda<R> {
    public m(int arity) {
        super(arity);
    }
}
