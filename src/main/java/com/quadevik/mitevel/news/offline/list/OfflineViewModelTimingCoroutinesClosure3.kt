/*
 * Collector action that forwards each emitted elapsed-time value to onTick unchanged.
 */
package com.quadevik.mitevel.news.offline.list

internal class OfflineViewModelTimingCoroutinesClosure3(private val onTick: (Long) -> Unit) : suspend (Long) -> Unit {

    override suspend fun invoke(it: Long) {
        onTick.invoke(it)
    }
}
