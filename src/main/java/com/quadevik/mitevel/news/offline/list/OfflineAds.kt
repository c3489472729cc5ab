/*
 * Ad-slot list row whose isSameItem returns true for any item passed.
 */
package com.quadevik.mitevel.news.offline.list

data class OfflineAds(
    val ad: Nothing? = null
) : OfflineListItem {

    override fun isSameItem(other: OfflineListItem): Boolean = true
}
