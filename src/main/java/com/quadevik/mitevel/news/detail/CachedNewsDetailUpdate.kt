/*
 * Shows the news held in the shared reference, which is read only when the change is applied.
 */
package com.quadevik.mitevel.news.detail

import com.quadevik.mitevel.news.export.data.News
import kotlin.jvm.internal.Ref
import app.news.NewsDetailResult

internal class CachedNewsDetailUpdate(
    private val currentNews: Ref.ObjectRef<News>
) : (NewsDetailState) -> NewsDetailState {

    override fun invoke(state: NewsDetailState): NewsDetailState {
        // An unset reference throws here; a null type falls back to READ_MODE.
        return state.copy(
            newsItem = NewsDetailResult(
                currentNews.element!!.orderId, currentNews.element!!.orderTs, currentNews.element!!, false
            ), readMode = currentNews.element!!.type ?: ReadMode.READ_MODE.mode
        )
    }
}
