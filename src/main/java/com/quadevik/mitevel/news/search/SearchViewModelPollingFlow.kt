/*
 * Emits a tick at once and then every five seconds, forever; the loop ends only when the
 * collecting coroutine is cancelled.
 */
package com.quadevik.mitevel.news.search

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Int>.emitPolling() {
    while (true) {
        emit(1)
        delay(5_000)
    }
}
