/*
 * Applies a cached news result to the view state, replacing the list with the given one and taking
 * recId and hasMore from the cached result.
 */
package com.quadevik.mitevel.news.category

import com.quadevik.mitevel.news.export.data.News
import java.util.concurrent.atomic.AtomicReference
import app.news.NewsResultV2

internal class NewsViewModelGetLoadNewsListClosure1x2x1x1x2(
    private val cachedResult: NewsResultV2,
    private val isCache: AtomicReference<Boolean?>,
    private val newsList: List<News>,
    private val page: Int,
) : (NewsViewState) -> NewsViewState {
    /**
     * isFinish is true only if the shared flag holds true when this runs, and isRefresh is always
     * false.
     */
    override fun invoke(currentState: NewsViewState): NewsViewState {
        return currentState.copy(
            news = newsList,
            page = page,
            isRefresh = false,
            recId = cachedResult.recId,
            hasMore = cachedResult.hasMore,
            isFinish = isCache.get() == true,
            isDataChanged = true
        )
    }
}
