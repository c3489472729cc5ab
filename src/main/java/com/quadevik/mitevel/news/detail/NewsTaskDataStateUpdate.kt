/*
 * Sets taskInfo from a task response. It casts to Success and unwraps data with !!, so only a
 * Success carrying non-null data may be passed.
 */
package com.quadevik.mitevel.news.detail

import app.news.NewsReadingTask
import network.ApiResult
import network.ApiResponse

@Suppress("UNCHECKED_CAST")
class NewsTaskDataStateUpdate(private val result: ApiResult<ApiResponse<NewsReadingTask>>) :
        (NewsDetailState) -> NewsDetailState {
    override fun invoke(state: NewsDetailState): NewsDetailState {
        val task = (result as ApiResult.Success).value.data()!!
        return state.copy(taskInfo = task)
    }
}
