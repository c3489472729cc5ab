package com.quadevik.mitevel.video.category.delegate

import android.view.View
import com.fenmero.framework.frame.mvi.adapter.BindingViewHolder
import com.quadevik.mitevel.video.export.data.Video

class VideoItemClickListener(
    private val holder: BindingViewHolder<*>,
    private val owner: VideoCategoryController,
    private val item: Video
) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.listener.onVideoItemClick(holder.bindingAdapterPosition, item)
    }
}
