/*
 * DiffUtil callback for the offline list: identity comes from each item's isSameItem, and content
 * equality from equals, which data classes generate.
 */
package com.quadevik.mitevel.news.offline.list

import androidx.recyclerview.widget.DiffUtil

class OfflineItemDiffCallback : DiffUtil.ItemCallback<OfflineListItem>() {
    override fun areItemsTheSame(oldItem: OfflineListItem, newItem: OfflineListItem): Boolean {
        return oldItem.isSameItem(newItem)
    }

    override fun areContentsTheSame(oldItem: OfflineListItem, newItem: OfflineListItem): Boolean {
        return oldItem == newItem
    }
}
