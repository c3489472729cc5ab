/*
 * Reducer that clears categoryChanged, leaving the rest of the state unchanged.
 */
package com.quadevik.mitevel.news.category

internal object NewsViewModelGetNewsCategoryClosure : (NewsViewState) -> NewsViewState {
    override fun invoke(state: NewsViewState): NewsViewState {
        return state.copy(categoryChanged = false)
    }
}
