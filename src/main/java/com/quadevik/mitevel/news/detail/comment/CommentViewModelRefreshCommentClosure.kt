/*
 * Marks a refresh as in progress by returning a copy of the state with isRequest set to true.
 */
package com.quadevik.mitevel.news.detail.comment

internal object CommentViewModelRefreshCommentClosure : (CommentState) -> CommentState {
    override fun invoke(state: CommentState) = state.copy(isRequest = true)
}
