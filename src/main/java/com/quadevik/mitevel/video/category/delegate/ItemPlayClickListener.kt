/*
 * On click, forwards the holder's adapter position, read at click time, and the bound Video to the
 * controller listener's onItemShare; VideoCategoryController attaches it to the video container
 * and the toolbar.
 */
package com.quadevik.mitevel.video.category.delegate

import android.view.View
import com.quadevik.mitevel.video.export.data.Video
import databinding.VideoItemBinding
import com.fenmero.framework.frame.mvi.adapter.BindingViewHolder

class ItemPlayClickListener(
    private val holder: BindingViewHolder<VideoItemBinding>,
    private val delegate: VideoCategoryController,
    private val item: Video
) : View.OnClickListener {
    override fun onClick(v: View?) {
        delegate.listener.onItemShare(holder.bindingAdapterPosition, item)
    }

}
