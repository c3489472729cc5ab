/*
 * One click listener serves both comment rows and video rows. The public constructor chosen fixes
 * a private kind code, and onClick uses that code to decide how target and item are cast. Kind 0
 * forwards a like of the comment to the handler's callback. Any other kind plays the like
 * animation on a video row and reports the like to the controller's listener.
 */
package com.quadevik.mitevel.news.detail.comment

import android.os.Parcelable
import android.view.View
import databinding.VideoItemBinding
import com.fenmero.framework.frame.mvi.adapter.BindingViewHolder
import com.quadevik.mitevel.news.export.data.NewsComment
import com.quadevik.mitevel.video.category.delegate.VideoCategoryController
import com.quadevik.mitevel.video.export.data.Video

class ItemClickListener private constructor(
    private val kind: Int,
    private val holder: BindingViewHolder<*>,
    private val target: Any,
    private val item: Parcelable
) : View.OnClickListener {

    constructor(
        owner: CommentActionHandler,
        holder: BindingViewHolder<*>,
        comment: NewsComment
    ) : this(0, holder, owner, comment)

    constructor(
        holder: BindingViewHolder<*>,
        controller: VideoCategoryController,
        video: Video
    ) : this(1, holder, controller, video)

    /**
     * Every cast depends on the constructor pairing; for a video the holder's binding must also be
     * a VideoItemBinding, or the cast fails.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                (target as CommentActionHandler).callback.likeComment(holder.bindingAdapterPosition, item as NewsComment)
            }
            else -> {
                val controller = target as VideoCategoryController
                val video = item as Video
                val item = holder.binding as VideoItemBinding

                item.likeAnimView.visibility = View.VISIBLE
                item.likeAnimView.addAnimatorListener(
                    VideoCategoryController.LikeAnimationListener(
                        holder as BindingViewHolder<VideoItemBinding>
                    )
                )
                // Lets the like animation play even when system animations are turned off on the
                // device.
                item.likeAnimView.setIgnoreDisabledSystemAnimations(true)
                item.likeAnimView.playAnimation()
                controller.listener.onItemLike(holder.bindingAdapterPosition, video)
            }
        }
    }
}
