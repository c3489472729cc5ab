/*
 * Reducer for a load with no data: ends loading for the page without setting isError.
 */
package com.quadevik.mitevel.news.category

internal class LoadNewsEmptyUpdate(val page: Int) : (NewsViewState) -> NewsViewState {
    override fun invoke(state: NewsViewState): NewsViewState {
        return state.copy(isLoadFinished = true, page = page, isLoading = false)
    }
}
