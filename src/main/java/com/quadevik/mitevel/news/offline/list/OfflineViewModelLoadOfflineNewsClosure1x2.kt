/*
 * Reducer that replaces offlineNewsMap with the given cached entries grouped by category.
 */
package com.quadevik.mitevel.news.offline.list

import entity.CachedNewsEntry

class OfflineViewModelLoadOfflineNewsClosure1x2(
    private val map: Map<String?, List<CachedNewsEntry>>
): (OfflineState) -> OfflineState {
    /**
     * If both a null key and an empty key exist, mapKeys keeps whichever comes later.
     */
    override fun invoke(state: OfflineState): OfflineState {
        // Entries without a category are kept under "".
        return state.copy(offlineNewsMap = map.mapKeys { it.key ?: "" })
    }
}
