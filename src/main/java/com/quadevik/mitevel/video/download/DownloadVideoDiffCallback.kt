/*
 * Matches list rows only when old and new items are equal, and leaves the content check to each
 * item's own areContentsTheSame.
 */
package com.quadevik.mitevel.video.download

import androidx.recyclerview.widget.DiffUtil
import diff.DiffItem

class DownloadVideoDiffCallback : DiffUtil.ItemCallback<DiffItem>() {
    override fun areItemsTheSame(old: DiffItem, new: DiffItem): Boolean {
        return old == new
    }

    override fun areContentsTheSame(old: DiffItem, new: DiffItem): Boolean =
        old.areContentsTheSame(new)
}
