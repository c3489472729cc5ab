/*
 * Shows the post news with the order id and timestamp of the current news, and takes the read mode
 * from the post news.
 */
package com.quadevik.mitevel.news.detail

import com.quadevik.mitevel.news.export.data.News
import kotlin.jvm.internal.Ref
import app.news.NewsDetailResult

internal class PostNewsDetailUpdate(
    private val currentNews: Ref.ObjectRef<News>,
    private val postNews: Ref.ObjectRef<News>
) : (NewsDetailState) -> NewsDetailState {
    override fun invoke(state: NewsDetailState): NewsDetailState {
        // An unset currentNews throws; a null post type falls back to READ_MODE.
        val newsItem =
            NewsDetailResult(currentNews.element!!.orderId, currentNews.element!!.orderTs, postNews.element, false)
        val readMode = postNews.element.type ?: ReadMode.READ_MODE.mode
        return state.copy(newsItem = newsItem, readMode = readMode)
    }
}
