package com.quadevik.mitevel.news.detail.comment

internal object CommentViewModelLoadMoreCommentReplyClosure2x2 : (CommentReplyState) -> CommentReplyState {
    override fun invoke(state: CommentReplyState): CommentReplyState {
        return state.copy(isLoading = true)
    }
}
