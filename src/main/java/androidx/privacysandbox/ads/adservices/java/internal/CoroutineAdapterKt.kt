/*
 * Wraps a Deferred in a c_2 future backed by a b_2 completer. A completion listener on the
 * Deferred settles the future. If registering the listener throws, the exception is passed to
 * future.b.n instead.
 */
@file:JvmName("CoroutineAdapterKt")

package androidx.privacysandbox.ads.adservices.java.internal

import androidx.concurrent.futures.b_2
import androidx.concurrent.futures.c_2
import kotlinx.coroutines.Deferred

fun <T> Deferred<T>.asListenableFuture(): c_2<T> {
    val completer = b_2<T>()
    val future = c_2<T>(completer)
    completer.b = future
    // The tag names the callback class until the completion listener is attached.
    completer.a = a_2::class.java
    try {
        invokeOnCompletion(`CoroutineAdapterKt$asListenableFuture$1$1`(completer, this))
        completer.a = "Deferred.asListenableFuture"
    } catch (e: Exception) {
        future.b.n(e)
    }
    return future
}
