/*
 * Sets the state's item and read mode from the news in the shared reference, which is read when
 * the change is applied.
 */
package com.quadevik.mitevel.news.detail

import com.quadevik.mitevel.news.export.data.News
import kotlin.jvm.internal.Ref
import app.news.NewsDetailResult

internal class CurrentNewsDetailUpdate(
    private val currentNews: Ref.ObjectRef<News>,
) : (NewsDetailState) -> NewsDetailState {
    override fun invoke(state: NewsDetailState): NewsDetailState {
        // Throws if the reference is unset; a null type falls back to READ_MODE.
        return state.copy(
            newsItem = NewsDetailResult(
                currentNews.element!!.orderId, currentNews.element!!.orderTs,
                currentNews.element!!, false,
            ), readMode = currentNews.element!!.type ?: ReadMode.READ_MODE.mode,
        )
    }
}
