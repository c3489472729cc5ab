/*
 * Copies the detail result into newsItem and sets readMode to the news type, falling back to read
 * mode when the result, its news or its type is null.
 */
package com.quadevik.mitevel.news.detail

import network.ApiResponse
import network.ApiResult
import app.news.NewsDetailResult

/**
 * Applies a successful news-detail response to state.
 */
class NewsDetailStateUpdate(
    private val result: ApiResult<ApiResponse<NewsDetailResult>>
) : (NewsDetailState) -> NewsDetailState {
    override fun invoke(state: NewsDetailState): NewsDetailState {
        // The result must be a Success; NewsDetailAsyncBlock checks this before building the
        // update.
        val newsItem = (result as ApiResult.Success<ApiResponse<NewsDetailResult>>).data.data()
        return state.copy(
            newsItem = newsItem,
            readMode = (result as ApiResult.Success<ApiResponse<NewsDetailResult>>).data.data()?.news?.type
                ?: ReadMode.READ_MODE.mode
        )
    }
}
