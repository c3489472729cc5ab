/*
 * Matches VideoItem entries for DiffUtil by id to find kept or moved rows, then uses full equality
 * to decide whether a kept row needs rebinding.
 */
package com.quadevik.mitevel.news.search.delegate

import androidx.recyclerview.widget.DiffUtil
import videomodel.VideoItem

class SearchItemDiffCallback : DiffUtil.ItemCallback<VideoItem>() {
    override fun areItemsTheSame(oldItem: VideoItem, newItem: VideoItem): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: VideoItem, newItem: VideoItem): Boolean {
        return oldItem == newItem
    }
}
