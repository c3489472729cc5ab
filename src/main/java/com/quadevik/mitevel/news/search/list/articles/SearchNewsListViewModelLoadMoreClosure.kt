/*
 * Loads the next page of search results and appends it to the list already held in state. It first
 * flags the request as in flight, then calls the search API on the view model's scope, sending the
 * last paging cursor back. Success replaces the cursor and more-pages flag; failure keeps the
 * current results and only raises the error flag.
 */
package com.quadevik.mitevel.news.search.list.articles

import com.quadevik.mitevel.base.local.AppLocalConfigManager
import com.quadevik.mitevel.news.export.data.News
import kotlinx.coroutines.launch
import network.ApiResult
import app.news.SearchMoreRequest
import app.news.SearchRequest

internal class SearchNewsListViewModelLoadMoreClosure(private val viewModel: SearchNewsListViewModel) :
    (SearchNewsListState) -> Unit {
    override fun invoke(state: SearchNewsListState) {
        // A second call while a request is flagged returns here, so two pages cannot be fetched at
        // once.
        if (state.isRequest) return

        viewModel.updateState {
            copy(isRequest = true)
        }
        viewModel.viewModelScope.launch {
            // The delegated property is read explicitly, and the value it returns is invoked to
            // get the API object.
            val result = viewModel.searchApiDelegate.getValue(
                viewModel, SearchNewsListViewModel::searchApiDelegate
            )().fetchMoreNews(
                SearchMoreRequest(
                    search = AppLocalConfigManager.currentCountryLang.let {
                        // Each page asks for 10 articles in the current country and language.
                        SearchRequest(
                            count = 10,
                            country = it.country,
                            lang = it.lang
                        )
                    },
                    recId = state.recId
                )
            )
            if (result is ApiResult.Success && result.response.data != null) {
                val newsList = arrayListOf<News>()
                // The old items come from the state snapshot passed in, so with 10 held and 10
                // returned the list becomes 20 in that order.
                newsList.addAll(state.news)
                newsList.addAll(result.response.data!!.searchNews)
                viewModel.updateState {
                    copy(
                        isNext = result.response.data!!.isNext > 0,
                        recId = result.response.data!!.recId,
                        news = newsList,
                        isRequest = false,
                        showError = false
                    )
                }
            } else {
                // On failure the loaded results stay in place so the user keeps what was already
                // shown.
                viewModel.updateState {
                    copy(isRequest = false, showError = true)
                }
            }
        }
    }
}
