/*
 * Reducer that begins a page load by recording the page and clearing error, data-changed and
 * finish flags.
 */
package com.quadevik.mitevel.news.category

class NewsViewModelGetActionNewsListClosure1x1(
    private val page: Int
) : (NewsViewState) -> NewsViewState {
    override fun invoke(state: NewsViewState) = state.copy(
        page = page,
        isError = false,
        isDataChanged = false,
        isFinish = false,
    )
}
