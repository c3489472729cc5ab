/*
 * Reducer that stores page and refresh mode and sets both isFinish and isError to true, keeping
 * news.
 */
package com.quadevik.mitevel.news.category

internal class SetForYouLoading(
    private val page: Int,
    private val refresh: Boolean
) : Function1<NewsViewState, NewsViewState> {
    override fun invoke(state: NewsViewState) = state.copy(
        page = page,
        isRefresh = refresh,
        isFinish = true,
        isError = true
    )
}
