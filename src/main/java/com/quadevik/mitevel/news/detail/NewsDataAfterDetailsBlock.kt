/*
 * Picks which content loader to start from the news item's type: any type other than browser mode
 * loads parsed article content, while browser mode loads content from the item's originUrl.
 */
package com.quadevik.mitevel.news.detail

import com.quadevik.mitevel.news.export.data.News
import kotlinx.coroutines.async

/**
 * Loads the news content or, in browser mode, the original page content, and waits for it.
 */
class NewsDataAfterDetailsBlock(
    private val news: News?,
    private val viewModel: NewsDetailViewModel
) {
    suspend operator fun invoke() {
        // A null news item starts no loader.
        news?.let {
            if (news.type != ReadMode.BROWSER_MODE.mode) {
                viewModel.viewModelScope.async {
                    NewsContentAsyncBlock(viewModel, news).invoke()
                }.await()
            } else {
                // A browser-mode item without an originUrl starts no loader.
                news.originUrl?.let {
                    viewModel.viewModelScope.async {
                        NewsOriContentAsyncBlock(
                            viewModel,
                            it
                        ).invoke()
                    }.await()
                }
            }
        }
    }
}
