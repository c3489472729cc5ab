/*
 * Ends the refresh by clearing isRefresh and keeping all other state.
 */
package com.quadevik.mitevel.news.category

internal object NewsViewModelSetRefreshComplete1 : (NewsViewState) -> NewsViewState {
    override fun invoke(state: NewsViewState): NewsViewState = state.copy(
        isRefresh = false
    )
}
