/*
 * State reducer that copies the state with a new search word and leaves every other field
 * unchanged.
 */
package com.quadevik.mitevel.news.search.list.articles

internal class SearchNewsListViewModelBindSearchClosure(private val search: String) :
    Function1<SearchNewsListState, SearchNewsListState> {
    override fun invoke(state: SearchNewsListState): SearchNewsListState {
        return state.copy(search = search)
    }
}
