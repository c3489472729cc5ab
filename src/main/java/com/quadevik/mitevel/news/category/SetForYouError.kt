/*
 * Reducer for a failed for-you load: stores page and refresh mode and marks it finished, keeping
 * news.
 */
package com.quadevik.mitevel.news.category

internal class SetForYouError(
    private val page: Int,
    private val refresh: Boolean
) : Function1<NewsViewState, NewsViewState> {
    override fun invoke(state: NewsViewState) = state.copy(
        page = page,
        isRefresh = refresh,
        isFinish = true
    )
}
