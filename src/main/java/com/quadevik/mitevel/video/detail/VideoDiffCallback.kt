/*
 * DiffUtil callback for feed items that leaves identity checks, in-place updates and payload
 * building to the items themselves.
 */
package com.quadevik.mitevel.video.detail

import androidx.recyclerview.widget.DiffUtil
import app.videofeed.FeedItem

class VideoDiffCallback : DiffUtil.ItemCallback<FeedItem>() {

    override fun areItemsTheSame(oldItem: FeedItem, newItem: FeedItem): Boolean {
        return oldItem.isContentEqual(newItem)
    }

    /**
     * Always reports a change after copying the new item into the old one, so every matched item
     * gets a getChangePayload call.
     */
    override fun areContentsTheSame(oldItem: FeedItem, newItem: FeedItem): Boolean {
        oldItem.applyChange(newItem)

        return false
    }

    override fun getChangePayload(old: FeedItem, new: FeedItem): Any? {
        return old.diffPayload(new)
    }
}
