/*
 * Reducer that puts a merged list built from cache into state, with paging flags taken from the
 * cached result. isFinish copies isCache's value at the moment the reducer runs, and isDataChanged
 * is always set to true.
 */
package com.quadevik.mitevel.news.category

import com.quadevik.mitevel.news.export.data.News
import kotlin.jvm.internal.Ref
import app.news.NewsResultV2

internal class SetCachedForYouNews(
    private val cachedResult: NewsResultV2,
    private val isCache: Ref.BooleanRef,
    private val newsList: MutableList<News>,
    private val page: Int,
    private val refresh: Boolean
) : Function1<NewsViewState, NewsViewState> {
    override fun invoke(state: NewsViewState): NewsViewState {
        return state.copy(
            news = newsList,
            page = page,
            isRefresh = refresh,
            recId = cachedResult.recId,
            hasMore = cachedResult.hasMore,
            isFinish = isCache.element,
            isDataChanged = true,
        )
    }
}
