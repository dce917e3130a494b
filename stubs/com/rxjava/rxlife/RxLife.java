// Stands in for RxLife's entry (com.rxjava.rxlife.RxLife): binds an Observable to a lifecycle owner,
// with delivery on the main thread, through Observable.to(...).
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.ObservableConverter;

public final class RxLife {
    private RxLife() {
    }

    public static <T> ObservableConverter<T, ObservableLife<T>> toMain(LifecycleOwner owner) {
        return upstream -> new ObservableLife<>(upstream, owner);
    }
}
