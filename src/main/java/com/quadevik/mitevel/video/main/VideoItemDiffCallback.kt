/*
 * Tells DiffUtil how to compare list items: videos match by id and other items by equality, while
 * content checks and payloads are left to the items.
 */
package com.quadevik.mitevel.video.main

import androidx.recyclerview.widget.DiffUtil
import com.quadevik.mitevel.video.export.data.Video
import diff.DiffItem

class VideoItemDiffCallback : DiffUtil.ItemCallback<DiffItem>() {
    override fun areItemsTheSame(oldItem: DiffItem, newItem: DiffItem): Boolean {
        return if (oldItem is Video && newItem is Video) {
            // A video whose fields change keeps its row and is rebound rather than removed and
            // inserted.
            oldItem.videoId == newItem.videoId
        } else {
            oldItem == newItem
        }
    }

    override fun areContentsTheSame(oldItem: DiffItem, newItem: DiffItem): Boolean {
        return oldItem.areContentsTheSame(newItem)
    }

    override fun getChangePayload(oldItem: DiffItem, newItem: DiffItem): Any? {
        return oldItem.getChangePayload(newItem)
    }
}
