// Stands in for Anko's async context (obfuscated org.jetbrains.anko.a): a weak reference to the receiver.
package org.jetbrains.anko;

import java.lang.ref.WeakReference;

public final class a<T> {
    final WeakReference<T> weakRef;

    a(WeakReference<T> weakRef) {
        this.weakRef = weakRef;
    }
}
