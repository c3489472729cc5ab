/*
 * Runs a fresh video search for the current search word and replaces the list with the first page.
 * Invoked with a state snapshot, it sets isRequest, calls fetchVideos in viewModelScope with
 * state.search, then stores the videos, isNext, and the recId that a later load-more sends back.
 * On failure it empties the list and raises showError instead of showing a toast.
 */
package com.quadevik.mitevel.news.search.list.video

import app.news.SearchNewsRequest
import app.news.SearchRequest
import com.quadevik.mitevel.base.local.AppLocalConfigManager
import network.ApiResult
import kotlinx.coroutines.launch
import videomodel.VideoItem

internal class SearchVideoListViewModelSearchClosure(private val viewModel: SearchVideoListViewModel) :
    (SearchVideoListState) -> Unit {
    override fun invoke(state: SearchVideoListState) {
        // Skip while a request is already running
        if (state.isRequest) return
        // Setting the flag first makes any later call that reads the updated state stop at the
        // guard while this search runs.
        viewModel.updateState {
            copy(
                isRequest = true
            )
        }

        viewModel.viewModelScope.launch() {
            val response = viewModel.searchApi().fetchVideos(
                SearchNewsRequest(
                    search = SearchRequest(
                        count = 10,
                        country = AppLocalConfigManager.currentCountryLang.country,
                        lang = AppLocalConfigManager.currentCountryLang.lang
                    ),
                    searchWord = state.search
                )
            )
            if (response is ApiResult.Success && response.response.data != null) {
                val news = mutableListOf<VideoItem>()
                // Only the new page goes in, so results from an earlier search are dropped.
                news.addAll(response.response.data!!.videos)
                viewModel.updateState {
                    // Resetting showError clears an earlier failure's error view once a search
                    // succeeds.
                    copy(
                        isNext = response.response.data!!.total > 0,
                        recId = response.response.data!!.recId,
                        videos = news,
                        isRequest = false,
                        showError = false
                    )
                }
            } else {
                // An empty list with showError true marks a failure. A successful search that
                // found nothing also leaves the list empty but keeps showError false.
                viewModel.updateState {
                    copy(
                        videos = emptyList(),
                        isRequest = false,
                        showError = true
                    )
                }
            }

        }
    }
}
