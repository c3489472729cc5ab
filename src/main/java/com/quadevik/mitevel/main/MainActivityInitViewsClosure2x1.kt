/*
 * Suspend lambda that calls initViews on the held MainActivity and ignores the coroutine scope it
 * receives.
 */
package com.quadevik.mitevel.main

import kotlinx.coroutines.CoroutineScope

internal class MainActivityInitViewsClosure2x1(mainActivity: MainActivity) : suspend (CoroutineScope) -> Unit {
    private val activity = mainActivity

    override suspend fun invoke(scope: CoroutineScope) {
        activity.initViews()
    }
}
