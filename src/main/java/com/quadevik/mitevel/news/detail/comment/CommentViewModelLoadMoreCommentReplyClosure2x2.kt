/*
 * Reducer that copies the state with isRequest cleared, keeping every other field.
 */
package com.quadevik.mitevel.news.detail.comment

internal object CommentViewModelLoadMoreCommentReplyClosure2x2 : (CommentState) -> CommentState {
    override fun invoke(state: CommentState): CommentState {
        return state.copy(isRequest = false)
    }
}
