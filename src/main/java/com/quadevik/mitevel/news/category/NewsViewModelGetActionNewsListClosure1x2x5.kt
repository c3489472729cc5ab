/*
 * Ends a page load without an error flag, keeping the current news list and other fields.
 */
package com.quadevik.mitevel.news.category

class NewsViewModelGetActionNewsListClosure1x2x5(
    private val page: Int,
    private val refresh: Boolean,
): (NewsViewState) -> NewsViewState {
    override fun invoke(state: NewsViewState) = state.copy(
        page = page,
        isFinish = true,
        isRefresh = refresh,
    )
}
