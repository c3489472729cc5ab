/*
 * Runs the cached-then-network task load for one news item on the IO dispatcher and returns after
 * both steps have published.
 */
package com.quadevik.mitevel.news.detail

import app.news.NewsReadingTask
import livedata.ResultLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun newsTaskDataLaunch(
        newsId: String,
        viewModel: NewsDetailViewModel,
        liveData: ResultLiveData<NewsReadingTask>,
) =
        withContext(Dispatchers.IO) {
            newsTaskDataLoad(newsId, viewModel, liveData)
        }
