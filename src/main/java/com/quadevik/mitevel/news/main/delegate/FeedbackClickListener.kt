/*
 * Forwards a row click to the owning RightSmallImageDelegate's listener as a news action. It
 * passes the item, the home-list source value, and the row's adapter position as read at click
 * time.
 */
package com.quadevik.mitevel.news.main.delegate

import android.view.View
import com.fenmero.framework.frame.mvi.adapter.BindingViewHolder
import com.fenmero.global.stat.RecommendFeedbackStatEvent
import com.quadevik.mitevel.news.export.data.News

class FeedbackClickListener(
    private val delegate: RightSmallImageDelegate,
    private val news: News,
    private val holder: BindingViewHolder<*>,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val cur = holder.bindingAdapterPosition
        delegate.listener.onNewsAction(
            news,
            cur,
            RecommendFeedbackStatEvent.From.HOME_LIST.value,
        )
    }
}
