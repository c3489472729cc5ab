/*
 * List row for a category's extra entries; two rows match only when category and size both agree.
 */
package com.quadevik.mitevel.news.offline.list

data class OfflineMoreData(
    val category: String,
    val size: Int
) : OfflineListItem {

    override fun isSameItem(other: OfflineListItem): Boolean {
        return (other is OfflineMoreData && category == other.category && size == other.size)
    }
}
