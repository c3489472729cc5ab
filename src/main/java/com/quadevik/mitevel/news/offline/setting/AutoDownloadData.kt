/*
 * Holds the auto-download switch as one list row; it always counts as the same row, and only a
 * changed open flag yields payload true.
 */
package com.quadevik.mitevel.news.offline.setting

data class AutoDownloadData(
    val open: Boolean = false
) : DiffableItem {
    override fun isSameItem(other: DiffableItem): Boolean {
        return true
    }

    override fun getChangePayload(other: DiffableItem): Any? {
        return (other as? AutoDownloadData)?.let { autoData ->
            if (autoData.open != this.open) {
                true
            } else {
                null
            }
        }
    }

    override fun merge(other: DiffableItem) {

    }
}
