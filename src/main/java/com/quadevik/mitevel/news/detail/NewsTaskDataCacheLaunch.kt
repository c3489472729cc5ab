/*
 * Builds the per-news cache key and runs the cache write on the IO dispatcher, suspending until it
 * finishes.
 */
package com.quadevik.mitevel.news.detail

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun newsTaskDataCacheLaunch(
    newsId: String,
    viewModel: NewsDetailViewModel,
) {
    val cacheKey = "news_detail_task_data_$newsId"
    withContext(Dispatchers.IO) { newsTaskDataCacheWrite(viewModel, newsId, cacheKey) }
}
