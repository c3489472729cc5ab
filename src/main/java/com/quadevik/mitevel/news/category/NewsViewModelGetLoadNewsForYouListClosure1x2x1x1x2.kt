/*
 * Applies a loaded news page to the state by copying the list, page, refresh flag and the result's
 * recId and hasMore, and marks the state as loaded.
 */
package com.quadevik.mitevel.news.category

import com.quadevik.mitevel.news.export.data.News
import java.util.concurrent.atomic.AtomicReference
import app.news.NewsResultV2

internal class NewsViewModelGetLoadNewsForYouListClosure1x2x1x1x2(
    private val result: NewsResultV2,
    private val isCache: AtomicReference<Boolean?>,
    private val newsList: List<News>,
    private val page: Int,
    private val refresh: Boolean,
) : (NewsViewState) -> NewsViewState {
    /**
     * isFinish is true only when the shared isCache holder reads true at the moment this runs.
     */
    override fun invoke(setState: NewsViewState) = setState.copy(
        news = newsList,
        page = page,
        isRefresh = refresh,
        recId = result.recId,
        hasMore = result.hasMore,
        isFinish = isCache.get() == true,
        isLoaded = true
    )
}
