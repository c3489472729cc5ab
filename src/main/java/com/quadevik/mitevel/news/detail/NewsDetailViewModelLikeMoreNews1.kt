package com.quadevik.mitevel.news.detail

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Reads the current state, then starts the like toggle for one item in relatedNews at pos.
 */
internal class NewsDetailViewModelLikeMoreNews(
    private val viewModel: NewsDetailViewModel,
    private val likeStatus: Int,
    private val recId:String,
    private val newsId: String, private val pos: Int
) :
    (NewsDetailState) -> Unit {
    override fun invoke(state: NewsDetailState) {
        // The request runs on the IO dispatcher so the state read here never blocks the caller.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.newsDetailViewModelLikeMoreNews(likeStatus, newsId,state,recId,pos)

        }
    }
}
