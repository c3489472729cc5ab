/*
 * Waits three seconds, then calls tabConfig.refresh().
 */
package com.quadevik.mitevel.main

import com.quadevik.mitevel.main.tab.tabConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class MainFragmentOnResumeClosure3 : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // delay can be cancelled, so if the scope is cancelled within these three seconds the
        // refresh never runs.
        delay(3000L)
        tabConfig.refresh()
    }
}
