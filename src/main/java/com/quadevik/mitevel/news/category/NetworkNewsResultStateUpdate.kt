/*
 * Reducer that writes the built news list, the response's recId and hasMore into state and clears
 * the loading flags. Like its caller, it casts the result to Success with non-null data, so it
 * must only be used after that check.
 */
package com.quadevik.mitevel.news.category

import network.ApiResponse
import network.ApiResult
import com.quadevik.mitevel.news.export.data.News
import java.util.concurrent.atomic.AtomicReference
import app.news.NewsResultV2

internal class NetworkNewsResultStateUpdate(private val result: AtomicReference<ApiResult<ApiResponse<NewsResultV2>>?>, private val news: List<News>, private val page: Int) : (NewsViewState) -> NewsViewState {
    override fun invoke(state: NewsViewState): NewsViewState {
        val recId = (result.get() as ApiResult.Success).value.data!!.recId
        val hasMore = (result.get() as ApiResult.Success).value.data!!.hasMore
        return state.copy(news = news, isDataChanged = true, isLoadFinished = true, recId = recId, page = page, hasMore = hasMore, isFinish = true, isLoading = false)
    }
}
