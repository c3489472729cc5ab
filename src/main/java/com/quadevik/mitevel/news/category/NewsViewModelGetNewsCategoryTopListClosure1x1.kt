package com.quadevik.mitevel.news.category

internal object NewsViewModelGetNewsCategoryTopListClosure1x1 : (NewsCategoryState) -> NewsCategoryState {

    override fun invoke(state: NewsCategoryState): NewsCategoryState =
        state.copy(isRefreshing = false, isLoadingMore = false, isTopListLoaded = false)
}
