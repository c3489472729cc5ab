/*
 * Combines a SupervisorJob, the given dispatcher and a silent exception handler into a scope whose
 * close cancels its children.
 */
package com.fenmero.framework.frame.coroutine

import java.io.Closeable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/**
 * CoroutineScope with Closeable implemented
 */
class CloseableScope(context: CoroutineDispatcher) : CoroutineScope, Closeable {

    override val coroutineContext: CoroutineContext =
        SupervisorJob() + context + SilentExceptionHandler()

    override fun close() {
        // Only the children are cancelled, and the scope's own job stays active, so the scope can
        // still launch after close.
        val children = coroutineContext[Job] ?: return
        children.children?.forEach {
            it.cancel()
        }
    }
}
