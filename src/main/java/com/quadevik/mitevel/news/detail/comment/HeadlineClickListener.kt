package com.quadevik.mitevel.news.detail.comment

import android.view.View
import com.fenmero.framework.frame.mvi.adapter.BindingViewHolder
import com.fenmero.global.stat.RecommendFeedbackStatEvent
import com.quadevik.mitevel.news.export.data.News
import com.quadevik.mitevel.news.main.delegate.HeadlineImageTitleDelegate

/**
 * Click on a headline card: hands the news to the list's listener with the row's current
 * position, reported as coming from the home list.
 */
class HeadlineClickListener(
    private val delegate: HeadlineImageTitleDelegate,
    private val news: News,
    private val holder: BindingViewHolder<*>,
) : View.OnClickListener {
    override fun onClick(v: View) {
        delegate.listener.onNewsAction(
            news,
            holder.bindingAdapterPosition,
            RecommendFeedbackStatEvent.From.HOME_LIST.value,
        )
    }
}
