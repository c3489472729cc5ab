/*
 * Forwards a click on a top-stories row to the owning binder's NewsItemListener, tagged with the
 * TOP_STORIES source value.
 */
package com.quadevik.mitevel.news.main.delegate

import android.view.View
import com.fenmero.framework.frame.mvi.adapter.BindingViewHolder
import com.fenmero.global.stat.RecommendFeedbackStatEvent
import com.quadevik.mitevel.news.export.data.News

internal class NewsItemClickListener(
    private val owner: NewsImageTitleBinder,
    private val news: News,
    private val holder: BindingViewHolder<*>,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // bindingAdapterPosition is read at click time rather than bind time, so it follows any
        // moves since binding.
        owner.listener.onNewsAction(
            news,
            holder.bindingAdapterPosition,
            RecommendFeedbackStatEvent.From.TOP_STORIES.value
        )
    }

}
