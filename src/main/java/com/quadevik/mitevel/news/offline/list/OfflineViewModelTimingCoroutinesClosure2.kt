/*
 * Flow completion handler that calls onFinish whether or not a cause is given, so normal end,
 * cancellation and failure are treated alike.
 */
package com.quadevik.mitevel.news.offline.list

import kotlinx.coroutines.flow.FlowCollector

internal class OfflineViewModelTimingCoroutinesClosure2(private val onFinish: () -> Unit) : suspend (FlowCollector<Long>, Throwable?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Long>, cause: Throwable?) {
        onFinish.invoke()
    }
}
