/*
 * Handles a click for two unrelated rows: the like icon on a second reply in a comment row, and a
 * headline row. The constructor that was called fixes the type of handler and item, and onClick
 * checks the handler's runtime type to cast the stored item back and choose the callback. The
 * position is taken from the holder when the click happens, so it matches the row's current
 * adapter position.
 */
package com.quadevik.mitevel.news.detail.comment

import android.view.View

import com.fenmero.framework.frame.mvi.adapter.BindingViewHolder
import com.fenmero.global.stat.RecommendFeedbackStatEvent
import com.quadevik.mitevel.news.export.data.News
import com.quadevik.mitevel.news.export.data.NewsComment
import com.quadevik.mitevel.news.main.delegate.HeadlineImageTitleDelegate

class CommentClickListener :View.OnClickListener {
    val handler: Any
    val holder: BindingViewHolder<*>
    val comment: Any

    constructor(handler: CommentActionHandler, holder: BindingViewHolder<*>, comment: NewsComment) {
        this.handler = handler
        this.holder = holder
        this.comment = comment
    }

    /**
     * This constructor takes its arguments in a different order from the first one: item first,
     * then holder.
     */
    constructor(handler: HeadlineImageTitleDelegate, comment: News, holder: BindingViewHolder<*>) {
        this.handler = handler
        this.holder = holder
        this.comment = comment
    }

    override fun onClick(v: View) {
        when (handler) {
            is CommentActionHandler -> {
                handler.callback.likeReplyComment(
                    holder.bindingAdapterPosition,
                    1,
                    comment as NewsComment
                )
            }
            is HeadlineImageTitleDelegate -> {
                handler.listener.onNewsAction(
                    comment as News,
                    holder.bindingAdapterPosition,
                    RecommendFeedbackStatEvent.From.HEADLINES.value
                )
            }
        }
    }
}
