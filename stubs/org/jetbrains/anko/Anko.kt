// Stands in for Anko (not served): the Kotlin functions the app's .kt files import; they hand on to
// the obfuscated Java stand-ins beside this file.
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import g.m
import java.util.concurrent.Future
import org.jetbrains.anko.i.a as AnkoInternals

inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) =
    AnkoInternals.c(this, T::class.java, Array(params.size) { m(params[it].first, params[it].second) })

fun <T> T.doAsync(exceptionHandler: ((Throwable) -> Unit)? = null, task: a<T>.() -> Unit): Future<Unit> =
    c.b(this, exceptionHandler, task, 0, null)

fun <T> a<T>.uiThread(f: (T) -> Unit): Boolean = c.c(this, f)
