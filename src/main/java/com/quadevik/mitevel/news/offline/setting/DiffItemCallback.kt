/*
 * Generic DiffUtil callback that passes identity and payload checks to DiffableItem, so each row
 * type sets its own comparison.
 */
package com.quadevik.mitevel.news.offline.setting

import androidx.recyclerview.widget.DiffUtil

class DiffItemCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return (oldItem as DiffableItem).isSameItem(newItem as DiffableItem)
    }

    /**
     * merge runs on every content check, and the fixed false always sends DiffUtil on to
     * getChangePayload.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {

        (oldItem as DiffableItem).merge(newItem as DiffableItem)
        return false
    }

    override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
        return (oldItem as DiffableItem).getChangePayload(newItem as DiffableItem)
    }
}
