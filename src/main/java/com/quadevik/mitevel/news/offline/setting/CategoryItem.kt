/*
 * One category row; isChoose marks whether it is picked for download.
 */
package com.quadevik.mitevel.news.offline.setting

data class CategoryItem(
    val category: String = "",
    val isChoose: Boolean = false
)
