/*
 * Error reducer that sets page, error and finish flags with the refresh mode, leaving the news
 * list unchanged.
 */
package com.quadevik.mitevel.news.category

class NewsViewModelGetActionNewsListClosure1x2x4(
    private val page: Int,
    private val refresh: Boolean,
) : (NewsViewState) -> NewsViewState {
    override fun invoke(state: NewsViewState) = state.copy(
        page = page,
        isError = true,
        isFinish = true,
        isRefresh = refresh,
    )
}
