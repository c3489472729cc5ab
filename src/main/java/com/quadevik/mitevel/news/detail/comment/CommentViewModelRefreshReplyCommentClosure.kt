package com.quadevik.mitevel.news.detail.comment

internal object CommentViewModelRefreshReplyCommentClosure : (CommentReplyState) -> CommentReplyState {
    override fun invoke(state: CommentReplyState) = state.copy(isRefreshing = true)
}
