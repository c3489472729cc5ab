/*
 * Requests a news detail by id from either the default or a regional service. On success, it
 * stores the detail in state and then starts content loading in a separate coroutine. On failure,
 * it marks content complete with an error marker, but only when no cached item exists.
 */
package com.quadevik.mitevel.news.detail

import network.ApiResult
import app.news.NewsDetailRequest as NewsRequest
import com.quadevik.mitevel.webview.jsbridge.manager.ApiExceptionMapper
import kotlinx.coroutines.launch

/**
 * Loads a news detail by id and applies the result to state.
 */
class NewsDetailAsyncBlock(
    private val newsId: String,
    private val viewModel: NewsDetailViewModel,
    private val from: String,
    private val gender: String,
    private val recId: String,
    private val hasCache: Boolean
) {
    suspend operator fun invoke() {
        System.currentTimeMillis()
        val resolvedId = ApiExceptionMapper.resolveNewsId(newsId)
        // An empty resolved id selects the default service; any other value selects the regional
        // service for that id.
        val response = if (resolvedId.isEmpty()) {
            viewModel.newsHttpService().getNewsDetail(
                NewsRequest(from, gender, recId, newsId)
            )
        } else {
            viewModel.newsHttpRegionService(resolvedId).getNewsDetail(
                NewsRequest(from, gender, recId, newsId)
            )
        }

        if (response is ApiResult.Success) {
            viewModel.updateState(NewsDetailStateUpdate(response))
            viewModel.viewModelScope.launch {
                NewsDataAfterDetailsBlock(
                    response.data.data()?.news,
                    viewModel
                ).invoke()
            }
        } else if (response is ApiResult.Failure && !hasCache) {
            viewModel.updateState(NewsDetailErrorStateUpdate)
        }
    }
}
