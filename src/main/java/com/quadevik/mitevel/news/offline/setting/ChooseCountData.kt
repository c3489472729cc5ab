/*
 * Wraps the count options as one row that always matches any other row and never gives a change
 * payload.
 */
package com.quadevik.mitevel.news.offline.setting

data class ChooseCountData(
    val count: List<CountItem> = listOf()
) : DiffableItem {
    override fun isSameItem(other: DiffableItem): Boolean {
        return true
    }

    override fun getChangePayload(other: DiffableItem): Any? {
        return null
    }

    override fun merge(other: DiffableItem) {

    }
}
