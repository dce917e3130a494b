// Stands in for Anko (not served): the Kotlin functions the app's .kt files import; they hand on to
// the Java stand-ins beside this file.
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import java.util.concurrent.Future
import org.jetbrains.anko.internals.AnkoInternals

inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) =
    AnkoInternals.internalStartActivity(this, T::class.java, params)

fun <T> T.doAsync(exceptionHandler: ((Throwable) -> Unit)? = null, task: AnkoAsyncContext<T>.() -> Unit): Future<Unit> =
    AsyncKt.doAsync(this, exceptionHandler, task)

fun <T> AnkoAsyncContext<T>.uiThread(f: (T) -> Unit): Boolean = AsyncKt.uiThread(this, f)
