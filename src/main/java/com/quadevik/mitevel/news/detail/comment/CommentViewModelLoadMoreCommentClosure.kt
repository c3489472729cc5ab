/*
 * Reducer returning a copy of the state with isRequest set to true.
 */
package com.quadevik.mitevel.news.detail.comment

internal object CommentViewModelLoadMoreCommentClosure : (CommentState) -> CommentState {
    override fun invoke(state: CommentState): CommentState {
        return state.copy(isRequest = true)
    }
}
