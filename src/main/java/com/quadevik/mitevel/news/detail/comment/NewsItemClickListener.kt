/*
 * Routes a row tap by an integer kind: 0 likes a reply through the comment handler's callback, 1
 * sends a news action from the big-image delegate, and any other value opens a video through the
 * YouTube item delegate. target and item are stored untyped and cast only in onClick, so they must
 * match the kind.
 */
package com.quadevik.mitevel.news.detail.comment

import android.os.Parcelable
import android.view.View
import com.fenmero.framework.frame.mvi.adapter.BindingViewHolder
import com.fenmero.global.stat.RecommendFeedbackStatEvent
import com.quadevik.mitevel.news.export.data.News
import com.quadevik.mitevel.news.export.data.NewsComment
import com.quadevik.mitevel.news.main.delegate.NewsBigImageDelegate
import com.quadevik.mitevel.video.category.delegate.YoutubeItemDelegate
import com.quadevik.mitevel.video.export.data.Video

class NewsItemClickListener private constructor(
    private val kind: Int,
    private val holder: BindingViewHolder<*>,
    private val target: Any,
    private val item: Parcelable
) : View.OnClickListener {

    /**
     * Lets callers pass kind directly, so they must supply a target and an item whose types match
     * that kind.
     */
    constructor(
        target: Any,
        item: Parcelable,
        holder: BindingViewHolder<*>,
        kind: Int
    ) : this(kind, holder, target, item)

    constructor(
        owner: CommentActionHandler,
        holder: BindingViewHolder<*>,
        comment: NewsComment
    ) : this(0, holder, owner, comment)

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                (target as CommentActionHandler).callback.likeReplyComment(
                    holder.bindingAdapterPosition, 0, item as NewsComment
                )
            }
            1 -> {
                (target as NewsBigImageDelegate).listener.onNewsAction(
                    item as News,
                    holder.bindingAdapterPosition,
                    RecommendFeedbackStatEvent.From.HOME_LIST.value
                )
            }
            else -> {
                (target as YoutubeItemDelegate).listener.onItemClick(holder.bindingAdapterPosition, item as Video)
            }
        }
    }
}
