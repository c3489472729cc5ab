/*
 * Reducer that stores a new search string in the video list state and leaves every other field
 * unchanged.
 */
package com.quadevik.mitevel.news.search.list.video

internal class SearchVideoListViewModelBindSearchClosure(private val search: String) :
    (SearchVideoListState) -> SearchVideoListState {
    override fun invoke(state: SearchVideoListState): SearchVideoListState {
        return state.copy(
            search = search
        )
    }

}
