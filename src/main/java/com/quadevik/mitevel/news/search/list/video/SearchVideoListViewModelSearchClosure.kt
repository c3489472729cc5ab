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
        viewModel.updateState {
            copy(
                isRequest = true
            )
        }

        viewModel.viewModelScope.launch() {
            val response = viewModel.searchApi().fetchVideos(
                SearchNewsRequest(
                    request = SearchRequest(
                        pageSize = 10,
                        country = AppLocalConfigManager.currentCountryLang.country,
                        lang = AppLocalConfigManager.currentCountryLang.lang
                    ),
                    search = state.search
                )
            )
            if (response is ApiResult.Success && response.response.data != null) {
                val news = mutableListOf<VideoItem>()
                news.addAll(response.response.data!!.videos)
                viewModel.updateState {
                    copy(
                        isNext = response.response.data!!.total > 0,
                        recId = response.response.data!!.recId,
                        news = news,
                        isRequest = false,
                        showError = false
                    )
                }
            } else {
                viewModel.updateState {
                    copy(
                        news = emptyList(),
                        isRequest = false,
                        showError = true
                    )
                }
            }

        }
    }
}
