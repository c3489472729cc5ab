/*
 * Treats two featured articles as the same row when their newsId matches, and skips the rebind
 * only when the two objects are equal.
 */
package com.quadevik.mitevel.task.welfare.featured

import androidx.recyclerview.widget.DiffUtil
import newstask.ChoiceArticle

class ChoiceArticleDiffCallback : DiffUtil.ItemCallback<ChoiceArticle>() {
    override fun areItemsTheSame(oldItem: ChoiceArticle, newItem: ChoiceArticle): Boolean {
        return oldItem.newsId == newItem.newsId
    }

    override fun areContentsTheSame(oldItem: ChoiceArticle, newItem: ChoiceArticle): Boolean {
        return oldItem == newItem
    }
}
