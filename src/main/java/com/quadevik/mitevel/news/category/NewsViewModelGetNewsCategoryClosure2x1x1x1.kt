/*
 * Reducer that stores the given category list and raises categoryChanged, which
 * NewsViewModelGetNewsCategoryClosure clears.
 */
package com.quadevik.mitevel.news.category

internal class NewsViewModelGetNewsCategoryClosure2x1x1x1(private val cates: List<String>) : (NewsViewState) -> NewsViewState {
    override fun invoke(state: NewsViewState): NewsViewState {
        return state.copy(categoryList = cates, categoryChanged = true)
    }
}
