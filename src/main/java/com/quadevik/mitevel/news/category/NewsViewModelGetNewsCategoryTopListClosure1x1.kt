/*
 * Reducer that copies the state with the refreshing, loading-more and top-list-loaded flags all
 * cleared, keeping other fields.
 */
package com.quadevik.mitevel.news.category

import com.quadevik.mitevel.news.category.NewsViewState as NewsCategoryState

internal object NewsViewModelGetNewsCategoryTopListClosure1x1 : (NewsCategoryState) -> NewsCategoryState {

    override fun invoke(state: NewsCategoryState): NewsCategoryState =
        state.copy(isRefreshing = false, isLoadingMore = false, isTopListLoaded = false)
}
