/*
 * Maps each search action to a state change: one action stores the query, and the other two run
 * helper closures against the current state. The view model also holds a search API client, which
 * it gets lazily through ApiHolder.
 */
package com.quadevik.mitevel.news.search.list.video

import app.news.SearchApi
import com.quadevik.mitevel.base.BaseEffect
import com.fenmero.framework.frame.mvi.MviViewModel
import com.quadevik.mitevel.news.search.list.SearchAction
import com.quadevik.mitevel.base.network.ApiHolder

class SearchVideoListViewModel(initialState: SearchVideoListState) :
    MviViewModel<SearchVideoListState, SearchAction, BaseEffect>(initialState) {
    /** setState for the helpers outside this class (Mavericks keeps it protected). */
    internal fun updateState(reducer: SearchVideoListState.() -> SearchVideoListState) = setState(reducer)


    /**
     * Delegated property, so the SearchApi instance comes from ApiHolder rather than being created
     * here.
     */
    val searchApi by ApiHolder(SearchApi::class.java)

    override fun dispatch(action: SearchAction) {
        // Reset goes to loadMore, not to a fresh search; only Refresh starts search.
        when (action) {
            is SearchAction.BindSearch -> bindSearch(action.content)
            is SearchAction.Refresh -> search()
            is SearchAction.Reset -> loadMore()
        }
    }

    /**
     * Only stores the query; nothing is fetched until a Refresh or Reset action arrives.
     */
    private fun bindSearch(content: String) = setState { copy(search = content) }

    /**
     * withState hands the current state to the closure, which gets this view model so it can call
     * updateState.
     */
    private fun search() = withState(SearchVideoListViewModelSearchClosure(this))

    private fun loadMore() = withState(SearchVideoListViewModelLoadMoreClosure(this))
}
