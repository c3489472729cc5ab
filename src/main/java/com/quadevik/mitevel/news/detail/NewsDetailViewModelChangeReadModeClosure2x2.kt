package com.quadevik.mitevel.news.detail

import com.quadevik.mitevel.news.export.data.News
import kotlinx.coroutines.CoroutineScope

/** Switching back to reading mode: loads the app's rendering of [news] and stores it. */
class NewsDetailViewModelChangeReadModeClosure2x2(
    private val news: News,
    private val viewModel: NewsDetailViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.saveNewsReadMode(news)
    }
}
