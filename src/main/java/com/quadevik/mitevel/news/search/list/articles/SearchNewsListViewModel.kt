/*
 * Drives the article search list as an MVI view model by turning each SearchAction into a reducer
 * or a state-reading closure built around this instance. The closures live outside the class, so
 * they write state back through updateState.
 */
package com.quadevik.mitevel.news.search.list.articles

import app.news.SearchApi
import com.fenmero.framework.frame.mvi.MviViewModel
import com.quadevik.mitevel.base.BaseEffect
import com.quadevik.mitevel.base.network.ApiHolder
import com.quadevik.mitevel.news.search.list.SearchAction

class SearchNewsListViewModel(
    initialState: SearchNewsListState
) : MviViewModel<SearchNewsListState, SearchAction, BaseEffect>(initialState) {
    /** setState for the helpers outside this class (Mavericks keeps it protected). */
    internal fun updateState(reducer: SearchNewsListState.() -> SearchNewsListState) = setState(reducer)


    var isLoading = false
    var hasMore = true

    /**
     * Property delegated to an ApiHolder. The closures reach the API by calling
     * viewModel.searchApi().
     */
    val searchApi by ApiHolder(SearchApi::class.java)

    /** The holder behind searchApi, which the search closures call through. */
    val searchApiDelegate = ApiHolder(SearchApi::class.java)

    /**
     * BindSearch goes through setState as a plain reducer. Refresh and Reset go through withState,
     * so their closures get the current state and can start work from it.
     */
    override fun handleAction(action: SearchAction) {
        when (action) {
            is SearchAction.BindSearch -> setState(SearchNewsListViewModelBindSearchClosure(action.content))
            SearchAction.Refresh -> withState(SearchNewsListViewModelSearchClosure(this))
            SearchAction.Reset -> withState(SearchNewsListViewModelLoadMoreClosure(this))
        }
    }

}
