/*
 * DiffUtil callback for CountItem rows, keyed by the count value.
 */
package com.quadevik.mitevel.news.offline.setting

import androidx.recyclerview.widget.DiffUtil

/**
 * 比较器
 */
class CountItemDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return (oldItem as CountItem).count == (newItem as CountItem).count
    }

    /**
     * A fixed false means DiffUtil asks for a payload for each matched pair and never skips one.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return false
    }

    override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
        oldItem as CountItem
        newItem as CountItem
        // True only when the selection flipped, e.g. 40 going from unchosen to chosen; null
        // otherwise.
        return if (oldItem.isChoose != newItem.isChoose) {
            true
        } else {
            null
        }
    }
}
