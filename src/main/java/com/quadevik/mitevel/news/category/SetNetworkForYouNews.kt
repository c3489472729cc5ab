/*
 * Reducer that puts a merged list built from a network response into state. It sets isFinish and
 * isDataChanged to true, and it takes recId and hasMore from the response data.
 */
package com.quadevik.mitevel.news.category

import network.ApiResponse
import network.ApiResult
import com.quadevik.mitevel.news.export.data.News
import kotlin.jvm.internal.Ref
import app.news.NewsResultV2

internal class SetNetworkForYouNews(
    private val result: Ref.ObjectRef<ApiResult<ApiResponse<NewsResultV2>>>,
    private val newsList: MutableList<News>,
    private val page: Int,
    private val refresh: Boolean
) : Function1<NewsViewState, NewsViewState> {
    override fun invoke(state: NewsViewState): NewsViewState {
        // Like its caller, this requires result.element to be ApiResult.Success with non-null
        // data; otherwise the cast or !! throws.
        val data = (result.element as ApiResult.Success).value.data!!
        return state.copy(
            news = newsList,
            page = page,
            isRefresh = refresh,
            recId = data.recId,
            hasMore = data.hasMore,
            isFinish = true,
            isDataChanged = true,
        )
    }
}
