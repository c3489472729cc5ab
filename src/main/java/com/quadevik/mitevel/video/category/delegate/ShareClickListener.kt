package com.quadevik.mitevel.video.category.delegate

import android.view.View
import com.fenmero.framework.frame.mvi.adapter.BindingViewHolder
import com.quadevik.mitevel.video.export.data.Video
import databinding.VideoItemBinding

/**
 * Share button of a feed video row; the position is read at click time.
 */
class ShareClickListener(
    private val holder: BindingViewHolder<VideoItemBinding>,
    private val controller: VideoCategoryController,
    private val item: Video
) : View.OnClickListener {
    override fun onClick(v: View?) {
        controller.listener.onItemDisplay(holder.bindingAdapterPosition, item)
    }
}
