/*
 * Lazily creates two shared CloseableScopes, on Dispatchers.IO and Dispatchers.Main.immediate, and
 * runs callbacks on the main thread. compareAndSet installs each scope once, so first callers that
 * race share one instance.
 */
package com.fenmero.framework.frame.coroutine

import android.os.Looper
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object ThreadUtil {

    private val ioScope = AtomicReference<CoroutineScope>()
    private val defaultScope = AtomicReference<CoroutineScope>()

    fun getIoScope(): CoroutineScope {
        return ioScope.get() ?: run {
            val contextCloseable =
                CloseableScope(Dispatchers.IO)
            // A thread that loses the race drops its unused scope and returns the stored one.
            if (ioScope.compareAndSet(null, contextCloseable)) contextCloseable else ioScope.get()
        }
    }

    fun getDefaultScope(): CoroutineScope {
        return defaultScope.get() ?: run {
            val contextCloseable =
                CloseableScope(Dispatchers.Main.immediate)
            if (defaultScope.compareAndSet(null, contextCloseable)) contextCloseable else defaultScope.get()
        }
    }

    /**
     * 回调到主线程
     */
    fun runOnMainThread(block: () -> Unit) {
        // On the main thread the block runs inline; otherwise it is launched and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block()
        } else {
            getDefaultScope().launch(Dispatchers.Main) {
               block()
            }
        }
    }
}
