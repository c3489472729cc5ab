package com.quadevik.mitevel.news.detail

import com.quadevik.mitevel.news.export.data.News
import kotlinx.coroutines.CoroutineScope

/** Switching to browser mode: loads the source page of [news] into the state. */
class NewsDetailViewModelChangeReadModeClosure2x1(
    private val news: News,
    private val viewModel: NewsDetailViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.parseOriginalContent(news)
    }
}
