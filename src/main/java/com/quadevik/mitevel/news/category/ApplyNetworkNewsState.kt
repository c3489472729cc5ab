/*
 * Returns a state action that maps a successful network response's stories the same way as the
 * cached path, tagging each with recId and giving stories without an image URL parsed content.
 */
package com.quadevik.mitevel.news.category

import com.quadevik.mitevel.news.export.data.News
import network.ApiResponse
import network.ApiResult
import app.news.ContentParser
import app.news.NewsTopResultV2

/**
 * Precondition: response data must be non-null because of the !! below; loadNewsForYouTop checks
 * this first. A null news list gives an empty list, so the current topStories are kept.
 */
internal fun ApplyNetworkNewsState(
    result: ApiResult.Success<ApiResponse<NewsTopResultV2>>,
    viewModel: NewsViewModel,
): NewsViewState.() -> Unit = {
    val newList = ArrayList<News>()
    result.response.data!!.let { cached ->
        cached.news?.forEach { item ->
            if (item.imageUrl.isNullOrEmpty()) {
                val imageUrl = ContentParser.getNewsText(item.newsId, false)
                newList.add(item.copy(content = imageUrl, recId = cached.recId))
                return@forEach
            }
            newList.add(item.copy(recId = cached.recId))
        }
        // Keep the current stories when the response is empty
        if (newList.size <= 0) {
            newList.addAll(topStories)
        }
        viewModel.updateState(SetStoriesState(newList))
    }
}
