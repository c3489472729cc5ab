/*
 * State reducer that stores the given elapsed time as downloadTime, leaving other fields
 * unchanged.
 */
package com.quadevik.mitevel.news.offline.list

internal class OfflineViewModelStartTimingClosure1x1(val elapsedTime: Long) : (OfflineState) -> OfflineState {

    override fun invoke(state: OfflineState): OfflineState = state.copy(
        downloadTime = elapsedTime
    )
}
