/*
 * List adapter that diffs with the given download-video callback, cast to the item type, and has
 * flush-on-empty turned on.
 */
package com.fenmero.framework.frame.mvi.adapter

import androidx.recyclerview.widget.DiffUtil
import com.quadevik.mitevel.video.download.DownloadVideoDiffCallback

class DefaultMultiTypeListAdapter<T : Any>(callback: DownloadVideoDiffCallback) :
    MultiTypeListAdapter<T>(callback as DiffUtil.ItemCallback<T>, true) {

    /**
     * Ids are adapter positions, so an id follows the slot rather than the item.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
