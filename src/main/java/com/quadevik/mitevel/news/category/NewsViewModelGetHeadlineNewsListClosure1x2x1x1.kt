/*
 * Turns a cached NewsResultV2 page into view state: page 1 replaces the list and later pages
 * append to it, every item is stamped with the page's recId, and image-less items also get text
 * from ContentParser. Unlike the network-success closure, it leaves isFinish unchanged.
 */
package com.quadevik.mitevel.news.category

import com.quadevik.mitevel.news.export.data.News
import java.util.concurrent.atomic.AtomicReference
import app.news.ContentParser
import app.news.NewsResultV2

internal class NewsViewModelGetHeadlineNewsListClosure1x2x1x1(
    private val page: Int,
    private val newsResult: NewsResultV2,
    private val isCache: AtomicReference<Boolean?>,
    private val model: NewsViewModel,
    private val refresh: Boolean
) : (NewsViewState) -> Unit {
    override fun invoke(s: NewsViewState) {
        val nl = mutableListOf<News>()
        // With 10 items already shown, page 2 with 8 new items gives 18; page 1 gives just the 8.
        if (page != 1) nl.addAll(s.news)
        newsResult.news.forEach { item ->
            if (item.imageUrl.isNullOrEmpty()) {
                nl.add(item.copy(recId = newsResult.recId, content = ContentParser.getNewsText(item.newsId, false)))
            } else {
                nl.add(item.copy(recId = newsResult.recId))
            }
        }
        // The caller holds this reference, so setting it lets that code see that the cached page
        // was applied.
        isCache.set(true)
        model.updateState {
            copy(
                news = nl, page = this@NewsViewModelGetHeadlineNewsListClosure1x2x1x1.page,
                isRefresh = refresh, recId = newsResult.recId,
                hasMore = newsResult.hasMore, isDataChanged = true
            )
        }
    }
}
