/*
 * Lets DiffUtil treat two News values as the same entry when their newsId matches, and as
 * unchanged only when they are fully equal.
 */
package com.quadevik.mitevel.news.search.delegate

import androidx.recyclerview.widget.DiffUtil
import com.quadevik.mitevel.news.export.data.News

class NewsDiffCallback : DiffUtil.ItemCallback<News>() {
    override fun areItemsTheSame(oldItem: News, newItem: News): Boolean {
        return oldItem.newsId == newItem.newsId
    }

    override fun areContentsTheSame(oldItem: News, newItem: News): Boolean {
        return oldItem == newItem
    }
}
