/*
 * Turns a CommentState into a copy with only isRequest set true.
 */
package com.quadevik.mitevel.news.detail.comment

internal object CommentViewModelRefreshReplyCommentClosure : (CommentState) -> CommentState {
    override fun invoke(state: CommentState) = state.copy(isRequest = true)
}
