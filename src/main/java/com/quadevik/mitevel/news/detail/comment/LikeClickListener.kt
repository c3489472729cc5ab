package com.quadevik.mitevel.news.detail.comment

import android.view.View
import com.fenmero.framework.frame.mvi.adapter.BindingViewHolder
import com.quadevik.mitevel.video.category.delegate.VideoCategoryController
import com.quadevik.mitevel.video.export.data.Video
import databinding.VideoItemBinding

/**
 * Like button of a feed video row: plays the like animation, which hides itself when it stops,
 * and hands the like to the list's listener.
 */
class LikeClickListener(
    private val holder: BindingViewHolder<VideoItemBinding>,
    private val controller: VideoCategoryController,
    private val item: Video
) : View.OnClickListener {
    override fun onClick(v: View) {
        val binding = holder.binding
        binding.likeAnimView.visibility = View.VISIBLE
        binding.likeAnimView.addAnimatorListener(VideoCategoryController.LikeAnimationListener(holder))
        binding.likeAnimView.playAnimation()
        controller.listener.onItemDownload(holder.bindingAdapterPosition, item)
    }
}
