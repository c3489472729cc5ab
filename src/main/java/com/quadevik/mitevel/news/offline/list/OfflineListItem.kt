/*
 * Common type for offline list rows, each deciding which other row it matches.
 */
package com.quadevik.mitevel.news.offline.list

interface OfflineListItem {

    fun isSameItem(other: OfflineListItem): Boolean
}
