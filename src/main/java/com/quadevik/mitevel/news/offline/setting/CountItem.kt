/*
 * One download-count option; isChoose marks the selected count.
 */
package com.quadevik.mitevel.news.offline.setting

data class CountItem(
    val count: Int = 0,
    val isChoose: Boolean = false
)
