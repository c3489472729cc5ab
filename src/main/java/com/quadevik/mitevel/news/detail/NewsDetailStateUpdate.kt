package com.quadevik.mitevel.news.detail

import network.ApiResponse
import network.ApiResult
import app.news.NewsItem

/**
 * Applies a successful news-detail response to state.
 */
class NewsDetailStateUpdate(
    private val result: ApiResult<ApiResponse<NewsItem>>
) : (NewsDetailState) -> NewsDetailState {
    override fun invoke(state: NewsDetailState): NewsDetailState {
        // Casts unchecked; callers must pass only a Success result, otherwise this throws.
        val newsItem = (result as ApiResult.Success<ApiResponse<NewsItem>>).data.body()
        return state.copy(
            newsItem = newsItem,
            readMode = (result as ApiResult.Success<ApiResponse<NewsItem>>).data.body()?.news?.type
                ?: ReadMode.READ_MODE.mode
        )
    }
}
