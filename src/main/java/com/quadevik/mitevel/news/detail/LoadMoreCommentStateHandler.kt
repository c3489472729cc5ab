/*
 * Loads the next page of comments by running the comment-list closure for this news id inside the
 * view model's scope.
 */
package com.quadevik.mitevel.news.detail

import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * State handler for loading more comments
 */
internal class LoadMoreCommentStateHandler(
    private val model: NewsDetailViewModel,
    private val newsId: String
) : (NewsDetailState) -> Unit {
    override fun invoke(state: NewsDetailState) {
        // Once hasMoreComment is false nothing is launched, so later calls do nothing.
        if (!state.hasMoreComment) {
            return
        }

        model.viewModelScope.launch {
            model
                .viewModelScope
                .async {
                    NewsDetailViewModelGetCommentListClosure2(model, newsId)(this)
                }
                .await()
        }
    }
}
