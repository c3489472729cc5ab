/*
 * Lets a list diff share articles: items match by newsId, and a matched item is redrawn only when
 * equals reports a changed article.
 */
package com.quadevik.mitevel.task.welfare.share

import androidx.recyclerview.widget.DiffUtil
import newstask.ShareArticle

class WelfareShareDiffCallback : DiffUtil.ItemCallback<ShareArticle>() {
    override fun areItemsTheSame(oldItem: ShareArticle, newItem: ShareArticle): Boolean {
        return oldItem.newsId == newItem.newsId
    }

    override fun areContentsTheSame(oldItem: ShareArticle, newItem: ShareArticle): Boolean {
        return oldItem == newItem
    }
}
