/*
 * Starts NewsContentBlock in a new IO coroutine on the view model scope and returns without
 * waiting, so the caller is not held up by parsing or saving.
 */
package com.quadevik.mitevel.news.detail

import com.quadevik.mitevel.news.export.data.News
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Launches [NewsContentBlock] on IO.
 */
class NewsContentAsyncBlock(
    private val viewModel: NewsDetailViewModel,
    private val news: News
) {
    operator fun invoke() {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            NewsContentBlock(news, viewModel).invoke()
        }
    }
}
