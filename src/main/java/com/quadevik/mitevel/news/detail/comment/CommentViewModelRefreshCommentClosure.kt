package com.quadevik.mitevel.news.detail.comment

internal object CommentViewModelRefreshCommentClosure : (CommentReplyState) -> CommentReplyState {
    override fun invoke(state: CommentReplyState) = state.copy(isRefreshing = true)
}
