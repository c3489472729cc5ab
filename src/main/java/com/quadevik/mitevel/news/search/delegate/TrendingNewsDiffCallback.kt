/*
 * Compares TrendingNews entries for DiffUtil: a shared newsId marks the same entry, so an edited
 * field yields an update rather than a removal and insertion.
 */
package com.quadevik.mitevel.news.search.delegate

import androidx.recyclerview.widget.DiffUtil
import com.quadevik.mitevel.news.export.data.TrendingNews

class TrendingNewsDiffCallback : DiffUtil.ItemCallback<TrendingNews>() {
    override fun areItemsTheSame(oldItem: TrendingNews, newItem: TrendingNews): Boolean {
        return oldItem.newsId == newItem.newsId
    }

    override fun areContentsTheSame(oldItem: TrendingNews, newItem: TrendingNews): Boolean {
        return oldItem == newItem
    }
}
