/*
 * Wraps a list of trending news items as a parcelable entry that a diffing list can compare with a
 * newer copy of itself. Item identity is checked position by position on title, newsId and recId
 * only. Full content equality then relies on data class equality over the whole list.
 */
package com.quadevik.mitevel.news.export.data

import android.os.Parcelable
import diff.DiffItem
import java.util.Collections
import kotlinx.parcelize.Parcelize

/**
 * 功能：热点新闻列表
 */
@Parcelize
data class TrendingNewsList(
    val trendingNews: List<TrendingNews>

): Parcelable, DiffItem {
    override fun areItemsTheSame(newItem: DiffItem): Boolean {
        if (newItem is TrendingNewsList) {
            // Lists of different length never count as the same item, so a list of 3 against one
            // of 4 returns false before any element is compared.
            if (trendingNews.size != newItem.trendingNews.size) {
                return false
            }

            val list: MutableList<TrendingNews> =
                Collections.synchronizedList(mutableListOf<TrendingNews>())
            list.addAll(trendingNews)
            list.forEachIndexed { index, trendingNews ->
                if (index >= newItem.trendingNews.size) {
                    return false
                }

                val netNews = newItem.trendingNews[index]

                // Only these three fields decide identity; any other field may differ and still
                // pass here, leaving that difference to areContentsTheSame.
                if (trendingNews.title != netNews.title) {
                    return false
                }
                if (trendingNews.newsId != netNews.newsId) {
                    return false
                }
                if (trendingNews.recId != netNews.recId) {
                    return false
                }
            }
            return true
        }
        return false
    }

    override fun areContentsTheSame(searchData: DiffItem): Boolean {
        return if (searchData is TrendingNewsList) {
            // Data class equality compares the two lists element by element, using each
            // TrendingNews equals.
            this == searchData
        } else false
    }
}
