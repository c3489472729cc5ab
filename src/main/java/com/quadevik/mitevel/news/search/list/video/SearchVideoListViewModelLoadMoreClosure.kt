/*
 * Loads the next page of video search results and appends it to the list already in state. Invoked
 * with a state snapshot, it sets isRequest, calls fetchMoreVideos in viewModelScope with the
 * stored recId, then writes the merged list, the new recId and isNext back through updateState.
 * isRequest is cleared on both outcomes; otherwise every later load would stop at the guard.
 */
package com.quadevik.mitevel.news.search.list.video

import app.news.SearchMoreRequest
import app.news.SearchRequest
import com.quadevik.mitevel.base.R
import com.quadevik.mitevel.base.local.AppLocalConfigManager
import toast.ToastUtils
import network.ApiResult
import kotlinx.coroutines.launch
import videomodel.VideoItem

internal class SearchVideoListViewModelLoadMoreClosure(private val viewModel: SearchVideoListViewModel) :
    (SearchVideoListState) -> Unit {

    override fun invoke(state: SearchVideoListState) {
        // Skip while a request is already running
        if (state.isRequest) return
        // Setting the flag before launching makes any later call that reads the updated state
        // return at the guard instead of starting a duplicate fetch.
        viewModel.updateState {
            copy(
                isRequest = true
            )
        }

        viewModel.viewModelScope.launch() {
            val response = viewModel.searchApi().fetchMoreVideos(
                SearchMoreRequest(
                    search = SearchRequest(
                        count = 10,
                        country = AppLocalConfigManager.currentCountryLang.country,
                        lang = AppLocalConfigManager.currentCountryLang.lang,
                    ),
                    recId = state.recId
                )
            )
            if (response is ApiResult.Success && response.response.data != null) {
                val news = mutableListOf<VideoItem>()
                // Old videos come first, then the new page: 10 already shown plus 10 returned
                // gives 20.
                news.addAll(state.videos)
                news.addAll(response.response.data!!.videos)
                viewModel.updateState {
                    // isNext stays true while the server reports a positive total, and a total of
                    // 0 ends paging.
                    copy(
                        isNext = response.response.data!!.total > 0,
                        recId = response.response.data!!.recId,
                        videos = news,
                        isRequest = false
                    )
                }
            } else {
                // On failure or missing data the list is kept and only a toast is shown. Clearing
                // isRequest lets load-more be tried again.
                ToastUtils.show(R.string.common_fail)
                viewModel.updateState {
                    copy(
                        isRequest = false
                    )
                }
            }
        }
    }

}
