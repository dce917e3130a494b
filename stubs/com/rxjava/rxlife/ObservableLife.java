// Stands in for RxLife's lifecycle-bound observable (com.rxjava.rxlife.ObservableLife): delivers on the
// main thread unless the owner is destroyed by then.
package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Unlike RxLife, which disposes the upstream when the owner is destroyed, this stub never disposes
 * it: the upstream keeps running, and later events are only dropped.
 */
public final class ObservableLife<T> {
    private static final Scheduler MAIN = Schedulers.from(command -> new Handler(Looper.getMainLooper()).post(command));

    private final Observable<T> upstream;
    private final LifecycleOwner owner;

    ObservableLife(Observable<T> upstream, LifecycleOwner owner) {
        this.upstream = upstream;
        this.owner = owner;
    }

    /** Subscribes; the observer gets onNext then onComplete, or onError, on the main thread. */
    public void subscribe(Observer<? super T> observer) {
        upstream.observeOn(MAIN).subscribe(new Observer<T>() {
            @Override
            public void onSubscribe(Disposable d) {
                observer.onSubscribe(d);
            }

            @Override
            public void onNext(T value) {
                if (!destroyed()) {
                    observer.onNext(value);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (!destroyed()) {
                    observer.onError(throwable);
                }
            }

            @Override
            public void onComplete() {
                if (!destroyed()) {
                    observer.onComplete();
                }
            }
        });
    }

    private boolean destroyed() {
        return owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED;
    }
}
