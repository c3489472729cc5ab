/*
 * Header item for one category in the offline list.
 */
package com.quadevik.mitevel.news.offline.list

data class OfflineTitleData(val category: String) : OfflineListItem {
    /**
     * Two headers count as the same item only when their categories are equal.
     */
    override fun isSameItem(item: OfflineListItem): Boolean {
        return item is OfflineTitleData && category == item.category
    }
}
