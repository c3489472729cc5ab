/*
 * Handles a tap on the like area. It shows and plays the like animation, with a
 * LikeAnimationListener that hides the view again, then reports the row position and Video to the
 * delegate's listener through onItemDownload.
 */
package com.quadevik.mitevel.video.category.delegate

import android.view.View
import com.fenmero.framework.frame.mvi.adapter.BindingViewHolder
import com.quadevik.mitevel.video.export.data.Video
import pe.ItemYoutubeThumbnailBinding

class LikeClickListener(
    private val holder: BindingViewHolder<ItemYoutubeThumbnailBinding>,
    private val delegate: YoutubeItemDelegate,
    private val item: Video
) : View.OnClickListener {

    override fun onClick(v: View) {
        val min = holder.binding
        min.likeAnimView.visibility = View.VISIBLE
        // Every tap adds another listener to the same animation view.
        val c2 = YoutubeItemDelegate.LikeAnimationListener(holder)
        min.likeAnimView.addAnimatorListener(c2)
        // The animation plays even when the device has system animations turned off.
        min.likeAnimView.setIgnoreDisabledSystemAnimations(true)
        min.likeAnimView.playAnimation()
        delegate.listener.onItemDownload(
            holder.bindingAdapterPosition,
            item
        )
    }
}
