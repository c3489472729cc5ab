/*
 * Builds the news list to display from a cached result and hands it to the view model as a state
 * update, tagging every item with the result's recId.
 */
package com.quadevik.mitevel.news.category

import com.quadevik.mitevel.news.export.data.News
import java.util.concurrent.atomic.AtomicReference
import app.news.ContentParser
import app.news.NewsResultV2

internal class CachedNewsListUpdate(private val page: Int, private val news: NewsResultV2, private val model: NewsViewModel, private val isCache: AtomicReference<Boolean?>) : (NewsViewState) -> Unit {
    override fun invoke(state: NewsViewState) {
        val newsList = mutableListOf<News>()
        // Page 1 starts from an empty list, so cached items replace what was shown; later pages
        // append after the existing state.news.
        if (page != 1) {
            newsList.addAll(state.news)
        }
        news.news.forEach { news ->
            if (news.imageUrl.isNullOrEmpty()) {
                val cachedContentUrl = ContentParser.getNewsText(news.newsId, false)
                newsList.add(news.copy(recId = this.news.recId, content = cachedContentUrl))
            } else {
                newsList.add(news.copy(recId = this.news.recId))
            }
        }
        model.updateState(NewsViewModelGetLoadNewsListClosure1x2x1x1x2(news, isCache, newsList, page))
    }
}
