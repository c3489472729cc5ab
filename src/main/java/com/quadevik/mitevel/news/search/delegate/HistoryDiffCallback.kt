/*
 * Gives the history list the same comparison as the discover list: both items are cast to
 * DiffItem, which decides identity and content, so every submitted row must implement it.
 */
package com.quadevik.mitevel.news.search.delegate

import androidx.recyclerview.widget.DiffUtil
import diff.DiffItem

class HistoryDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return (oldItem as DiffItem).areContentsTheSame(newItem as DiffItem)
    }

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return (oldItem as DiffItem).areItemsTheSame(newItem as DiffItem)
    }
}
