/*
 * Reducer that replaces the category list but, unlike the sibling reducer, leaves categoryChanged
 * untouched.
 */
package com.quadevik.mitevel.news.category

internal class NewsViewModelGetNewsCategoryClosure2x2(private val categories: List<String>) : (NewsViewState) -> NewsViewState {
    override fun invoke(state: NewsViewState): NewsViewState {
        return state.copy(categoryList = categories)
    }

}
