package com.quadevik.mitevel.news.detail

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Sets the comment-list loading state, then loads the comment list on IO.
 */
class CommentListAsyncBlock(
    private val viewModel: NewsDetailViewModel,
    private val newsId: String
) {
    operator fun invoke() {
        // Loading state is set synchronously before the launch, so it is already applied when the
        // IO load starts.
        viewModel.updateState(NewsDetailViewModelGetCommentListClosure)

        viewModel.viewModelScope.launch(Dispatchers.IO) {
            NewsDetailViewModelGetCommentListClosure2(viewModel, newsId)(this)
        }
    }
}
