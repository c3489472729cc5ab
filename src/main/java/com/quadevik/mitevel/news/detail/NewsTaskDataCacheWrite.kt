/*
 * Fetches task data for one news item and, on success with non-null data, stores it as JSON under
 * the given key. Failure or null data leaves both the cache and the timestamp untouched.
 */
package com.quadevik.mitevel.news.detail

import app.news.NewsTaskRequest
import com.fenmero.framework.frame.utils.getGson
import network.ApiResult
import com.quadevik.mitevel.news.repository.NewsDetailCacheSource
import com.quadevik.mitevel.news.repository.NewsLocalGlobalSource

suspend fun newsTaskDataCacheWrite(
    viewModel: NewsDetailViewModel,
    newsId: String,
    cacheKey: String,
) {
    val repository = viewModel.newsHttpService()
    val request = NewsTaskRequest(newsId = newsId)
    val result = repository.readTask(request)
    if (result is ApiResult.Success && result.value.data() != null) {
        val json = getGson().toJson(result.value.data())
        // Stores a future time: the current time plus the cache lifetime.
        NewsLocalGlobalSource().lastNewsbarSyncTimestamp =
            System.currentTimeMillis() + NewsDetailCacheSource.cacheTimeMillis
        // The first argument is the lifetime converted from milliseconds to seconds. For example,
        // 600000 becomes 600.
        NewsDetailCacheSource.cacheBuilder.put(
            NewsDetailCacheSource.cacheTimeMillis / 1000,
            cacheKey,
            json
        )
    }
}
