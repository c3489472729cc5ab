/*
 * Contract for rows compared by DiffItemCallback: row identity, a merge hook, and a
 * partial-refresh payload.
 */
package com.quadevik.mitevel.news.offline.setting

interface DiffableItem {
    /**
     * 是否代表了同一项
     */
    fun isSameItem(other: DiffableItem): Boolean

    /**
     * 合并成一条
     */
    fun merge(other: DiffableItem)

    fun getChangePayload(other: DiffableItem): Any?
}
