/*
 * Resets the view state for loading the given page, clearing the finish, error and data-changed
 * flags.
 */
package com.quadevik.mitevel.news.category

internal class NewsViewModelGetLoadNewsListClosure1x1(
    private val page: Int,
) : (NewsViewState) -> NewsViewState {
    override fun invoke(currentState: NewsViewState): NewsViewState {
        return currentState.copy(page = page, isFinish = false, isError = false, isDataChanged = false)
    }
}
