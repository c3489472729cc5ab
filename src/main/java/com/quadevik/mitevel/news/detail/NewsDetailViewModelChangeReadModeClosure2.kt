/*
 * Checks the state when the read mode changes and starts a background load on the IO dispatcher in
 * the view model's scope, but only when the text that mode needs is not held yet. Browser mode
 * checks originalHtml and also needs a non-empty origin URL; every other mode checks content.
 */
package com.quadevik.mitevel.news.detail

import com.quadevik.mitevel.news.export.data.News
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NewsDetailViewModelChangeReadModeClosure2(
    val mode: Int,
    val news: News?,
    val viewModel: NewsDetailViewModel
) : (NewsDetailState) -> Unit {
    override fun invoke(state: NewsDetailState) {
        if (mode == ReadMode.BROWSER_MODE.mode) {
            // An empty string and "-1" both count as not loaded, so either starts a request; any
            // other value skips it.
            if (state.originalHtml.isEmpty() || state.originalHtml == "-1") {
                if (news != null && !news.originUrl.isNullOrEmpty()) {
                    viewModel.viewModelScope.launch(
                        context = Dispatchers.IO,
                        block = NewsDetailViewModelChangeReadModeClosure2x1(news, viewModel)
                    )
                }
            }
        } else {
            if (state.content.isEmpty() || state.content == "-1") {
                if (news != null) {
                    viewModel.viewModelScope.launch(
                        context = Dispatchers.IO,
                        block = NewsDetailViewModelChangeReadModeClosure2x2(news, viewModel)
                    )
                }

            }
        }
    }
}
