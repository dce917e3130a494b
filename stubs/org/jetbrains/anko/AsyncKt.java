// Stands in for Anko's async functions (org.jetbrains.anko.AsyncKt): doAsync and uiThread.
package org.jetbrains.anko;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AsyncKt {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "anko-async");
        thread.setDaemon(true);
        return thread;
    });

    private AsyncKt() {
    }

    /**
     * doAsync: runs the task on a background thread. A failure goes to the exception handler, or is
     * printed when there is none.
     */
    public static <T> Future<Unit> doAsync(T receiver, Function1<? super Throwable, Unit> exceptionHandler,
                                           Function1<? super AnkoAsyncContext<T>, Unit> task) {
        AnkoAsyncContext<T> context = new AnkoAsyncContext<>(new WeakReference<>(receiver));
        return EXECUTOR.submit(() -> {
            try {
                task.invoke(context);
            } catch (Throwable e) {
                if (exceptionHandler != null) {
                    exceptionHandler.invoke(e);
                } else {
                    e.printStackTrace();
                }
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * uiThread: runs fn on the main thread with the receiver, unless the receiver is gone or is an
     * activity that is finishing or destroyed. Returns whether fn was run or posted.
     */
    public static <T> boolean uiThread(AnkoAsyncContext<T> context, Function1<? super T, Unit> fn) {
        T receiver = context.weakRef.get();
        if (receiver == null) {
            return false;
        }
        if (receiver instanceof Activity && (((Activity) receiver).isFinishing() || ((Activity) receiver).isDestroyed())) {
            return false;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            fn.invoke(receiver);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> fn.invoke(receiver));
        }
        return true;
    }
}
