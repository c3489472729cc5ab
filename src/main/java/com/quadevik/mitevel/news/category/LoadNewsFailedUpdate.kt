/*
 * Reducer for a failed network load: ends loading for the page and sets isError.
 */
package com.quadevik.mitevel.news.category

internal class LoadNewsFailedUpdate(private val page: Int) : (NewsViewState) -> NewsViewState {
    override fun invoke(state: NewsViewState): NewsViewState {
        return state.copy(isLoadFinished = true, isError = true, page = page, isLoading = false)
    }
}
