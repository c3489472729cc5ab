package com.quadevik.mitevel.video.download

import androidx.recyclerview.widget.DiffUtil
import model.VideoListItem

class DownloadVideoDiffCallback : DiffUtil.ItemCallback<VideoListItem>() {
    override fun areItemsTheSame(old: VideoListItem, new: VideoListItem): Boolean {
        return old == new
    }

    override fun areContentsTheSame(old: VideoListItem, new: VideoListItem): Boolean =
        old.areContentsTheSame(new)
}
