/*
 * Flow builder body for a seconds ticker; it keeps running until the collecting coroutine is
 * cancelled.
 */
package com.quadevik.mitevel.news.offline.list

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class OfflineViewModelTimingCoroutinesClosure : suspend (FlowCollector<Long>) -> Unit {

    // Emits the elapsed seconds, one value per second
    override suspend fun invoke(collector: FlowCollector<Long>) {
        var elapsedTime = 0L
        while (elapsedTime < Long.MAX_VALUE) {
            // Post-increment emits the old value first, so the sequence starts 0, 1, 2.
            collector.emit(elapsedTime++)
            delay(1000)
        }
    }
}
