// Stands in for RxLife's lifecycle-bound observable (obfuscated com.rxjava.rxlife.f_2): runs the call off
// the main thread and delivers on the main thread unless the owner is destroyed by then.
package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class f_2<T> {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "rxhttp");
        thread.setDaemon(true);
        return thread;
    });

    private final Callable<T> call;
    private LifecycleOwner owner;

    public f_2(Callable<T> call) {
        this.call = call;
    }

    /** Binds delivery to the owner's lifecycle. */
    public f_2<T> g(h_2 life) {
        owner = life.owner;
        return this;
    }

    /** Runs the call; the observer gets f(value) then b(), or onError(throwable). */
    public void a(e.a.a.g.a<? super T> observer) {
        EXECUTOR.execute(() -> {
            T value = null;
            Throwable error = null;
            try {
                value = call.call();
            } catch (Throwable e) {
                error = e;
            }
            final T result = value;
            final Throwable failure = error;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (owner != null && owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                    return;
                }
                if (failure != null) {
                    observer.onError(failure);
                } else {
                    observer.f(result);
                    observer.b();
                }
            });
        });
    }
}
