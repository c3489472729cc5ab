/*
 * Feeds task data into both the view-model state and a LiveData, reading the same key that
 * newsTaskDataCacheWrite stores.
 */
package com.quadevik.mitevel.news.detail

import app.news.NewsReadingTask
import app.news.NewsTaskRequest
import com.fenmero.framework.frame.utils.getGson
import livedata.ResultLiveData
import network.ApiResult
import com.quadevik.mitevel.news.repository.NewsDetailCacheSource

// Publishes the cached task data first, then refreshes it from the repository.
suspend fun newsTaskDataLoad(
    newsId: String,
    viewModel: NewsDetailViewModel,
    liveData: ResultLiveData<NewsReadingTask>,
) {
    val cacheKey = "news_detail_task_data_$newsId"
    val cacheData = NewsDetailCacheSource.cacheBuilder.get(cacheKey) ?: ""
    // A missing entry counts as an empty string, so only non-empty cached JSON is parsed.
    if (cacheData != "") {
        val task = getGson().fromJson(cacheData, NewsReadingTask::class.java)
        if (task != null) {
            viewModel.updateState(NewsTaskUpdate(task))
            liveData.postValue(task)
        }
    }
    val repository = viewModel.newsHttpService()
    val request = NewsTaskRequest(newsId = newsId)
    val result = repository.readTask(request)
    // The LiveData may receive the cached task first and then the fresh one. On failure, null
    // follows any cached value, so observers must handle null.
    if (result is ApiResult.Success && result.value.data() != null) {
        // NewsTaskDataStateUpdate depends on this non-null check, because it unwraps data() with
        // !!.
        viewModel.updateState(NewsTaskDataStateUpdate(result))
        liveData.postValue(result.value.data()!!)
    } else {
        liveData.postValue(null)
    }
}
