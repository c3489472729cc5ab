package com.quadevik.mitevel.news.detail.comment

internal object CommentViewModelLoadMoreCommentClosure : (CommentReplyState) -> CommentReplyState {
    override fun invoke(state: CommentReplyState): CommentReplyState {
        return state.copy(isLoading = true)
    }
}
