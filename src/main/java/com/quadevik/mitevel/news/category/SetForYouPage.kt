/*
 * Reducer that stores a new page and clears isFinish, isError and isDataChanged, keeping news.
 */
package com.quadevik.mitevel.news.category

internal class SetForYouPage(
    private val page: Int
) : Function1<NewsViewState, NewsViewState> {
    override fun invoke(state: NewsViewState): NewsViewState = state.copy(
        page = page,
        isFinish = false,
        isError = false,
        isDataChanged = false,
    )
}
