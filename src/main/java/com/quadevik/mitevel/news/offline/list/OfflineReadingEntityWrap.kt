/*
 * List row wrapping a cached news entry with its category; two rows match only when both the
 * category and the entry are equal.
 */
package com.quadevik.mitevel.news.offline.list

import entity.CachedNewsEntry

data class OfflineReadingEntityWrap(
    val offlineReadingEntity: CachedNewsEntry,
    val category: String
) : OfflineListItem {

    override fun isSameItem(other: OfflineListItem): Boolean {
        return (other is OfflineReadingEntityWrap && category == other.category && offlineReadingEntity == other.offlineReadingEntity)
    }
}
