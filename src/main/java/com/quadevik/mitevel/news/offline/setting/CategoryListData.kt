/*
 * Wraps the whole category list as one row; it matches only an equal CategoryListData, so any
 * change to the list makes a different row.
 */
package com.quadevik.mitevel.news.offline.setting

/**
 * 分类列表信息
 */
data class CategoryListData(
    val categoryList: List<CategoryItem> = listOf()
) : DiffableItem {
    override fun isSameItem(other: DiffableItem): Boolean {
        return (other as? CategoryListData)?.let {
            it == this
        } ?: false
    }

    override fun getChangePayload(other: DiffableItem): Any? {
        return null
    }

    override fun merge(other: DiffableItem) {

    }
}
