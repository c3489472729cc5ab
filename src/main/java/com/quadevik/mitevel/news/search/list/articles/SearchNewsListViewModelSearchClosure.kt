/*
 * Runs a fresh article search for the current search word and replaces any earlier results. It
 * flags the request as in flight, calls the search API on the view model's scope, then writes the
 * results, the paging cursor and the more-pages flag into state. A successful search also
 * dispatches a list event; a failed one empties the list and shows the error.
 */
package com.quadevik.mitevel.news.search.list.articles

import com.fenmero.framework.frame.coroutine.dispatcher.Dispatcher
import com.quadevik.mitevel.base.local.AppLocalConfigManager
import com.quadevik.mitevel.news.export.data.News
import events.NewsListEvent
import kotlinx.coroutines.launch
import network.ApiResult
import app.news.SearchNewsRequest
import app.news.SearchRequest

internal class SearchNewsListViewModelSearchClosure(private val viewModel: SearchNewsListViewModel) :
    (SearchNewsListState) -> Unit {
    override fun invoke(state: SearchNewsListState) {
        // Returns early while a request is flagged, so a search cannot overlap a running search or
        // page load.
        if (state.isRequest) return

        viewModel.updateState {
            copy(isRequest = true)
        }
        viewModel.viewModelScope.launch {
            val result = viewModel.searchApiDelegate.getValue(
                viewModel, SearchNewsListViewModel::searchApiDelegate
            )().fetchNews(
                SearchNewsRequest(
                    search = AppLocalConfigManager.currentCountryLang.let {
                        // The first page uses the same size of 10 and the same country and
                        // language as later pages.
                        SearchRequest(
                            count = 10,
                            country = it.country,
                            lang = it.lang
                        )
                    },
                    searchWord = state.search
                )
            )
            // A success without data is treated the same as a failed call.
            if (result is ApiResult.Success && result.response.data != null) {
                val newsList = arrayListOf<News>()
                // Only the new results are kept, so a new search starts the list over rather than
                // appending.
                newsList.addAll(result.response.data!!.searchNews)
                viewModel.isLoading = true
                viewModel.updateState {
                    copy(
                        isNext = result.response.data!!.isNext > 0,
                        recId = result.response.data!!.recId,
                        news = newsList,
                        isRequest = false,
                        showError = false
                    )
                }

                // Only the ids of the first seven results are reported
                Dispatcher.dispatch(
                    NewsListEvent(
                        4,
                        newsList.take(7).map { it.newsId },
                        state.search
                    )
                )
            } else {
                viewModel.updateState {
                    // Unlike a failed page load, a failed search also clears the list so old
                    // results for another word are not shown.
                    copy(isRequest = false, showError = true, news = emptyList())
                }
            }
        }
    }
}
